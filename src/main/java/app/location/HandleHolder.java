/*
 * Holds a process-wide NoopHandle, set in the static initializer to a shared NoopHandleImpl and
 * read through getHandle.
 */
package app.location;

public final class HandleHolder {
   private static final NoopHandle DEFAULT_HANDLE = new NoopHandleImpl((EmptyHolder3)null);
   private static volatile NoopHandle handle;

   public static NoopHandle getHandle() {
      return handle;
   }

   static {
      handle = DEFAULT_HANDLE;
   }
}
