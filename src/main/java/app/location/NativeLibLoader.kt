package app.location

import android.content.Context
import java.io.File

/**
 * Loads a native library for the calls SDK: from the library path, else from the app's own
 * native library folder. A library found in neither place is reported as an exception.
 */
object NativeLibLoader {
    /**
     * System.mapLibraryName turns the bare name into the platform file name, e.g. "foo" to
     * "libfoo.so" on Android.
     */
    @JvmStatic
    fun loadLibrary(context: Context, libName: String) {
        try {
            System.loadLibrary(libName)
        } catch (e: UnsatisfiedLinkError) {
            val file = File(context.applicationInfo.nativeLibraryDir ?: "", System.mapLibraryName(libName))
            // The link error is kept as the cause.
            if (!file.exists()) throw IllegalStateException("native library $libName not found", e)
            System.load(file.path)
        }
    }
}
