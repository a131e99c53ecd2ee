/*
 * Evaluates a value in a scope by dispatching function calls to a handler chosen by the call's
 * name; any other value passes through unchanged.
 */
package app.location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CommandRegistry {
    private Map<String, Command2> commands = new HashMap();
    private DefaultCommand defaultCommand;

    public final Value evaluate(ExecutionScope accessControl, Value value) {
        EvaluationUtils.checkScope(accessControl);
        if (value instanceof FunctionCall) {
            FunctionCall functionCall = (FunctionCall) value;
            ArrayList<Value> arguments = functionCall.getArguments();
            String name = functionCall.getName();
            // A name with no registered handler goes to defaultCommand, which receives the same
            // name, scope and arguments.
            return (!this.commands.containsKey(name) ? this.defaultCommand : this.commands.get(name)).execute(name, accessControl, arguments);
        }
        return value;
    }

    public CommandRegistry() {
        this.defaultCommand = new DefaultCommand();
        register(new BitwiseFunctions());
        register(new ComparisonCommand());
        register(new ArithmeticCommand());
        register(new MathCommand());
        register(new ArrayCommand());
        register(new StringCommand());
        register(new ControlFlowCommand());
    }

    /**
     * Keys are operator.toString(); if two handlers list the same operator, the one registered
     * later in the constructor replaces the earlier one.
     */
    private void register(Command2 command) {
        for (Operator operator : command.operators) {
            this.commands.put(operator.toString(), command);
        }
    }
}
