/*
 * ResultTask runs a ListenerHolder notification as a Runnable. ApiMethod is a pending result that
 * performs one remote call against an Api client and turns a failure of that call into a failed
 * result. A subclass supplies doExecute and createFailedResult. execute calls doExecute, and a
 * RemoteException becomes a status-8 failure set through setFailure, which also calls the
 * onResultSet hook.
 */
package app.location;

import android.os.DeadObjectException;
import android.os.RemoteException;

public final class ResultTask implements Runnable {
    public ListenerHolder holder;
    public ListenerHolder.Notifier notifier;

    public ResultTask(){}
    public ResultTask(ListenerHolder holder, ListenerHolder.Notifier notifier){
        this.holder = holder;
        this.notifier = notifier;
    }

    @Override
    public final void run(){
        ListenerHolder.notifyListener(holder, notifier);
    }

    public abstract static class ApiMethod<R extends Result, A extends Api.Client> extends BasePendingResult<R> {
        private final Api.ClientKey<A> clientKey;
        private final Api<?> api;

        public ApiMethod(Api<?> api, ApiConnector apiConnector){
            // The connector is required here, so the inherited handler delivers callbacks on its
            // looper.
            super(Preconditions.checkNotNull(apiConnector, "GoogleApiClient must not be null"));
            Preconditions.checkNotNull(api, "Api must not be null");
            clientKey = api.getClientKey();
            this.api = api;
        }

        protected abstract void doExecute(A client) throws RemoteException;

        public final void setFailure(com.google.android.gms.common.api.Status status){
            // Only a non-success status is accepted; the failed result is stored first and then
            // passed to onResultSet.
            Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
            R result = createFailedResult(status);
            setResult(result);
            onResultSet(result);
        }

        public final Api<?> getApi(){
            return api;
        }

        protected void onResultSet(R result){
        }

        public final Api.ClientKey<A> getClientKey(){
            return clientKey;
        }

        private void handleRemoteException(RemoteException remoteException){
            com.google.android.gms.common.api.Status status = new com.google.android.gms.common.api.Status(8, remoteException.getLocalizedMessage(), null);
            setFailure(status);
        }

        public final void execute(A client) throws DeadObjectException{
            try{
                doExecute(client);
            } catch(DeadObjectException e){
                handleRemoteException(e);
                throw e;
            }catch(RemoteException e){
                handleRemoteException(e);
            }
        }
    }
}
