/*
 * Stand-in for Google Play services' Status: a status code, its message and the PendingIntent that resolves it;
 * it travels in a Parcel (code, message, resolution) as the binder callbacks hand it on.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source.readInt(), source.readString(), PendingIntent.readPendingIntentOrNullFromParcel(source));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int initViewTreeOwners;
    public final PendingIntent addContentView;
    public final String statusMessage;

    public Status(int statusCode, PendingIntent resolution) {
        this(statusCode, null, resolution);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    private Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.initViewTreeOwners = statusCode;
        this.statusMessage = statusMessage;
        this.addContentView = resolution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Plain code, message, intent order; the real Status uses the Play services parcel format
        // instead.
        dest.writeInt(initViewTreeOwners);
        dest.writeString(statusMessage);
        PendingIntent.writePendingIntentOrNullToParcel(addContentView, dest);
    }
}
