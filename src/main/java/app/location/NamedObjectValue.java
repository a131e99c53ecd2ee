package app.location;

import java.util.List;

/**
 * A named object value that evaluates to itself.
 */
final class NamedObjectValue extends ObjectValue {

    NamedObjectValue(TransportRegistrar params, String structName) {
        super(structName);
    }

    @Override
    public final Value evaluate(EvalContext context, List<Value> params) {
        // Evaluates to itself whatever the context or arguments.
        return this;
    }
}
