/*
 * Maps FieldValueType ordinals to fixed case numbers: BYTE_STRING 1, MESSAGE 2, STRING 3.
 */
package app.location;

// Ordinal lookup table for switch statements over FieldValueType.
final class FieldValueTypeSwitchMap {

    /**
     * Unassigned slots stay 0, which matches no case.
     */
    static final int[] $SwitchMap$app$location$FieldValueType = new int[FieldValueType.values().length];

    static {
        // Separate catches let a constant missing at runtime leave only its own slot unset.
        try {
            $SwitchMap$app$location$FieldValueType[FieldValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$location$FieldValueType[FieldValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$location$FieldValueType[FieldValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
