/*
 * Base for operator handlers: a subclass lists its operators in its constructor, CommandRegistry
 * routes those names to it, and execute handles each listed name.
 */
package app.location;

import java.util.ArrayList;
import java.util.List;

public abstract class Command2 {
    public abstract Value execute(String str, ExecutionScope accessControl, List<Value> list);

    final List<Operator> operators = new ArrayList();

    /**
     * Never returns normally, so a switch default can end with return notImplemented(str).
     */
    final Value notImplemented(String str) {
        if (this.operators.contains(EvaluationUtils.toOperator(str))) {
            throw new UnsupportedOperationException("Command not implemented: " + str);
        }
        throw new IllegalArgumentException("Command not supported");
    }

    protected Command2() {
    }

}
