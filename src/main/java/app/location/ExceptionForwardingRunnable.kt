/*
 * Runs the wrapped runnable and passes any Exception it throws to the reporter instead of letting
 * it escape.
 */
package app.location

class ExceptionForwardingRunnable
(
    private val runnable: Runnable,
    private val parcelizer: ErrorHandling.Reporter
) : Runnable {

    override fun run() {
        try {
            runnable.run()
        } catch (e: Exception) {
            parcelizer.reportError(e)
        }
    }
}
