/*
 * Abstract dispatcher whose toString gives "Dispatchers.Main" for the main dispatcher and
 * "Dispatchers.Main.immediate" for its immediate variant. Any other dispatcher gives its simple
 * class name, '@' and a hex address.
 */
package app.location;

public abstract class EndpointRequest extends TaskDispatcher {
    public abstract EndpointRequest immediate();

    @Override // app.location.TaskDispatcher
    public TaskDispatcher limitedParallelism(int i) {
        DispatchSupport.checkParallelism(i);
        return this;
    }

    @Override
    public String toString() {
        String dispatcherName = dispatcherName();
        if (dispatcherName != null) {
            return dispatcherName;
        }
        return new StringBuilder().append(DebugStrings.classSimpleName(this)).append('@').append(DebugStrings.hexAddress(this)).toString();
    }

    protected final String dispatcherName() {
        EndpointRequest main = EndpointClosingState.mainDispatcher();
        if (this == main) {
            return "Dispatchers.Main";
        }
        EndpointRequest endpointRequest = null;
        // A main dispatcher whose immediate() throws UnsupportedOperationException just has no
        // immediate name to match.
        try {
            endpointRequest = main.immediate();
        } catch (UnsupportedOperationException unused) {
        }
        if (this == endpointRequest) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }
}
