/*
 * Contract for a popup that exposes its ListView and can show, dismiss and report visibility.
 */
package app.location;

import android.widget.ListView;

public interface ListViewProvider {
   ListView getListView();

   void dismiss();

   void show();

   boolean isShowing();

   public interface Listener {
   }
}
