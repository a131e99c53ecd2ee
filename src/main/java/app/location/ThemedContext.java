/*
 * Wraps a Context with no overrides, so ContextWrapper passes each call to the base.
 */
package app.location;

import android.content.Context;
import android.content.ContextWrapper;

public final class ThemedContext extends ContextWrapper {
  public ThemedContext(Context base) {
    super(base);
  }
}
