/*
 * Holds an immutable name, integer code and long version, and reports the version through
 * getVersion, which substitutes the code when the stored version is -1. equals and hashCode both
 * use the name and that effective version. writeToParcel emits a size-prefixed run of tagged
 * fields, and toString labels the name with text that decode rebuilds from the tables the static
 * initializer fills. Many methods also advance the shared static counters flowCounter and
 * flowIndex modulo 128.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;

public final class RecordEntry extends ParcelableBase {
  public static final Parcelable.Creator<RecordEntry> CREATOR;
  /**
   * Added to decode's lengthOffset; a sum of -1 makes decode read the length from the table
   * instead.
   */
  private static int decodeLengthOffset;
  private static short[] decodeShorts;
  private static int decodeCharBase;
  private static byte[] decodeBytes;
  /**
   * Added to every table index decode computes.
   */
  private static int decodeIndexBase;
  // Counters that only steer the control flow of the members below
  private static int flowCounter;
  private static int flowIndex;
  private final String name;
  @Deprecated
  private final int code;
  private final long version;

  static {
    flowIndex = 1;
    // Must run before toString can work, since decode reads these tables.
    initDecodeTables();
    CREATOR = new ResultDataCreator();
    int step = flowCounter + 59;
    flowIndex = step % 128;
  }

  public RecordEntry(String paramString, int paramInt, long paramLong) {
    name = paramString;
    code = paramInt;
    version = paramLong;
  }
  public RecordEntry(String paramString, long paramLong) {
    name = paramString;
    version = paramLong;
    // writeToParcel then writes -1 for the code field, and a paramLong of -1 makes getVersion
    // return -1.
    code = -1;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof RecordEntry) {
      RecordEntry entry = (RecordEntry) other;
      // Names match when both are null or both are equal; a differing non-null name rejects at
      // once.
      if (getName() == null || !getName().equals(entry.getName())) {
        if (getName() != null) {
          return false;
        }
        int step = flowCounter + 71;
        flowIndex = step % 128;
        if (step % 2 != 0) {
          if (entry.getName() != null) {
            return false;
          }
        } else {
          String otherName = entry.getName();
          // always throws NullPointerException
          int length = ((Object[]) null).length;
          if (otherName != null) {
            return false;
          }
        }
      }
      // Compares effective versions, so an entry built with code 5 and version -1 matches one
      // built with version 5 and the same name.
      if (getVersion() == entry.getVersion()) {
        int step = flowIndex + 23;
        flowCounter = step % 128;
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int step = flowCounter + 61;
    flowIndex = step % 128;
    // Uses the same name and effective version that equals compares, so equal entries hash alike.
    int hashCode = Arrays.hashCode(new Object[] { getName(), Long.valueOf(getVersion()) });
    int next = flowIndex + 113;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      // always throws NullPointerException
      int length = ((Object[]) null).length;
      return hashCode;
    }
    return hashCode;
  }

  @Override
  public final String toString() {
    ObjectUtils.ToStringHelper helper = new ObjectUtils.ToStringHelper(this);
    // The name's label comes from decode with arguments built from framework calls, while the
    // version gets a literal label.
    int charBase = 416338335 - KeyEvent.keyCodeFromString("");
    short shortKey = (short) TextUtils.getCapsMode("", 0, 0);
    byte xorKey = (byte) View.MeasureSpec.getMode(0);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    helper.add(decode(charBase, shortKey, xorKey,
        738331213 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
        TextUtils.indexOf("", "", 0) - 41).intern(), getName());
    helper.add("version", getVersion());
    String result = helper.toString();
    int step = flowCounter + 37;
    flowIndex = step % 128;
    return result;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int step = flowIndex + 121;
    flowCounter = step % 128;
    // A fixed header int, then a 0 size placeholder that is patched once the payload length is
    // known.
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int dataPosition = parcel.dataPosition();
    ParcelWriter.writeString(parcel, 1, getName(), false);
    // Field 2 carries the raw code rather than getVersion, so a -1 is written as is.
    int codeValue = code;
    parcel.writeInt(262146);
    parcel.writeInt(codeValue);
    long versionValue = getVersion();
    parcel.writeInt(524291);
    parcel.writeLong(versionValue);
    int endPosition = parcel.dataPosition();
    // go back and fill in the payload size written as 0 above
    parcel.setDataPosition(dataPosition - 4);
    // The size excludes both leading ints: a dataPosition of 8 and an endPosition of 40 writes 32.
    parcel.writeInt(endPosition - dataPosition);
    parcel.setDataPosition(endPosition);
    int next = flowCounter + 63;
    flowIndex = next % 128;
  }

  // Decodes an obfuscated string from the static tables
  private static String decode(int charBase, short shortKey, byte xorKey, int index, int lengthOffset) {
    String result;
    // The lock guards DecodeState's static fields, which each call uses as its working state.
    synchronized (DecodeState.lock) {
      StringBuilder builder = new StringBuilder();
      int length = lengthOffset + decodeLengthOffset;
      boolean lengthFromTable = length == -1;
      if (lengthFromTable) {
        if (decodeBytes != null) {
          length = (byte) (decodeBytes[decodeIndexBase + index] + decodeLengthOffset);
        } else {
          length = (short) (decodeShorts[decodeIndexBase + index] + decodeLengthOffset);
        }
      }
      if (length > 0) {
        // Reading walks down from the run's last entry; for length 3 with no table length it reads
        // index+1+decodeIndexBase, then index+decodeIndexBase.
        DecodeState.position = index + length - 2 + decodeIndexBase + (lengthFromTable ? 1 : 0);
        DecodeState.xorKey = xorKey;
        // The first character comes from charBase alone; each later one adds a keyed table value
        // to the previous one, so the loop runs length - 1 times.
        DecodeState.current = (char) (charBase + decodeCharBase);
        builder.append(DecodeState.current);
        DecodeState.previous = DecodeState.current;
        DecodeState.index = 1;
        while (DecodeState.index < length) {
          if (decodeBytes != null) {
            byte value = decodeBytes[DecodeState.position--];
            DecodeState.current = (char) (DecodeState.previous
                + ((byte) (value + shortKey) ^ DecodeState.xorKey));
          } else {
            short value = decodeShorts[DecodeState.position--];
            DecodeState.current = (char) (DecodeState.previous
                + ((short) (value + shortKey) ^ DecodeState.xorKey));
          }
          builder.append(DecodeState.current);
          DecodeState.previous = DecodeState.current;
          DecodeState.index++;
        }
      }
      result = builder.toString();
    }
    return result;
  }

  static void initDecodeTables() {
    decodeCharBase = -416338225;
    decodeBytes = new byte[] { -36, -8, 12, -13 };
    decodeIndexBase = -738331213;
    decodeLengthOffset = 40;
  }

  public final long getVersion() {
    int step = flowIndex + 113;
    flowCounter = step % 128;
    long result = version;
    // The code stands in for a version of -1, so the two-argument constructor given -1 returns -1.
    if (result == -1L) {
      result = code;
      int next = flowIndex + 35;
      flowCounter = next % 128;
      return result;
    }
    return result;
  }

  public final String getName() {
    int step = flowCounter + 45;
    flowIndex = step % 128;
    String result;
    if (step % 2 == 0) {
      result = this.name;
      // always throws NullPointerException
      ((RecordEntry) null).baseHashCode();
    } else {
      result = this.name;
    }
    return result;
  }

  private int baseHashCode() {
    return super.hashCode();
  }
}
