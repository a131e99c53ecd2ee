/*
 * Callable value named require that takes exactly one argument. It evaluates that argument to a
 * module name and loads the module through a resolver, keeping object results for reuse.
 */
package app.location;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequireFunction extends ObjectValue {
    private final Map<String, ObjectValue> cache = new HashMap<>();
    private final ModuleResolver resolver;

    public RequireFunction(ModuleResolver resolver) {
        super("require");
        this.resolver = resolver;
    }

    // Resolves the named module; object results are cached per name.
    @Override
    public final Value invoke(EvaluationContext context, List<Value> list) {
        // Argument count is checked before anything is evaluated.
        ArgumentChecks.checkArgumentCount("require", 1, list);
        String name = context.evaluate(list.get(0)).stringValue();
        if (this.cache.containsKey(name)) {
            return this.cache.get(name);
        }
        Value module = this.resolver.resolve(name);
        // Results that are not ObjectValue, including null, are returned but not stored, so the
        // resolver runs again for that name on the next call.
        if (module instanceof ObjectValue) {
            this.cache.put(name, (ObjectValue) module);
        }
        return module;
    }
}
