/*
 * Serves remote views by passing each createView request's connection id, width and height to the
 * ConnectionMetrics given at construction.
 */
package app.location

class MetricsViewProvider(parcelState: ParcelState, metrics: ConnectionMetrics) :
    RemoteViewProviderStub() {

    internal val connectionMetrics = metrics

    override fun createView(
        connectionId: Int,
        width: Int,
        height: Int
    ): RemoteView {
        return connectionMetrics.write(connectionId, width, height)

    }
}
