/*
 * Stand-in for Google Play services' Status: a status code and the PendingIntent that resolves it.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int initViewTreeOwners;
    public final PendingIntent addContentView;

    public Status(int statusCode, PendingIntent resolution) {
        this.initViewTreeOwners = statusCode;
        this.addContentView = resolution;
    }
}
