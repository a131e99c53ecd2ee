package app.location;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

/**
 * The request manager that Glide.with hands out; it holds one request: what to load, the placeholder and error
 * images, the size and the crop.
 */
public class ImageRequests {
    public final Context context;
    /**
     * One request per object: each setter overwrites the last value and into uses whatever is set.
     */
    private Uri uri;
    private int placeholderId;
    private int errorId;
    private int width;
    private int height;
    private boolean centerCrop;

    public ImageRequests(Context context) {
        this.context = context;
    }

    // A path is a local file; a null address loads nothing and shows the error image.
    public ImageRequests load(String str) {
        // A leading slash marks a file path, e.g. "/sdcard/a.jpg" becomes a file Uri; anything
        // else is parsed as a Uri.
        return load(str == null ? null : str.startsWith("/") ? Uri.fromFile(new File(str)) : Uri.parse(str));
    }

    public ImageRequests load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public ImageRequests placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public ImageRequests error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    /**
     * Sizing is on only when width is above 0; into never checks height alone.
     */
    public ImageRequests override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequests centerCrop() {
        this.centerCrop = true;
        return this;
    }

    /**
     * Options are ignored; the request comes back unchanged.
     */
    public ImageRequests apply(ImageOptions options) {
        return this;
    }

    /**
     * Shows the placeholder, then the image: a local file or content Uri is decoded into the view; a remote address
     * (there is no network here) or an unreadable image shows the error image, or leaves the placeholder if none is set.
     */
    public void into(ImageView view) {
        // A resource id of 0 means none is set.
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        Bitmap bitmap = null;
        // A null uri gives a null scheme, which matches none of the schemes below.
        String scheme = uri == null ? null : uri.getScheme();
        // http and https aren't listed, so remote addresses fall through to the error image.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // Decoding runs on the calling thread; decodeStream returns null for data it can't
                // decode.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // an unreadable image shows the error image below
            }
        }
        if (bitmap == null) {
            if (errorId != 0) {
                view.setImageResource(errorId);
            }
            return;
        }
        // override crops to the size with centerCrop, else fits the image inside it
        if (width > 0 && centerCrop) {
            // Scales and crops to exactly width by height, e.g. 400x300 into 100x100 keeps the
            // middle 300x300 scaled down.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
        } else if (width > 0) {
            // The smaller ratio wins so both sides fit, e.g. 400x200 into 100x100 gives scale 0.25
            // and 100x50.
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            // At least 1 pixel per side, since createScaledBitmap rejects 0; a height of 0 gives
            // 1x1.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        } else if (centerCrop) {
            // Without a size, cropping is left to the view's scale type.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageBitmap(bitmap);
    }
}
