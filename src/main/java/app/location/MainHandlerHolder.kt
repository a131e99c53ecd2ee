/*
 * Builds a Handler on the main looper once, when the object is first initialized, and wraps either
 * the handler or the caught failure in an Outcome. createHandler chooses how to build the handler
 * by API level: on API 28 and above it calls createAsync by reflection, and below that it tries
 * the three-argument constructor with true as its boolean argument.
 */
package app.location

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.InvocationTargetException

object MainHandlerHolder {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // A failure while building the handler is captured instead of being thrown.
        var endpointStateContext: Any?
        try {
            val handler = createHandler(Looper.getMainLooper())
            endpointStateContext = Outcome.of(EndpointStateContext(handler))
        } catch (exception: Throwable) {
            endpointStateContext = Outcome.of(Outcome.Failure(exception))
        }
        Outcome.wrap(endpointStateContext)
    }

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper: Looper): Handler {
        // On API 28 and above any reflection error reaches the caller, because this branch has no
        // fallback.
        return if (Build.VERSION.SDK_INT >= 28) {
            // API 28+ exposes Handler.createAsync.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Only NoSuchMethodException falls back to Handler(looper); access, instantiation and
            // invocation errors still propagate.
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Constructor not available. Fall back to the plain constructor.
                Handler(looper)
            }
        }
    }
}
