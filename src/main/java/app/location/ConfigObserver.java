/*
 * Content observer that bumps the global flag generation on any change, so each flag reloads on
 * its next read.
 */
package app.location;

import android.database.ContentObserver;
import android.os.Handler;

final class ConfigObserver extends ContentObserver {

    ConfigObserver(final FlagStore content, final Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(final boolean selfChange) {
        ConfigFlag.invalidate();
    }
}
