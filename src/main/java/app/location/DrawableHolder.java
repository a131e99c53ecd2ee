package app.location;

import android.graphics.drawable.Drawable;

/** An interface for wrapping drawable. */
public interface DrawableHolder {
  /**
   * Reads the wrapped drawable, which is replaced through setDrawable.
   */
  Drawable getDrawable();

  void setDrawable(Drawable drawable);
}
