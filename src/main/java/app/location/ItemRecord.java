/*
 * Holds one Location row as a serializable record of an int index and four strings, exposed
 * through getters and setters named for latitude, longitude, time and location unique id. Every
 * accessor also advances two static counters shared by all instances, so the result of one call
 * depends on every earlier call in the process.
 */
package app.location;

import java.io.Serializable;

/**
 * Both static counters are stepped on every access; the branches that
 * dereference null or divide by zero throw when their parity check passes.
 */
public final class ItemRecord implements Serializable {
    /**
     * Static, so left out of serialization and shared by all records; each update reduces modulo
     * 128, which keeps both in 0 to 127.
     */
    private static int counter = 0;
    private static int sequence = 1;
    /**
     * The record holds one row of the table Location: id (index), latitude, longitude, time and location_unique_id.
     */
    private int index;
    /**
     * Backing fields differ from the accessor names: path is the latitude, key the longitude,
     * label the time and name the location unique id.
     */
    private String path;
    private String key;
    private String label;
    private String name;

    public int getIndex() {
        // From the initial state sequence 1, counter becomes 56 and sequence then becomes (56 +
        // 57) % 128 = 113.
        counter = (sequence + 55) % 128;
        boolean parity = (counter % 2) != 0;
        int value = index;
        sequence = (counter + 57) % 128;
		int parityCheck = sequence % 2;
        return value;
    }

    public void setIndex(int value) {
        counter = (sequence + 21) % 128;
		boolean parity = (counter % 2) != 0;
        // The field is written before the parity branch, so the new value is kept even when the
        // call then throws; the other setters use the same order.
        index = value;
        if (parity) {
            ((ItemRecord) null).baseHashCode();
        }
        counter = (sequence + 85) % 128;
		int parityCheck = counter % 2;
    }

    public String getLatitude() {
        counter = (sequence + 17) % 128;
		int parityCheck = counter % 2;
        String value = path;
        counter = (sequence + 77) % 128;
		boolean parity = (counter % 2) != 0;
        if (parity) {
            Object[] obj = null;
            int length = obj.length;
        }
        return value;
    }

    public void setLatitude(String value) {
        counter = (sequence + 63) % 128;
		boolean parity = (counter % 2) != 0;
        path = value;
        // With sequence 1, counter becomes 98, which is even, so the method returns normally after
        // storing the value.
        counter = (sequence + 97) % 128;
		parity = (counter % 2) != 0;
        if (!parity) {
            return;
        } else {
            Object[] obj = null;
            int length = obj.length;
        }
    }

    public String getLongitude() {
        // This getter derives sequence from counter, and both branches read key.
        sequence = (counter + 19) % 128;
		boolean parity = (sequence % 2) != 0;
        String value;
        if (parity) {
            value = key;
        } else {
            value = key;
            Object[] obj = null;
            int length = obj.length;
        }
        counter = (sequence + 55) % 128;
        boolean checkParity = (counter % 2) != 0;
        if (checkParity) {
            ((ItemRecord) null).baseHashCode();
        }
        return value;
    }

    public void setLongitude(String value) {
        counter = (sequence + 11) % 128;
		boolean parity = (counter % 2) != 0;
        key = value;
        if (parity) {
            ((ItemRecord) null).baseHashCode();
        }
    }

    public String getTime() {
        sequence = (counter + 39) % 128;
		boolean parity = (sequence % 2) != 0;
        String value;
        if (!parity) {
            value = label;
            Object[] obj = null;
            int length = obj.length;
        } else {
            value = label;
        }
        counter = (sequence + 45) % 128;
		boolean checkParity = (counter % 2) != 0;
        if (checkParity) {
            ((ItemRecord) null).baseHashCode();
        }
        return value;
    }

    public void setTime(String value) {
        counter = (sequence + 49) % 128;
        boolean parity = (counter % 2) != 0;
        label = value;
        sequence = (counter + 107) % 128;
        parity = (sequence % 2) != 0;
        if (!parity) {
            int result = 83 / 0;
        }
    }

    public String getLocationUniqueId() {
        counter = (sequence + 11) % 128;
		boolean parity = (counter % 2) != 0;
        String value = name;
        counter = (sequence + 33) % 128;
		parity = (counter % 2) != 0;
        return value;
    }

    public void setLocationUniqueId(String value) {
        // Reads counter once, then recomputes sequence from it twice, so the second check also
        // uses counter's unchanged value.
        int current = counter;
        sequence = (current + 113) % 128;
        boolean parity = (sequence % 2) == 0;
        name = value;
        if (parity) {
            int result = 82 / 0;
        }
        sequence = (counter + 79) % 128;
        parity = (sequence % 2) != 0;
        if (!parity) {
            ((ItemRecord) null).baseHashCode();
        }
    }

    /**
     * Returns the identity-based hash from Object, since the class declares no other superclass.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
