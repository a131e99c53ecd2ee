/*
 * Stand-in for androidx.core's FileProvider (not served by any registry here): the content Uri under which an
 * app file is shared, content://<authority>/<file path>.
 */
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    protected FileProvider() {
    }

    /**
     * No configured roots here; the real provider maps them and throws outside.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
