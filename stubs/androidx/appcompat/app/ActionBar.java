/*
 * Stand-in for androidx.appcompat's ActionBar: the bar over the screen's own toolbar. applyDefaultDisplay is the
 * one call the app makes; the stand-in's toolbar draws no title or home button, so it has nothing to change.
 */
package androidx.appcompat.app;

public class ActionBar {
    public void applyDefaultDisplay() {
    }
}
