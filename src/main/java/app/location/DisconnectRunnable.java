/*
 * Logs, through the client of the holder's record, that the client is disconnecting because it was
 * signed out.
 */
package app.location;

final class DisconnectRunnable implements Runnable
{
    final ClientRecordHolder holder;
    
    @Override
    public final void run() {
        final ApiRequest2 clientRecord = this.holder.clientRecord;
        // The builder is presized to the class name length plus 53, which leaves room for the
        // appended text.
        ApiRequest2.getClient(clientRecord).log(new StringBuilder(String.valueOf(ApiRequest2.getClient(clientRecord).getClass().getName()).length() + 53).append(ApiRequest2.getClient(clientRecord).getClass().getName()).append(" disconnecting because it was signed out.").toString());
    }
    
	DisconnectRunnable(final ClientRecordHolder holder) {
        this.holder = holder;
    }
}
