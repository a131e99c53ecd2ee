package app.location;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the profile photo: where the camera writes, and the local copy that is uploaded.
 */
public final class PhotoFileHelper {
    private final Activity activity;

    public PhotoFileHelper(Activity activity) {
        this.activity = activity;
    }

    /** The file the camera writes to when no dated file could be made. */
    public File createFile() {
        // getExternalFilesDir can return null when storage is unavailable; the file then resolves
        // to the relative path "photo.jpg".
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg");
    }

    public Uri buildUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /** The path of a local file holding the image: a file Uri's own path, or a copy of a content Uri. */
    public String prepareUpload(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A fixed name, so each copy overwrites the previous upload.
        File file = new File(activity.getFilesDir(), "upload.jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            return uri.getPath();
        }
        return file.getAbsolutePath();
    }
}
