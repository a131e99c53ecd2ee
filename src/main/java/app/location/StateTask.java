package app.location;

/**
 * Work posted for one specific state. It is dropped if that state has been left before the handler
 * runs it.
 */
abstract class StateTask
{
    private final ClientState state;
    
    protected abstract void perform();
    
    public final void execute(final StateManager stateManager) {
        StateManager.getLock(stateManager).lock();
        try {
            // Only runs while the manager is still in the state this task was created for.
            if (StateManager.getState(stateManager) == this.state) {
                this.perform();
            }
        }
        finally {
            StateManager.getLock(stateManager).unlock();
        }
    }
    
    protected StateTask(final ClientState state) {
        this.state = state;
    }
}
