/*
 * Turns each connectivity change into message 1, carrying the boxed flag, on the ApiManager's
 * handler, so the change is handled on that handler's thread.
 */
package app.location;

final class ConnectionStateListener implements ConnectivityObserver.Listener
{
    final ApiManager apiManager;
    
    @Override
    public final void onConnectivityChanged(final boolean b) {
        ApiManager.getHandler(this.apiManager).sendMessage(ApiManager.getHandler(this.apiManager).obtainMessage(1, (Object)b));
    }
    
    ConnectionStateListener(final ApiManager apiManager) {
        this.apiManager = apiManager;
    }
}
