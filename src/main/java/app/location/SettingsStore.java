/*
 * Holds a record's transport name, codes, byte arrays, times, payload and a string-to-string
 * metadata map, with getters that read metadata entries as int, long or string. Builder stores
 * numbers in that map as decimal text, which getInt and getLong parse back. toBuilder copies every
 * field into a SettingsStoreImpl.Builder, giving it its own copy of the metadata map.
 */
package app.location;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Record with a transport name, typed values and a string metadata map,
 * plus a builder to copy it.
 */
public abstract class SettingsStore
{
public final Map<String, String> getMetadata()
{
    // Callers get a read-only view; writing through it throws UnsupportedOperationException.
    return Collections.unmodifiableMap(metadata());
}

protected abstract Map<String, String> metadata();

public final int getInt(String paramString)
{
    String str = metadata().get(paramString);
    // A missing key gives 0; "12" gives 12, while a non-numeric or out-of-range value throws
    // NumberFormatException.
    return str != null ? Integer.valueOf(str).intValue() : 0;
}

public final long getLong(String paramString)
{
    String str = metadata().get(paramString);
    return str != null ? Long.valueOf(str).longValue() : 0L;
}

public final String getString(String paramString)
{
    String str = metadata().get(paramString);
    // A missing key gives an empty string rather than null.
    return str != null ? str : "";
}

public abstract Integer getCode();

public abstract long getUptime();

public abstract String getLabel();

public abstract byte[] getPrimaryBytes();

public abstract long getEventTime();

public abstract String getTransportName();

public abstract Integer getSecondaryCode();

public abstract byte[] getSecondaryBytes();

public abstract Payload getPayload();

public final Builder toBuilder()
{
    SettingsStoreImpl.Builder localBuilder = new SettingsStoreImpl.Builder();
    String transportName = getTransportName();
    // A null transport name fails with NullPointerException before any other field is copied.
    if (transportName == null)
    {
        throw new NullPointerException("Null transportName");
    }
    localBuilder.transportName = transportName;
    // Metadata goes in as a new HashMap, so puts on the builder do not change this record's map.
    return localBuilder.setCode(getCode()).setSecondaryCode(getSecondaryCode()).setLabel(getLabel())
            .setPrimaryBytes(getPrimaryBytes()).setSecondaryBytes(getSecondaryBytes())
            .setPayload(getPayload()).setEventTime(getEventTime())
            .setUptime(getUptime()).setMetadata(new HashMap<String, String>(metadata()));
}

public static abstract class Builder
{
    protected abstract Map<String, String> metadata();

    public abstract Builder setTransportName(String paramString);

    public abstract SettingsStore build();

    /**
     * An existing key is replaced by the new value.
     */
    public final Builder put(String paramString1, String paramString2)
    {
        metadata().put(paramString1, paramString2);
        return this;
    }

    public abstract Builder setLabel(String paramString);

    public abstract Builder setCode(Integer paramInteger);

    public abstract Builder setSecondaryBytes(byte[] paramArrayOfBytes);

    public abstract Builder setSecondaryCode(Integer paramInteger);

    public abstract Builder setPrimaryBytes(byte[] paramArrayOfBytes);

    public abstract Builder setUptime(long paramLong);

    /**
     * Stored in decimal; put(k, 42L) stores "42", which getLong(k) reads back as 42.
     */
    public final Builder put(String paramString, long paramLong)
    {
        metadata().put(paramString, String.valueOf(paramLong));
        return this;
    }

    public abstract Builder setEventTime(long paramLong);

    /**
     * Stored in decimal, so getInt can parse it back; put(k, -5) stores "-5".
     */
    public final Builder put(String paramString, int paramInt)
    {
        metadata().put(paramString, String.valueOf(paramInt));
        return this;
    }

    public abstract Builder setPayload(Payload paramPayload);

    protected abstract Builder setMetadata(Map<String, String> paramMap);
}
}
