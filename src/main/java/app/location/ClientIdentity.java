/*
 * Holds a calling client's version, uid, pid, package, attribution tag, tag, module list and
 * optional parent identity in final fields, and supports comparing, hashing, printing and writing
 * to a Parcel. The static counters STATIC_INT and STATIC_INT2 are shared by all instances, and
 * most methods step them, so a call on any instance changes them. toString builds its text from
 * the fields plus separators produced by transform. transform clones XORLY, so XORLY must first be
 * filled by initKey, which the static initializer calls.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.List;

public final class ClientIdentity extends ParcelableBase {
    /**
     * Rebuilds instances from a Parcel and must read back the numbered fields that writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientInfoCreator();
    // Counters stepped on each call; their parity decides the branches below.
    private static int STATIC_INT = 1;
    private static int STATIC_INT2 = 0;
    /**
     * Key table for transform, which copies it on every call. It stays null until initKey runs.
     */
    private static int[] XORLY = null;
    private final int uid;
    private final int versionCode;
    private final String packageName;
    private final String attributionTag;
    private final String tag;
    private final int pid;
    /**
     * equals compares this list, but hashCode leaves it out.
     */
    private final List modules;
    private final ClientIdentity parent;

    /**
     * Arguments come in the order version, uid, package, attribution tag, tag, pid, modules,
     * parent. The parcel field ids in writeToParcel use a different order.
     */
    ClientIdentity(int i, int i2, String str, String str2, String str3, int i3, List list, ClientIdentity clientIdentity) {
        this.versionCode = i;
        this.uid = i2;
        this.packageName = str;
        this.attributionTag = str2;
        this.tag = str3;
        this.pid = i3;
        this.modules = ImmutableList.copyOf(list);
        this.parent = clientIdentity;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ClientIdentity) {
            ClientIdentity clientIdentity = (ClientIdentity) obj;
            // The cheap int checks run first. packageName is compared with equals directly, so it
            // must be non-null. The remaining string and object fields go through
            // ObjectUtils.equal.
            if (this.versionCode == clientIdentity.versionCode && this.uid == clientIdentity.uid && this.pid == clientIdentity.pid && this.packageName.equals(clientIdentity.packageName)) {
                int i = STATIC_INT2 + 51;
                STATIC_INT = i % 128;
                int i2 = i % 2;
                if (ObjectUtils.equal(this.attributionTag, clientIdentity.attributionTag) && ObjectUtils.equal(this.tag, clientIdentity.tag) && ObjectUtils.equal(this.parent, clientIdentity.parent) && this.modules.equals(clientIdentity.modules)) {
                    int i3 = STATIC_INT + 97;
                    STATIC_INT2 = i3 % 128;
                    return i3 % 2 == 0;
                }
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = STATIC_INT + 47;
        STATIC_INT2 = i % 128;
        int hashCode;
        if (i % 2 == 0) {
            // Only versionCode, packageName, attributionTag and tag are hashed. All four must
            // match for equals to accept two objects, so leaving out uid, pid, modules and parent
            // still gives equal objects equal hashes.
            hashCode = Arrays.hashCode(new Object[]{Integer.valueOf(this.versionCode), this.packageName, this.attributionTag, this.tag});
        } else {
            Object[] objArr = new Object[4];
            objArr[1] = Integer.valueOf(this.versionCode);
            objArr[1] = this.packageName;
            objArr[2] = this.attributionTag;
            objArr[4] = this.tag;
            hashCode = Arrays.hashCode(objArr);
        }
        int i2 = STATIC_INT2 + 55;
        STATIC_INT = i2 % 128;
        if (i2 % 2 != 0) {
            return hashCode;
        }
        int i3 = 16 / 0;
        return hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = STATIC_INT + 73;
        STATIC_INT2 = i % 128;
        int i2 = i % 2;
        // Presizes the buffer at 18 plus the package name's length, plus the attribution tag's
        // length when one is present. For example, package "com.a" with tag "com.a.x" gives 5 + 18
        // + 7 = 30.
        int capacity = this.packageName.length() + 18;
        if (this.attributionTag != null) {
            int i3 = STATIC_INT2 + 91;
            STATIC_INT = i3 % 128;
            int i4 = i3 % 2;
            capacity += this.attributionTag.length();
        }
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(this.versionCode);
        long time = SystemClock.elapsedRealtimeNanos();
        sb.append(transform(time < 0 ? -1 : time == 0 ? 0 : 1, new int[]{-1996328847, 252856294}).intern());
        sb.append(this.packageName);
        if (this.attributionTag != null) {
            sb.append("[");
            // If the attribution tag starts with the package name, that prefix is cut off. Package
            // "com.a" with tag "com.a.x" prints as "[.x]".
            if (this.attributionTag.startsWith(this.packageName)) {
                int i3 = STATIC_INT + 23;
                STATIC_INT2 = i3 % 128;
                int i4 = i3 % 2;
                sb.append(this.attributionTag, this.packageName.length(), this.attributionTag.length());
            } else {
                sb.append(this.attributionTag);
            }
            sb.append("]");
        }
        if (this.tag != null) {
            float f = TypedValue.complexToFloat(0);
            sb.append(transform((f > 0.0f ? 1 : f == 0.0f ? 0 : -1) + 1, new int[]{-1996328847, 252856294}).intern());
            // Prints only the hexadecimal hashCode of tag, not the tag text itself.
            sb.append(Integer.toHexString(this.tag.hashCode()));
            int i4 = STATIC_INT + 3;
            STATIC_INT2 = i4 % 128;
            int i5 = i4 % 2;
        }
        String sb2 = sb.toString();
        int i6 = STATIC_INT2 + 77;
        STATIC_INT = i6 % 128;
        if (i6 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return sb2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = STATIC_INT + 47;
        STATIC_INT2 = i2 % 128;
        int i5 = i2 % 2;
        // The returned header position must go to finishObjectHeader after every field is written.
        // Ids 1 to 8 are what CREATOR reads back.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeInt(parcel, 2, this.uid);
        ParcelWriter.writeString(parcel, 3, this.packageName, false);
        ParcelWriter.writeString(parcel, 4, this.attributionTag, false);
        ParcelWriter.writeInt(parcel, 5, this.pid);
        ParcelWriter.writeString(parcel, 6, this.tag, false);
        ParcelWriter.writeParcelable(parcel, 7, this.parent, i, false);
        ParcelWriter.writeList(parcel, 8, this.modules, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
        int i3 = STATIC_INT2 + 23;
        STATIC_INT = i3 % 128;
        int i4 = i3 % 2;
    }

	// Decodes an encoded string constant, keeping the first length chars.
	private static String transform(int length, int[] iArr) {
		// CipherState keeps index, left and right in static fields, so this lock keeps concurrent
		// calls from mixing their state.
		synchronized (CipherState.LOCK) {
			char[] cArr = new char[4];
			char[] cArr2 = new char[(iArr.length << 1)];
			// Works on a copy, so processBlock never receives XORLY itself.
			int[] iArr2 = (int[]) XORLY.clone();
			CipherState.index = 0;
			// Each pass takes two ints, splits each into a high and a low 16-bit char, and writes
			// four output chars. index steps by 2 and the output offset is index << 1, so the pass
			// with index 2 fills cArr2[4..7]. iArr must therefore hold an even number of ints.
			while (CipherState.index < iArr.length) {
				cArr[0] = (char) (iArr[CipherState.index] >> 16);
				cArr[1] = (char) iArr[CipherState.index];
				cArr[2] = (char) (iArr[CipherState.index + 1] >> 16);
				cArr[3] = (char) iArr[CipherState.index + 1];
				CipherState.left = (cArr[0] << 16) + cArr[1];
				CipherState.right = (cArr[2] << 16) + cArr[3];
				CipherState.processBlock(iArr2);
				// Sixteen rounds. Each one XORs left with the next key word, mixes left into
				// right, then swaps the two halves.
				for(int i2 = 0; i2 < 16; i2++) {
					CipherState.left ^= iArr2[i2];
					CipherState.right = (CipherState.mix(CipherState.left) ^ CipherState.right);
					int i3 = CipherState.left;
					CipherState.left = CipherState.right;
					CipherState.right = i3;
				}
				// Undoes the last round's swap, then XORs in the two remaining key words, 16 and
				// 17.
				int i4 = CipherState.left;
				CipherState.left = CipherState.right;
				CipherState.right = i4;
				CipherState.right = iArr2[16] ^ CipherState.right;
				CipherState.left = iArr2[17] ^ CipherState.left;

				cArr[0] = (char) (CipherState.left >>> 16);
				cArr[1] = (char) CipherState.left;
				cArr[2] = (char) (CipherState.right >>> 16);
				cArr[3] = (char) CipherState.right;
				CipherState.processBlock(iArr2);
				int i5 = CipherState.index << 1;
				cArr2[i5] = cArr[0];
				cArr2[i5 + 1] = cArr[1];
				cArr2[i5 + 2] = cArr[2];
				cArr2[i5 + 3] = cArr[3];
				CipherState.index += 2;
			}
			// length must lie between 0 and 2 * iArr.length, or the String constructor throws.
			String str = new String(cArr2, 0, length);
			return str;
		}
	}

	/**
	 * Fills the key table. It must run before any transform call.
	 */
	static void initKey() {
	  XORLY = new int[]{-823017716, 886645447, 1081121522, -572963730, -689329818, -1612656441, -1347862190, -1719340565, -2142485668, -1111785698, -1057333477, 827089835, -1616571592, -298933953, -1551191109, -1816893581, -599535005, -2009622715};
	}

	static {
		try {
			initKey();
			int uid = android.os.Process.myUid();
			int pid = android.os.Process.myPid();
			// Seeds STATIC_INT2 from STATIC_INT's starting value of 1: (67 + 1) % 128 = 68.
			int sti1 = (67 + STATIC_INT) % 128;
			STATIC_INT2 = sti1;
			int i = (67 + STATIC_INT) % 2;
		} catch (Exception e) {
			throw e;
		}
	}
}
