/*
 * Holds one call log record (number, name, type, time, read flag, location, data usage, duration
 * and three attachments) and writes it into a Parcel as numbered fields. A copy constructor
 * duplicates another entry field by field.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallLogEntry
    extends ParcelableBase
{
    public static final Parcelable.Creator<CallLogEntry> CREATOR = new CallLogEntryCreator();

    public String number;

    public String name;

    public CallType type;

    public long date;

    public boolean isRead;

    public String location;

    public CallAttachment contact;

    public long dataUsage;

    public CallAttachment photo;

    public long duration;

    public CallAttachment voicemail;

    CallLogEntry(
            String number, String name, CallType type, long date, boolean isRead,
            String location, CallAttachment contact, long dataUsage,
            CallAttachment photo, long duration, CallAttachment voicemail)
    {
        this.number = number;
        this.name = name;
        this.type = type;
        this.date = date;
        this.isRead = isRead;
        this.location = location;
        this.contact = contact;
        this.dataUsage = dataUsage;
        this.photo = photo;
        this.duration = duration;
        this.voicemail = voicemail;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field numbers run from 2 to 12 in declaration order, and number 1 is never written, so
        // any reader keyed on these numbers must use the same mapping. Every field is written on
        // each call, whatever its value.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.number, false);
        ParcelWriter.writeString(parcel, 3, this.name, false);
        ParcelWriter.writeParcelable(parcel, 4, this.type, flags, false);
        ParcelWriter.writeLong(parcel, 5, this.date);
        ParcelWriter.writeBoolean(parcel, 6, this.isRead);
        ParcelWriter.writeString(parcel, 7, this.location, false);
        ParcelWriter.writeParcelable(parcel, 8, this.contact, flags, false);
        ParcelWriter.writeLong(parcel, 9, this.dataUsage);
        ParcelWriter.writeParcelable(parcel, 10, this.photo, flags, false);
        ParcelWriter.writeLong(parcel, 11, this.duration);
        ParcelWriter.writeParcelable(parcel, 12, this.voicemail, flags, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * The copy is shallow: the type and the three attachments are the same objects as in the
     * source, so changes to them show up in both entries.
     */
    CallLogEntry(CallLogEntry other) {
        // The null check runs before any field of the source is read.
        Utils.checkNotNull(other);
        this.number = other.number;
        this.name = other.name;
        this.type = other.type;
        this.date = other.date;
        this.isRead = other.isRead;
        this.location = other.location;
        this.contact = other.contact;
        this.dataUsage = other.dataUsage;
        this.photo = other.photo;
        this.duration = other.duration;
        this.voicemail = other.voicemail;
    }
}
