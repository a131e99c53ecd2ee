/*
 * Declares three void operations without arguments for implementers to supply.
 */
package app.location;

public interface getLatLng {
    void initViewTreeOwners();

    void start();

    void stop();
}
