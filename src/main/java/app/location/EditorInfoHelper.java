/*
 * Static helpers that set an EditorInfo's accepted content MIME types and read a View's root
 * window insets.
 */
package app.location;

import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoHelper {
  public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
    editorInfo.contentMimeTypes = contentMimeTypes;
  }

  public static WindowInsets getRootWindowInsets(View view) {
    return view.getRootWindowInsets();
  }
}
