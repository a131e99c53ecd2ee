/*
 * Holds an immutable set of options for a one-off location request and writes them into an Android
 * Parcel. The constructor checks the module id against the platform version and stores all nine
 * values. equals, hashCode and toString read those values back, and writeToParcel writes them as
 * numbered fields inside a length-prefixed header. The nested Builder holds public fields with
 * defaults for six of the options.
 */
package app.location;

public final class CurrentLocationRequest extends app.location.ParcelableBase {
    /**
     * Android reads instances back from a Parcel through a public static field named CREATOR, so
     * this field must keep that name.
     */
    public static final android.os.Parcelable.Creator<app.location.CurrentLocationRequest> CREATOR = new app.location.CurrentLocationRequestCreator();
    private final long maxAgeMillis;
    private final int granularity;
    private final int priority;
    private final long durationMillis;
    private final boolean bypass;
    private final int type;
    private final java.lang.String moduleId;
    private final android.os.WorkSource workSource;
    private final app.location.ClientIdentity impersonation;

    /**
     * Stores each argument as given. Apart from the module-id check, no value is range-checked,
     * and the three reference fields accept null.
     */
    public CurrentLocationRequest(long maxAgeMillis, int granularity, int priority, long durationMillis, boolean bypass, int type, java.lang.String moduleId, android.os.WorkSource workSource, app.location.ClientIdentity impersonation) {
        // A module id is not accepted on API 30 and above
        if (android.os.Build.VERSION.SDK_INT >= 30 && moduleId != null) {
            throw new java.lang.IllegalArgumentException();
        }
        this.maxAgeMillis = maxAgeMillis;
        this.granularity = granularity;
        this.priority = priority;
        this.durationMillis = durationMillis;
        this.bypass = bypass;
        this.type = type;
        this.moduleId = moduleId;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }

    @java.lang.Override
    public boolean equals(@androidx.annotation.Nullable java.lang.Object other) {
        if (!(other instanceof app.location.CurrentLocationRequest)) {
            return false;
        } else {
            app.location.CurrentLocationRequest request = (app.location.CurrentLocationRequest) other;
            // Nullable fields are compared with Objects.equals, so two requests that both leave
            // moduleId, workSource or impersonation null still count as equal.
            return  (this.maxAgeMillis == request.maxAgeMillis && this.granularity == request.granularity && this.priority == request.priority && this.durationMillis == request.durationMillis && this.bypass == request.bypass && this.type == request.type && java.util.Objects.equals(this.moduleId, request.moduleId) && java.util.Objects.equals(this.workSource, request.workSource) && java.util.Objects.equals(this.impersonation, request.impersonation)) ;
        }
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes only the four numeric fields. This stays consistent with equals, because equal
        // requests also match on these four; requests that differ only in other fields simply
        // share a hash.
        return java.util.Arrays.hashCode(new java.lang.Object[] {Long.valueOf(this.maxAgeMillis), Integer.valueOf(this.granularity), Integer.valueOf(this.priority), Long.valueOf(this.durationMillis)});
    }

    @java.lang.Override
    public java.lang.String toString() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append("CurrentLocationRequest[");
        builder.append(PriorityUtil.priorityName(this.priority));
        // Long.MAX_VALUE marks an unset max age or duration, so that part is left out. For
        // example, the Builder's default max age never prints, while its 60000 ms duration prints
        // as ", duration=60000ms".
        if (this.maxAgeMillis != Long.MAX_VALUE) {
            builder.append(", maxAge=");
            DurationFormatter.formatDuration(this.maxAgeMillis, builder);
        }
        if (this.durationMillis != Long.MAX_VALUE) {
            builder.append(", duration=");
            builder.append(this.durationMillis);
            builder.append("ms");
        }
        // Zero granularity and zero type count as defaults and are omitted. So is a work source
        // for which WorkSourceUtilImpl.isEmpty returns true.
        if (this.granularity != 0) {
            builder.append(", ");
            builder.append(GranularityUtil.granularityName(this.granularity));
        }
        if (this.bypass) {
            builder.append(", bypass");
        }
        if (this.type != 0) {
            builder.append(", ");
            builder.append(SessionTypeUtil.typeName(this.type));
        }
        if (this.moduleId != null) {
            builder.append(", moduleId=");
            builder.append(this.moduleId);
        }
        if (!WorkSourceUtilImpl.isEmpty(this.workSource)) {
            builder.append(", workSource=");
            builder.append(this.workSource);
        }
        if (this.impersonation != null) {
            builder.append(", impersonation=");
            builder.append(this.impersonation);
        }
        builder.append(']');
        return builder.toString();
    }

    @java.lang.Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Object header: marker followed by a length placeholder that is filled in at the end
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // start points just past the placeholder, so start - 4 is where the body length is written
        // once every field is in place.
        int start = parcel.dataPosition();
        // Field headers hold the value size in the upper 16 bits and the field id in the lower 16 bits
        parcel.writeInt(524289);
        parcel.writeLong(this.maxAgeMillis);
        parcel.writeInt(262146);
        parcel.writeInt(this.granularity);
        parcel.writeInt(262147);
        parcel.writeInt(this.priority);
        parcel.writeInt(524292);
        parcel.writeLong(this.durationMillis);
        parcel.writeInt(262149);
        // The boolean goes out as a 4-byte int under field 5: 1 for true, 0 for false.
        parcel.writeInt(this.bypass ? 1 : 0);
        // Field 6 is written between fields 5 and 7, so the ids 1 to 9 appear in ascending order
        // along the stream.
        ParcelWriter.writeParcelable(parcel, 6, this.workSource, flags, false);
        parcel.writeInt(262151);
        parcel.writeInt(this.type);
        ParcelWriter.writeString(parcel, 8, this.moduleId, false);
        ParcelWriter.writeParcelable(parcel, 9, this.impersonation, flags, false);
        int end = parcel.dataPosition();
        // Seeks back to the placeholder, writes the body size, then returns to the end so later
        // writes continue after this object. A body ending 60 bytes after start stores 60.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public android.os.WorkSource getWorkSource() {
        return this.workSource;
    }

    public long getMaxAgeMillis() {
        return this.maxAgeMillis;
    }

    @java.lang.Deprecated
    @androidx.annotation.Nullable
    public java.lang.String getModuleId() {
        return this.moduleId;
    }

    public int getType() {
        return this.type;
    }

    public boolean isBypass() {
        return this.bypass;
    }

    public int getPriority() {
        return this.priority;
    }

    public long getDurationMillis() {
        return this.durationMillis;
    }

    public int getGranularity() {
        return this.granularity;
    }

    public static final class Builder {
        public long durationMillis;
        public int priority;
        public long maxAgeMillis;
        public java.lang.String moduleId;
        public android.os.WorkSource workSource;
        public app.location.ClientIdentity impersonation;

        /**
         * Defaults are a 60000 ms duration, priority 102, and a Long.MAX_VALUE max age that
         * toString treats as unset. The module id, work source and impersonation default to null.
         */
        public Builder() {
            this.durationMillis = 60000;
            this.priority = 102;
            this.maxAgeMillis = Long.MAX_VALUE;
            this.moduleId = null;
            this.workSource = null;
            this.impersonation = null;
        }
    }
}
