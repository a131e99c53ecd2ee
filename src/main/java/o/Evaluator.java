/*
 * Script evaluator holding one command registry, a root environment with its globals, and a table
 * of object factories. The constructor defines require (backed by the function table), registers
 * the internal.platform factory and sets a counter to 0. Nodes are converted to values one at a
 * time; function values are run by the registry in the caller's environment.
 */
package o;

import java.util.concurrent.Callable;

public final class Evaluator {
    private final CommandRegistry commandRegistry = new CommandRegistry();
    final Environment environment = new Environment(null, commandRegistry);
    final Environment globals = environment.getGlobals();
    private final FunctionTable functions = new FunctionTable();

    /**
     * Returns the value of the last node; with no nodes it returns Value.UNDEFINED. Only
     * FunctionCall and UserFunction results are executed; every other value is kept as converted.
     */
    public final Value evaluate(Environment env, Ast.Node... nodes) {
        Value result = Value.UNDEFINED;
        for (Ast.Node node : nodes) {
            result = Converter.toValue(node);
            // The trace uses the evaluator's own root environment, not the env argument.
            Tracer.trace(environment);
            if (result instanceof FunctionCall || result instanceof UserFunction)
                result = commandRegistry.execute(env, result);

        }
        return result;
    }

    public Evaluator() {
        environment.define("require", new ModuleLoader(functions));
        functions.register("internal.platform", PlatformObject::new);
        environment.define("runtime.counter", new NumberValue(0.0));
    }

    public final void register(String name, Callable<? extends ObjectValue> observer) {
        functions.register(name, observer);
    }
}
