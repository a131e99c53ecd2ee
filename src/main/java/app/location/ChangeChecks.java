/*
 * Interface exposing a contents check, an item change check and an enabled flag.
 */
package app.location;

public interface ChangeChecks {
    ContentsCheck getContentsCheck();

    ItemChangeCheck getItemChangeCheck();

    boolean isEnabled();
}
