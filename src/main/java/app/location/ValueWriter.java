/*
 * Declares a sink for values tagged with field numbers: most put, set and write methods take a
 * field number and one value or list, and every method except getOrder can fail with
 * AudioStat.WriteException. Many list methods also take a boolean packed argument chosen per call.
 * setIntAt, setLongAt and setObjectAt take an index instead of a field number, and getOrder
 * returns ASCENDING or DESCENDING.
 */
package app.location;

import java.util.List;
import java.util.Map;

interface ValueWriter {

    void putValue(int fieldNumber, double value) throws AudioStat.WriteException;

    void putValue(int fieldNumber, int value) throws AudioStat.WriteException;

    void putValue(int fieldNumber, long value) throws AudioStat.WriteException;

    /**
     * The putValue overloads share one name, so the argument's static type picks the method: an
     * int reaches putValue(int, int), but a boxed Integer picks this Object form because widening
     * to Object is preferred over unboxing.
     */
    void putValue(int fieldNumber, Object value) throws AudioStat.WriteException;

    void putValue(int fieldNumber, List<String> values) throws AudioStat.WriteException;

    /**
     * Deprecated form pairing an untyped list with a FieldType; setItems takes the same
     * parameters.
     */
    @Deprecated
    void putValue(int fieldNumber, List<?> values, FieldType fieldType) throws AudioStat.WriteException;

    void putDoubles(int fieldNumber, List<Double> values, boolean packed) throws AudioStat.WriteException;

    void setInt(int fieldNumber, int value) throws AudioStat.WriteException;

    void setLong(int fieldNumber, long value) throws AudioStat.WriteException;

    void setFlag(int fieldNumber, boolean value) throws AudioStat.WriteException;

    void setItems(int fieldNumber, List<?> values, FieldType fieldType) throws AudioStat.WriteException;

    void setIntegers(int fieldNumber, List<Integer> values, boolean packed) throws AudioStat.WriteException;

    <K, V> void setMap(int fieldNumber, Capability.Table<K, V> map, Map<K, V> values) throws AudioStat.WriteException;

    void setCall(int fieldNumber, AppendCall value) throws AudioStat.WriteException;

    /**
     * writeStart and endSection are both deprecated and take only a field number.
     */
    @Deprecated
    void writeStart(int fieldNumber) throws AudioStat.WriteException;

    @Deprecated
    void endSection(int fieldNumber) throws AudioStat.WriteException;

    void putFloat(int fieldNumber, float value) throws AudioStat.WriteException;

    void putIntValue(int fieldNumber, int value) throws AudioStat.WriteException;

    void putLongValue(int fieldNumber, long value) throws AudioStat.WriteException;

    void putBooleans(int fieldNumber, List<Boolean> values, boolean packed) throws AudioStat.WriteException;

    void putFloats(int fieldNumber, List<Float> values, boolean packed) throws AudioStat.WriteException;

    void putLongs(int fieldNumber, List<Long> values, boolean packed) throws AudioStat.WriteException;

    void putSize(int fieldNumber, int size) throws AudioStat.WriteException;

    void putLongSet(int fieldNumber, List<Long> values, boolean packed) throws AudioStat.WriteException;

    void putIntSet(int fieldNumber, List<Integer> values, boolean packed) throws AudioStat.WriteException;

    void putIntList(int fieldNumber, List<Integer> values, boolean packed) throws AudioStat.WriteException;

    void putLongItems(int fieldNumber, List<Long> values, boolean packed) throws AudioStat.WriteException;

    void putIntItems(int fieldNumber, List<Integer> values, boolean packed) throws AudioStat.WriteException;

    void putLongArray(int fieldNumber, List<Long> values, boolean packed) throws AudioStat.WriteException;

    void putIntArray(int fieldNumber, List<Integer> values, boolean packed) throws AudioStat.WriteException;

    /**
     * setIntAt and setLongAt are addressed by index rather than by field number.
     */
    void setIntAt(int index, int value) throws AudioStat.WriteException;

    void setLongAt(int index, long value) throws AudioStat.WriteException;

    @Deprecated
    void setObjectAt(int index, Object value, FieldType fieldType) throws AudioStat.WriteException;

    SortOrder getOrder();

    void setCalls(int fieldNumber, List<AppendCall> values) throws AudioStat.WriteException;

    void setIntegerList(int fieldNumber, List<Integer> values, boolean packed) throws AudioStat.WriteException;

    void writeInt(int fieldNumber, int value) throws AudioStat.WriteException;

    void writeLong(int fieldNumber, long value) throws AudioStat.WriteException;

    void writeLongs(int fieldNumber, List<Long> values, boolean packed) throws AudioStat.WriteException;

    /**
     * writeObject and setObjectAt both pair a value with a FieldType, one by field number and the
     * other by index.
     */
    void writeObject(int fieldNumber, Object value, FieldType fieldType) throws AudioStat.WriteException;

    void writeString(int fieldNumber, String value) throws AudioStat.WriteException;

    enum SortOrder {
        ASCENDING,
        DESCENDING
    }

}
