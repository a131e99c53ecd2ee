/*
 * A mutable, string-keyed property bag that serves as a script object. A HashMap backs put, has
 * and get, and conversions treat the object as truthy, NaN and "[object Object]". copy rebuilds
 * the map, iterator delegates to CallDispatch.mapIterator, and invoke routes method calls through
 * CallDispatch.callMethod. equals and hashCode both rest only on the map, so two scopes with equal
 * entries are equal and hash alike.
 */
package app.location;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Scope implements PropertyHolder, Value {
    /**
     * This value is mixed into every character that decode produces.
     */
    private static long decodeKey = 1203289890666626374L;
    private final Map<String, Value> values;

    public Scope() {
        values = new HashMap<>();
    }

    // A null value removes the property.
    @Override
    public final void put(String key, Value rValue) {
        if (rValue == null) {
            values.remove(key);
        } else {
            values.put(key, rValue);
        }
    }

    @Override
    public final boolean has(String key) {
        return values.containsKey(key);
    }

    @Override
    public final Value get(String key) {
        // containsKey is checked first so that a key absent from the map reads as Value.UNDEFINED
        // instead of a Java null.
        if (values.containsKey(key)) {
            return values.get(key);
        } else {
            return Value.UNDEFINED;
        }
    }

    @Override
    public final String asString() {
        return "[object Object]";
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return true;
    }

    // Nested property holders are copied, all other values are shared.
    @Override
    public final Value copy() {
        Scope scope=new Scope();
        Iterator<Map.Entry<String, Value>> iterator = values.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry pairs = iterator.next();
            // How deep the copy goes depends on each nested holder's own copy. A nested Scope
            // recurses through this same method, while plain values end up shared by both maps.
            if (pairs.getValue() instanceof PropertyHolder) {
                scope.values.put((String)pairs.getKey(), ((Value)pairs.getValue()).copy());
                continue;
            }

            scope.values.put((String)pairs.getKey(), (Value)pairs.getValue());
        }

        return scope;
    }

    @Override
    public final Iterator<Value> iterator() {
        return CallDispatch.mapIterator(this.values);
    }

    @Override
    public Value invoke(String name, Environment environment, List<Value> arguments) {
        // Only the name "toString" is answered here, from the Java toString of this scope. Any
        // other name is wrapped in a StringValue and dispatched by CallDispatch.callMethod with
        // this scope as the receiver.
        if ("toString".equals(name)) {
            return new StringValue(this.toString());
        } else {
            return CallDispatch.callMethod(this, new StringValue(name), environment, arguments);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        if (!this.values.isEmpty()) {
            Iterator<String> keyIterator = this.values.keySet().iterator();

            while(keyIterator.hasNext()) {
                String propertyName = keyIterator.next();
                sb.append(String.format("", propertyName, this.values.get(propertyName)));
            }

            sb.deleteCharAt(sb.lastIndexOf(decode(36262 - MotionEvent.axisFromString(""), new char[]{}).intern()));
        }

        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        } else if (!(thatObject instanceof Scope)) {
            return false;
        } else {
            Scope other = (Scope)thatObject;
            return this.values.equals(other.values);
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public final List<String> keys() {
        // Returns a new list each call, so callers may change it without touching the map. The
        // order follows the HashMap, not insertion order.
        return new ArrayList<String>(values.keySet());
    }

    // Decodes an encoded string literal under the shared decoder lock.
    private static String decode(int key, char[] encoded) {
        String s;
        // The loop index and key live in the static DecoderState fields, so concurrent calls must
        // hold the lock or they would overwrite each other's position.
        synchronized (DecoderState.lock) {
            DecoderState.key = key;
            char[] decoded = new char[encoded.length];
            DecoderState.index = 0;
            while (DecoderState.index < encoded.length) {
                // Each character is XORed with its index times the key and with decodeKey, then
                // narrowed back to a char. The output is always the same length as the input.
                decoded[DecoderState.index] = (char) (int) (encoded[DecoderState.index]
                        ^ DecoderState.index * DecoderState.key ^ decodeKey);
                DecoderState.index++;
            }
            s = new String(decoded);
        }
        return s;
    }
}
