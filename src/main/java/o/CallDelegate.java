/*
 * Abstract call wrapper that passes start and sendMessage through to the Call returned by
 * delegate(); sendMessage is final, so subclasses can only change start.
 */
package o;

public abstract class CallDelegate<ReqT, RespT> extends CallBase<ReqT, RespT> {
    @Override
    public void start(Call.Listener<RespT> responseListener, ConnectionParams requestHeaders) {
        delegate().start(responseListener, requestHeaders);
    }

    @Override
    public final void sendMessage(ReqT message) {
        delegate().sendMessage(message);
    }

    @Override
    protected abstract Call<ReqT, RespT> delegate();
}
