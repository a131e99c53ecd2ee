/*
 * Shifts a wrapped time field whose stored values skip zero onto a scale that includes zero.
 * Values below zero move up by one when read and down by one when set. The reported minimum is
 * shifted the same way.
 */
package app.location;

public final class IndexedDateFormat extends DelegatedField {
   private transient int index;
   private final CalendarSystem message;
   private final int offset;

   public IndexedDateFormat(CalendarSystem calendar, TimeField field) {
      this(calendar, field, (byte)0);
   }

   private IndexedDateFormat(CalendarSystem calendar, TimeField field, byte unused) {
      super(field);
      this.message = calendar;
      // Derives the exposed minimum from the wrapped one: -5 becomes -4, 1 becomes 0, and any
      // other value stays as it is.
      int minimum = super.getMinimumValue();
      if (minimum < 0) {
         this.index = minimum + 1;
      } else if (minimum == 1) {
         this.index = 0;
      } else {
         this.index = minimum;
      }

      this.offset = 0;
   }

   @Override
   public final int get(long instant) {
      int value = super.get(instant);
      int result = value;
      // For example, a stored -1 reads as 0 and a stored -2 reads as -1, while positive values are
      // unchanged.
      if (value < 0) {
         result = value + 1;
      }

      return result;
   }

   @Override
   public final long set(long instant, int value) {
      FieldChecks.read(this, value, this.index, this.read());
      // Zero is skipped, so values at or below it shift down by one
      if (value <= 0) {
         --value;
      }

      return super.set(instant, value);
   }

   @Override
   public final int getMinimumValue() {
      return this.index;
   }

   /**
    * On deserialization the transient index is not restored; the calendar system's own field of
    * this type is returned instead.
    */
   private Object readResolve() {
      return this.getType().getField(this.message);
   }
}
