package app.location;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Empty drawer listener subclass that adds no behaviour of its own.
 */
final class LocationActivity$1 extends DrawerLayout.SimpleDrawerListener {
}
