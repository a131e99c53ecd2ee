/*
 * The common contract for script values: conversions to string, number and boolean, copying,
 * iteration and invocation of named methods. The constants give shared instances for undefined,
 * null, the two booleans, the empty string and the control signals.
 */
package app.location;

import java.util.Iterator;
import java.util.List;

public interface Value {
    Value UNDEFINED = new UndefinedValue();
    Value NULL = new NullValue();
    /**
     * CONTINUE, BREAK and RETURN are ControlSignal instances. When one is returned from a
     * statement, UserFunction.call stops running the body.
     */
    Value CONTINUE = new ControlSignal("continue");
    Value BREAK = new ControlSignal("break");
    Value RETURN = new ControlSignal("return");
    Value TRUE = new BooleanValue(true);
    Value FALSE = new BooleanValue(false);
    Value EMPTY_STRING = new StringValue("");

    Value copy();

    String asString();

    Double toNumber();

    Boolean toBoolean();

    Iterator<Value> iterator();

    Value invoke(String name, Environment environment, List<Value> arguments);
}
