/*
 * Groups reflected Field handles with related settings. compareTo subtracts sequence numbers, so
 * sorting places the lower sequence first.
 */
package o;

import java.lang.reflect.Field;

public final class SentPacketRecord implements Comparable
{
    Class<?> ownerType;
    Field field;
    Field primaryField;
    Field secondaryField;
    Class<?> valueType;
    setTruncated._001 truncated;
    boolean optional;
    Object value;
    setRtt.write writer;
    int index;
    int sequence;
    merge$calls_release merger;
    boolean enabled;
    
    @Override
    public final int compareTo(final Object o) {
        return this.sequence - ((SentPacketRecord)o).sequence;
    }
}
