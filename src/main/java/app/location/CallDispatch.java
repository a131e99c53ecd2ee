/*
 * Resolves a method call on a property holder: a property of that name must hold an ObjectValue,
 * whose invoke receives the execution context and arguments; otherwise only the built-in
 * hasOwnProperty is answered. It also turns a string-keyed map into an iterator of StringValue
 * keys.
 */
package app.location;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CallDispatch
{
    public static Value call(PropertyHolder obj, Value name, ExecutionContext execution, List<Value> arguments)
    {
        // An own property named hasOwnProperty is invoked here, before the built-in branch below,
        // so it shadows that branch.
        if (obj.hasProperty(name.asString()))
        {
            Value property = obj.getProperty(name.asString());
            if (!(property instanceof ObjectValue))
            {
                throw new IllegalArgumentException(String.format("%s is not a function", name.asString()));
            }

            ObjectValue function = (ObjectValue)property;
            return function.invoke(execution, arguments);
        }
        else
        {
            if ("hasOwnProperty".equals(name.asString()))
            {
                ArgumentCheck.checkCount("hasOwnProperty", 1, arguments);

                // The single argument is passed through the execution context first, and its
                // string form is the key looked up.
                Value key = execution.evaluate(arguments.get(0));
                if (obj.hasProperty(key.asString()))
                {
                    return Value.TRUE;
                }
                else
                {
                    return Value.FALSE;
                }
            }

            throw new IllegalArgumentException(String.format("Object has no function %s", name.asString()));
        }
    }

    public static Iterator<Value> keyIterator(Map<String, Value> obj)
    {

        return new KeyIterator(obj.keySet().iterator());
    }

}
