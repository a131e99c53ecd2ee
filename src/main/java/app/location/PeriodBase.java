/*
 * Provides shared behaviour for period values through their field layout and per-index values. It
 * counts and reads field types through layout(), looks up a value by unit, and compares and hashes
 * against any PeriodValues. toString builds one ISO-style pattern (P…Y…M…W…D, then T…H…M…S) the
 * first time it is needed. It stores that pattern in PeriodPatterns.defaultPattern and prints
 * through the pattern's printer. Every method here reads layout().types, so the field count and
 * order come from that array, while values come from valueAt(index).
 */
package app.location;

import java.util.List;

import org.joda.convert.ToString;

public abstract class PeriodBase implements PeriodValues {
    protected PeriodBase() {
    }

    @Override
    public final int fieldCount() {
        // The count is the length of the layout's type array, not the number of non-zero values.
        return layout().types.length;
    }

    @Override
    public final FieldUnit fieldTypeAt(int index) {
        // The index is used as given, so anything outside 0..fieldCount()-1 throws
        // ArrayIndexOutOfBoundsException from the array access.
        return layout().types[index];
    }

    @Override
    public final int valueFor(FieldUnit unit) {
        int index = layout().indexOf(unit);
        // A unit missing from the layout (indexOf gives -1) reads as 0 instead of failing.
        if (index == -1) {
            return 0;
        }
        return valueAt(index);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodValues)) {
            return false;
        }
        PeriodValues other = (PeriodValues) obj;
        // Periods with different field counts are unequal even when every value is zero.
        if (layout().types.length != other.fieldCount()) {
            return false;
        }
        int length = layout().types.length;
        for (int i = 0; i < length; i++) {
            // Value and field type must match position by position, so the same values in a
            // different field order compare unequal.
            if (valueAt(i) != other.valueAt(i) || layout().types[i] != other.fieldTypeAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int length = layout().types.length;
        int i = 17;
        for (int i2 = 0; i2 < length; i2++) {
            // Starts at 17 and mixes in each value and type with multiplier 27, reading the same
            // positions equals() compares, so equal periods hash alike. For one field with value 2
            // the result is (17*27+2)*27 + typeHash = 12447 + typeHash. Int overflow wraps
            // silently.
            i = (((i * 27) + valueAt(i2)) * 27) + layout().types[i2].hashCode();
        }
        return i;
    }

    @Override
    @ToString
    public String toString() {
        // The pattern is built only while the shared cache is still null; later calls reuse it.
        if (PeriodPatterns.defaultPattern == null) {
            PeriodPatternBuilder builder = new PeriodPatternBuilder();
            // Appending a literal requires that no prefix is waiting for a field, and the pending
            // prefix is then cleared.
            if (builder.pendingPrefix != null) {
                throw new IllegalStateException("Prefix not followed by field");
            }
            PeriodPatternBuilder.Separator separator = null;
            builder.pendingPrefix = null;
            // The literal "P" is appended as both printer and parser to open the pattern.
            PeriodPatternBuilder.PatternElement patternElement = new PeriodPatternBuilder.PatternElement("P");
            builder.append(patternElement, patternElement);
            // Each field index is appended with the builder's minDigits and followed by its suffix
            // letter; appendSuffix returns the builder used for the next step.
            builder.appendField(0, builder.minDigits);
            PeriodPatternBuilder builder2 = builder.appendSuffix(new PeriodPatternBuilder.Suffix("Y"));
            builder2.appendField(1, builder2.minDigits);
            PeriodPatternBuilder builder3 = builder2.appendSuffix(new PeriodPatternBuilder.Suffix("M"));
            builder3.appendField(2, builder3.minDigits);
            PeriodPatternBuilder builder4 = builder3.appendSuffix(new PeriodPatternBuilder.Suffix("W"));
            builder4.appendField(3, builder4.minDigits);
            PeriodPatternBuilder builder5 = builder4.appendSuffix(new PeriodPatternBuilder.Suffix("D"));
            if (builder5.pendingPrefix != null) {
                throw new IllegalStateException("Prefix not followed by field");
            }
            builder5.pendingPrefix = null;
            // To insert the "T" separator, the element list is scanned from the end for an earlier
            // separator. If one is found, only the elements after it are folded into the new
            // separator.
            List elements = builder5.elements;
            if (elements.size() != 0) {
                for (int size = elements.size(); --size >= 0; size--) {
                    if (elements.get(size) instanceof PeriodPatternBuilder.Separator) {
                        separator = (PeriodPatternBuilder.Separator) elements.get(size);
                        elements = elements.subList(size + 1, elements.size());
                        break;
                    }
                }
                // A separator with nothing after it would make two separators adjacent, so this is
                // rejected.
                if (separator != null && elements.size() == 0) {
                    throw new IllegalStateException("Cannot have two adjacent separators");
                }
                // combine folds the remaining elements into a composite whose first entry is
                // printed before "T". The list is then cleared and the separator added twice, the
                // same pairing append uses in the empty case.
                Object[] composite = PeriodPatternBuilder.combine(elements);
                elements.clear();
                PeriodPatternBuilder.Separator timeSeparator = new PeriodPatternBuilder.Separator("T",
                        "T", null, (PeriodWriter) composite[0], false, true);
                elements.add(timeSeparator);
                elements.add(timeSeparator);
            } else {
                // With no elements yet, the separator wraps the empty element instead.
                PeriodPatternBuilder.Separator timeSeparator = new PeriodPatternBuilder.Separator("T",
                        "T", null, PeriodPatternBuilder.PatternElement.EMPTY, false, true);
                builder5.append(timeSeparator, timeSeparator);
            }
            builder5.appendField(4, builder5.minDigits);
            PeriodPatternBuilder builder6 = builder5.appendSuffix(new PeriodPatternBuilder.Suffix("H"));
            builder6.appendField(5, builder6.minDigits);
            PeriodPatternBuilder builder7 = builder6.appendSuffix(new PeriodPatternBuilder.Suffix("M"));
            builder7.appendField(9, builder7.minDigits);
            // The built pattern is cached, so this block does not run again once it succeeds.
            PeriodPatterns.defaultPattern = builder7.appendSuffix(new PeriodPatternBuilder.Suffix("S")).build();
        }
        PeriodPattern pattern = PeriodPatterns.defaultPattern;
        // A pattern without a printer cannot format, so toString throws
        // UnsupportedOperationException instead of returning text.
        if (pattern.printer != null) {
            // The buffer is presized from the printer's own length estimate and then filled in one
            // printTo call.
            StringBuffer stringBuffer = new StringBuffer(pattern.printer.estimateLength(this, pattern.options));
            pattern.printer.printTo(stringBuffer, this, pattern.options);
            return stringBuffer.toString();
        }
        throw new UnsupportedOperationException("Printing not supported");
    }
}
