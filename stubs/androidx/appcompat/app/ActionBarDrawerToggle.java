/*
 * Stand-in for androidx.appcompat's ActionBarDrawerToggle: the drawer listener that ties a DrawerLayout to the
 * screen's toolbar. The stand-in's toolbar draws no navigation icon, so opening and closing have nothing to animate;
 * subclasses hear onDrawerOpened/onDrawerClosed.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /**
     * All arguments are ignored; the real toggle makes the toolbar's button open the drawer.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
