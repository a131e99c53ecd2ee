/*
 * Offers static image-file helpers: reading EXIF rotation, copying the orientation tag between
 * files, and resolving a file or content URI to a File, with a fallback that copies the content
 * into the cache directory. DialogTask runs a task while a progress dialog follows the host
 * lifecycle, then dismisses it on a handler. parseModules needs an instance built with a Context.
 * It reads the application's manifest meta-data and reflectively instantiates each class whose
 * value is "GlideModule".
 */
package app.location;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Image file helpers and manifest module parsing. */
@Deprecated
public final class ImageUtils {
  /**
   * Set only by the public constructor. The package-private constructor leaves it null, and
   * parseModules then fails.
   */
  private Context context;

  ImageUtils() {}

  /**
   * Get exif orientation degree from an image file.
   *
   * @param imageFile The image file.
   * @return The exif orientation degree, Possible values are 90, 180, 270, and 0 (normal).
   */
  public static int getExifRotation(File imageFile) {
    if (imageFile == null) return 0;
    try {
      // Read the EXIF orientation tag from the image.
      ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
      int orientation =
          exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

      // Only the three pure rotation values map to degrees. Every other tag value, including the
      // flipped or transposed orientations, gives 0.
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          return 90;
        case ExifInterface.ORIENTATION_ROTATE_180:
          return 180;
        case ExifInterface.ORIENTATION_ROTATE_270:
          return 270;
        default:
          return 0; // No rotation or unknown orientation.
      }
    } catch (IOException e) {
      // If we can't read EXIF data, assume no rotation needed.
    }
    // Reached only when the file's EXIF data could not be read.
    return 0;
  }

  /**
   * Copy exif orientation from the source file to the target file.
   *
   * @param sourceFile The source file.
   * @param targetFile The target file.
   * @return True if the orientation is copied successfully, false otherwise.
   */
  public static boolean copyExifOrientation(File sourceFile, File targetFile) {
    if (sourceFile == null || targetFile == null) return false;
    try {
      ExifInterface sourceExif = new ExifInterface(sourceFile.getAbsolutePath());
      ExifInterface targetExif = new ExifInterface(targetFile.getAbsolutePath());
      String orientation = sourceExif.getAttribute(ExifInterface.TAG_ORIENTATION);
      targetExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
      // Writes the tag back into the target file in place. True is returned only after this save
      // succeeds.
      targetExif.saveAttributes();
      return true;
    } catch (IOException e) {
    }
    return false;
  }

  public static File getFileFromUri(Context context, ContentResolver resolver, Uri uri) {
    if (uri == null) {
      return null;
    }

    // A file URI maps straight to its path, without checking that the file exists.
    if ("file".equals(uri.getScheme())) {
      return new File(uri.getPath());
    }
    if ("content".equals(uri.getScheme())) {
      // Try to get real path from various sources
      Cursor cursor = null;
      try {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};

        cursor = resolver.query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
          // Try different column names for different providers
          int columnIndex;
          // URIs with this prefix are read from the display-name column. All others use the DATA
          // column.
          if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
            columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
          } else {
            columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
          }

          // getColumnIndex returns -1 when the provider has no such column. That case, and an
          // empty path, fall through to a null result without the copy fallback.
          if (columnIndex != -1) {
            String filePath = cursor.getString(columnIndex);
            if (!TextUtils.isEmpty(filePath)) {
              return new File(filePath);
            }
          }
        }
      } catch (IllegalArgumentException e) {
        // Fall back to copying content if query fails
        return copyToTempFile(context, resolver, uri);
      } catch (SecurityException e) {
        // A permission failure gives null rather than trying to copy the content.
        return null;
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return null;
  }

  /** Copies content from URI to a temporary file. */
  private static File copyToTempFile(Context context, ContentResolver resolver, Uri uri) {

    if (uri == null) {
      return null;
    }

    FileInputStream inputStream = null;
    FileOutputStream outputStream = null;

    try {
      // Opens the content read-only. Its bytes are then streamed into a new temp file.
      FileDescriptor fileDescriptor =
          resolver.openFileDescriptor(uri, "r").getFileDescriptor();
      inputStream = new FileInputStream(fileDescriptor);

      // The prefix "image" and suffix "tmp" give a unique name in the app cache directory.
      File tempFile = File.createTempFile("image", "tmp", context.getCacheDir());
      String tempFileName = tempFile.getAbsolutePath();

      outputStream = new FileOutputStream(tempFileName);

      byte[] buffer = new byte[4096];
      int bytesRead;
      // Copies in 4096-byte chunks until read returns -1 at end of stream.
      while ((bytesRead = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, bytesRead);
      }

      // The finally block closes both streams before this return reaches the caller, so the file
      // is fully written by then.
      return new File(tempFileName);

    } catch (IOException e) {
    } finally {
      // Close failures are ignored so that the second stream still gets closed.
      try {
        if (inputStream != null) inputStream.close();
      } catch (Throwable ignored) {
      }

      try {
        if (outputStream != null) outputStream.close();
      } catch (Throwable ignored) {
      }
    }

    return null;
  }

  /** Runs a task while a progress dialog is shown and dismisses the dialog afterwards. */
  static final class DialogTask extends LifecycleHost.LifecycleAdapter implements Runnable {
    final LifecycleHost callback;

    final ProgressDialog dialog;

    private final Handler handler;

    private final Runnable task;

    /**
     * Unregisters from the lifecycle and dismisses the dialog only while it still has a window.
     */
    private final Runnable dismissTask =
        new Runnable() {
          @Override
          public final void run() {
            callback.removeLifecycleListener(DialogTask.this);
            if (dialog.getWindow() != null) {
              dialog.dismiss();
            }
          }
        };

    public DialogTask(
        LifecycleHost callback,
        Runnable task,
        ProgressDialog dialog,
        Handler handler) {
      this.callback = callback;
      this.dialog = dialog;
      this.task = task;

      // Registers in the constructor, so start and stop events show and hide the dialog from the
      // moment the task exists.
      callback.addLifecycleListener(this);
      this.handler = handler;
    }

    @Override
    public final void run() {
      // The finally block posts the dismissal even if the task throws. Posting runs it on the
      // handler's thread rather than the one running the task.
      try {
        task.run();
      } finally {
        handler.post(dismissTask);
      }
    }

    @Override
    public final void onDestroyed() {
      // Dismisses at once, then removes any posted copy so that it does not run again later.
      dismissTask.run();
      handler.removeCallbacks(dismissTask);
    }

    @Override
    public final void onStopped() {
      // Hides rather than dismisses, so that onStarted can show the same dialog again.
      dialog.hide();
    }

    @Override
    public final void onStarted() {
      dialog.show();
    }
  }

  public ImageUtils(Context context) {
    this.context = context;
  }

  /**
   * Loads the class by name and calls its no-argument constructor. Each reflection failure is
   * rethrown as an unchecked exception naming the class.
   */
  private static GlideModule instantiateModule(String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module;
    try {
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    } catch (NoSuchMethodException e) {
      throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }

    // A class that loads but is not a GlideModule is rejected.
    if (!(module instanceof GlideModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    return (GlideModule) module;
  }

  public final List<GlideModule> parseModules() {
    List<GlideModule> modules = new ArrayList<>();

    try {
      // GET_META_DATA is required for metaData to be filled in. Without it the method would find
      // no modules.
      PackageItemInfo appInfo =
              context
                      .getPackageManager()
                      .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

      if (appInfo.metaData == null) {
        return modules;
      }

      if (Log.isLoggable("ManifestParser", Log.VERBOSE)) {
        Bundle metaData = appInfo.metaData;
      }

      // Meta-data keys are class names. Only entries whose value equals "GlideModule" exactly are
      // instantiated, in the Bundle's key order.
      for (String key : appInfo.metaData.keySet()) {
        if ("GlideModule".equals(appInfo.metaData.get(key))) {
          GlideModule baseAppModule = instantiateModule(key);
          modules.add(baseAppModule);

          Log.isLoggable("ManifestParser", Log.DEBUG);
        }
      }

    } catch (PackageManager.NameNotFoundException e) {
      // The app's own package not being found is turned into an unchecked failure.
      throw new RuntimeException("Unable to find metadata to parse GlideModules", e);
    }

    return modules;
  }
}
