/*
 * Callback contract that receives a Status from the SMS retriever service.
 */
package app.location;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SmsRetrieverResultCallback extends IInterface {
    void onResult(Status status);
}
