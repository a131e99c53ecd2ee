package app.location;

// Runs execute() under the client's lock; runtime failures are handed to the client instead of thrown.
abstract class LockedTask implements Runnable {
    final ConnectingClient client;

    LockedTask(ConnectingClient client, ReservedTypeOne reserved) {
        this.client = client;
    }

    protected abstract void execute();

    @Override
    public final void run() {
        ConnectingClient.getLock(client).lock();
        try {
            // Thread.interrupted() also clears the flag; an interrupted thread skips the work.
            if (!Thread.interrupted()) {
                execute();
            }
        } catch (RuntimeException exception) {
            // Checked exceptions cannot arise from execute(), and errors still propagate after
            // unlock.
            ConnectingClient.getResultHolder(client).setFailure(exception);
        } finally {
            ConnectingClient.getLock(client).unlock();
        }
    }
}
