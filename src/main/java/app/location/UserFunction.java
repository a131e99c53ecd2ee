/*
 * A script-defined function that holds its parameter names, body statements and the Environment it
 * was created in. call creates a child of that closure, binds the parameters, evaluates the
 * statements in order, and returns the value carried by the first ControlSignal, or UNDEFINED if
 * none appears. copy duplicates the parameter and body lists but shares the closure.
 */
package app.location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserFunction extends ObjectValue {
    private final List<String> paramNames;
    private Environment closure;
    private final List<Value> body;

    private UserFunction(UserFunction function) {
        super(function.name);
        // The copy gets its own lists, so later changes to one function's lists do not affect the
        // other.
        this.paramNames = new ArrayList(function.paramNames.size());
        this.paramNames.addAll(function.paramNames);
        this.body = new ArrayList(function.body.size());
        this.body.addAll(function.body);
        this.closure = function.closure;
    }

    public UserFunction(String functionName, List<Value> funcParams, List<Value> statements, Environment closure) {
        super(functionName);
        paramNames = new ArrayList<>();
        this.closure = closure;
        if (!funcParams.isEmpty()) {
            for(Value param : funcParams) {
                // Parameters arrive as Values and are stored by their string form.
                this.paramNames.add(param.asString());
            }
        }

        body = new ArrayList<>(statements);
    }

    // Binds the arguments in a child of the closure and runs the body until a control signal.
    @Override
    public final Value call(Environment environment, List<Value> arguments) {
        Environment closure=this.closure.createChild();

        Value value;
        
        for(int i = 0; i < this.paramNames.size(); ++i) {
            // Arguments are evaluated in the caller's environment and bound in the new child.
            // Missing arguments become UNDEFINED, and extra ones are never evaluated. For example,
            // a two-parameter function called with one argument sees its second parameter as
            // UNDEFINED.
            if (i < arguments.size()) {
                closure.define(this.paramNames.get(i), environment.evaluate(arguments.get(i)));
            } else {
                closure.define(this.paramNames.get(i), Value.UNDEFINED);
            }
        }

        Iterator iterator = this.body.iterator();

        while(iterator.hasNext()) {
            Value statement = (Value)iterator.next();
            value = closure.evaluate(statement);
            if (value instanceof FunctionCall) {
                value = closure.evaluate(statement);
            }

            // The first statement that yields a ControlSignal ends the call, and the remaining
            // statements are skipped.
            if (value instanceof ControlSignal) {
                return ((ControlSignal)value).getValue();
            }
        }

        return Value.UNDEFINED;
    }

    @Override
    public final Value copy() {
        return new UserFunction(this);
    }
}
