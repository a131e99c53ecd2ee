/*
 * A MenuGroup whose refresh marks each attached HostMenu as invalidated.
 */
package app.location;

public class MenuInvalidator extends MenuGroup {
    public boolean stale = false;

    @Override
    public final void refresh() {
        invalidateMenus();
    }

    // Flags every attached menu of this group as invalidated.
    public final void invalidateMenus() {
        // Only the first menuCount slots are scanned, and empty (null) slots are skipped.
        for (int i = 0; i < menuCount; i++) {
            HostMenu hostMenus = this.menus[i];
            if (hostMenus != null) {
                hostMenus.invalidated = true;
            }
        }
    }
}
