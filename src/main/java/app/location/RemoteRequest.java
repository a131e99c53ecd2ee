/*
 * Runs one HTTP request per RemoteRequest on a background AsyncTask and hands a validated response
 * body to a ResponseListener on the main thread. The constructor picks the target address, stores
 * the request settings and, only when CurrencyUtils reports a network, starts a RequestTask with
 * that address. The task's request method adds package-identity headers, writes the JSON body for
 * POST and PUT, and returns the response text or null on any failure, publishing an HTTP status
 * for some failures so showError can show a message. handleResult then validates the text and
 * passes it on, while deactivate only stops the error messages.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

/**
 * One instance covers one request; its fields are read from the task's background and main-thread
 * callbacks through RemoteRequest.this.
 */
public final class RemoteRequest {

    /**
     * Used for network checks, package identity headers, string resources and message display.
     */
    private Context context;
    /**
     * Stays null when no network was found, because the constructor only assigns it in that case.
     */
    private ResponseListener callback;
    private String url;
    /**
     * Only serialised for POST and PUT requests, so it may be null for other methods.
     */
    private JSONObject body;
    /**
     * Passed back to the listener with each response; codes 82 and 83 also switch handleResult to
     * the triple-decode path.
     */
    private int requestType;
    /**
     * Starts true and only deactivate clears it; showError reads it to decide whether to show any
     * message.
     */
    private boolean active;
    /**
     * Written on the background thread after the response arrives and published from the
     * RuntimeException handler, so it holds 0 if no response code was read.
     */
    private int responseCode;
    /**
     * Passed directly to setRequestMethod; only "POST" and "PUT" cause a request body to be
     * written.
     */
    private String method;
    // Counters that only drive the branch checks in this class.
    private static int index = 0;
    private static int counter = 1;
    /**
     * Multiplied by each character's position in decodeString and XORed into that character.
     */
    private static final long keySeed = 2834131656632579988L;
    /**
     * Source characters for decodeString; its length bounds how many characters can be decoded.
     */
    private static final char[] keyChars = new char[]{};

    /**
     * The task receives the local url, so a server override from the system property reaches the
     * connection even though the field is set afterwards too.
     */
    public RemoteRequest(Context context, String url, JSONObject body, int requestType, ResponseListener callback, String method) {
        // The server setting, when given, takes each request to <address>/<request code>.
        String server = System.getProperty("driver.server");
        // With the property set to a base address and requestType 82, the request goes to that
        // base address followed by "/82", and the url argument is ignored.
        if (server != null) {
            url = server + "/" + requestType;
        }
        this.active = true;
        this.context = context;
        this.url = url;
        this.body = body;
        this.requestType = requestType;
        this.method = method;

        // Without a network neither the callback is stored nor the task started, so the listener
        // is never called for this instance; with a network each instance gets its own new
        // single-thread executor.
        if (CurrencyUtils.isNetworkAvailable(context)) {
            this.callback = callback;
            (new RequestTask())
                    .executeOnExecutor(Executors.newSingleThreadExecutor(), url);

            index = (counter + 125) % 128;
            if (index % 2 != 0) {

            }
        }
        index = (counter + 61) % 128;
        if (index % 2 == 0) {

        }
    }

    /**
     * Only suppresses error messages in showError; handleResult does not check active, so a valid
     * response still reaches the listener afterwards.
     */
    public final void deactivate() {
        index = (counter + 17) % 128;
        if (index % 2 == 0) {
        }
        this.active = false;
        counter = (index + 13) % 128;
        if (counter % 2 == 0) {
        }
    }

    // Returns the encoded digest of the package's first signing certificate, or null.
    @Nullable
    public static String getCertificate(
            @NonNull PackageManager packageManager,
            @NonNull String packageName) {
        // Any failure along the way (unknown package, no package info, null or empty signature
        // array, null first entry) yields null rather than an exception.
        index = (counter + 107) % 128;
        PackageInfo packageInfo;
        try {
            if (index % 2 != 0) {
                // 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures; the
                // other branch passes a different flag set.
                packageInfo = packageManager.getPackageInfo(packageName, 125);
            } else {
                packageInfo = packageManager.getPackageInfo(packageName, 64);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (packageInfo == null) {
            return null;
        }

        counter = (index + 111) % 128;
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }

        index = (counter + 73) % 128;
        if (signatures.length == 0) {
            return null;
        }

        index = (counter + 111) % 128;
        // Only the first signature is hashed, even when the package has several signers.
        return signatures[0] != null ? hashSignature(signatures[0]) : null;
    }

    /**
     * Hashes the raw certificate bytes and encodes the digest through ByteEncoding; a missing
     * digest algorithm gives null.
     */
    @Nullable
    private static String hashSignature(@NonNull Signature signature) {
        counter = (index + 75) % 128;
        if (counter % 2 == 0) {

        }
        byte[] signatureBytes = signature.toByteArray();

        try {
            // The digest algorithm name comes from decodeString; intern returns the canonical
            // String instance for that text.
            String algorithm = decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 4, ViewConfiguration.getMaximumDrawingCacheSize() >> 24, (char) TextUtils.getOffsetBefore("", 0)).intern();

            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[] digest = messageDigest.digest(signatureBytes);
            // The encoder receives the digest together with its length, so the whole digest array
            // is encoded.
            return ByteEncoding.getInstance().encoder().encode(digest, digest.length);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable can be rethrown
     * without a throws clause; the RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Decodes an embedded string from keyChars.
    private static String decodeString(int length, int offset, char key) {
        // Clamps length to 0 or more and to what remains after offset, so the loop never reads
        // past keyChars.
        length = Math.max(0, Math.min(length, keyChars.length - offset));
        // The loop index is a static field in AppRTCBluetoothManager, so concurrent calls must
        // hold its lock or they would overwrite each other's position.
        synchronized(AppRTCBluetoothManager.IconCompatParcelizer) {
            char[] chars = new char[length];
            AppRTCBluetoothManager.access$001 = 0;

            while(AppRTCBluetoothManager.access$001 < length) {
                // Each output character is keyChars[i + offset] XOR (i * keySeed) XOR key,
                // truncated to 16 bits; at i = 0 only the key is applied.
                chars[AppRTCBluetoothManager.access$001] = (char)((int)(keyChars[AppRTCBluetoothManager.access$001 + offset] ^ (long)AppRTCBluetoothManager.access$001 * keySeed ^ (long)key));
                        ++AppRTCBluetoothManager.access$001;
            }

            return new String(chars);
        }
    }

    /**
     * An inner class, so it reads and writes the owning RemoteRequest's fields; AsyncTask runs
     * doInBackground off the main thread and onPostExecute and onProgressUpdate on it.
     */
    private final class RequestTask extends AsyncTask<String, Integer, String> {
        private static int index = 1;
        private static int counter = 0;
        /**
         * The four 16-bit keys used by the block rounds in decodeText.
         */
        private static char keyA = '\u8981';
        private static char keyB = '\u2333';
        private static char keyC = '\uca0a';
        private static char keyD = '\u30e3';

        /**
         * The executor passes the constructor's url as params[0]; anything escaping request is
         * rethrown unchanged through sneakyThrow instead of being wrapped.
         */
        @Nullable
        @Override
        protected String doInBackground(@NonNull String... params) {
            try {
                index = (counter + 99) % 128;
                String response = this.request(params);
                index = (counter + 59) % 128;
                return response;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Runs on the main thread with request's result, which is null after any handled failure.
         */
        @Override
        protected void onPostExecute(String param) {
            index = (counter + 115) % 128;
            if (index % 2 != 0) {

            }
            this.handleResult(param);

            counter = (index + 63) % 128;
            if (counter % 2 != 0) {

            }
        }

        /**
         * Receives the status codes published by request, 408 on timeout or the stored response
         * code on a RuntimeException, and hands them to showError.
         */
        @Override
        protected final void onProgressUpdate(@NonNull Integer... values) {

            index = (counter + 77) % 128;
            if (index % 2 == 0) {
                this.showError(values);
                int length = ((Object[]) null).length;
            } else {
                this.showError(values);
            }

            counter = (index + 13) % 128;
            if (counter % 2 != 0) {

            }
        }

        /**
         * Every handled failure returns null and finally always disconnects, so the caller only
         * sees text for a 200 response.
         */
        @Nullable
        private String request(@NonNull String... request) {
            HttpURLConnection myConnection = null;

            try {
                // 10 is Thread.MAX_PRIORITY; the setting applies to the executor's worker thread,
                // which this task owns.
                Thread.currentThread().setPriority(10);
                URL url = new URL(request[0]);

                myConnection = (HttpURLConnection)url.openConnection();
                // Read timeout 50 s and connect timeout 60 s; either expiring raises
                // SocketTimeoutException, handled below as 408.
                myConnection.setReadTimeout(50000);
                myConnection.setConnectTimeout(60000);
                myConnection.setRequestProperty("X-TYPESENSE-API-KEY", "");

                String packageName = RemoteRequest.this.context.getPackageName();
                myConnection.setRequestProperty("X-Android-Package", packageName);
                // The certificate header can be null when getCertificate finds no usable
                // signature.
                myConnection.setRequestProperty("X-Android-Cert", RemoteRequest.getCertificate(RemoteRequest.this.context.getPackageManager(), packageName));

                myConnection.setRequestMethod(RemoteRequest.this.method);

                // For POST and PUT the body is sent; other methods skip this block and go straight
                // to reading the response code.
                if (TextUtils.equals(RemoteRequest.this.method, "POST") || TextUtils.equals(RemoteRequest.this.method, "PUT")) {
                    myConnection.setDoOutput(true);
                    myConnection.setDoInput(true);

                    String payload = RemoteRequest.this.body.toString();

                    // The declared length and the written bytes both come from payload.getBytes(),
                    // so they match; a mismatch would make the stream fail on close.
                    myConnection.setFixedLengthStreamingMode(payload.getBytes().length);

                    myConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    myConnection.setUseCaches(false);
                    myConnection.connect();

                    DataOutputStream os = new DataOutputStream(myConnection.getOutputStream());
                    os.write(payload.getBytes());
                    os.flush();
                    os.close();
                }

                // The code is stored on the outer object before the check so the RuntimeException
                // handler can publish it.
                RemoteRequest.this.responseCode = myConnection.getResponseCode();
                if (RemoteRequest.this.responseCode != HttpURLConnection.HTTP_OK) {
                    throw new RequestErrors.HttpStatusException("Your HTTP Connection is not OK");
                }

                // Only a 200 response reaches this read; the body is joined by readStream.
                String response = readStream(myConnection.getInputStream());
                counter = (index + 9) % 128;
                return response;
            } catch (MalformedURLException | UnsupportedEncodingException | ProtocolException e) {
                // These setup errors publish nothing, so no message is shown and the listener gets
                // nothing.
                if (myConnection != null) {
                    index = (counter + 33) % 128;
                }
                return null;
            } catch (SocketTimeoutException ex) {
                // 408 has no case in showError, so a timeout only hides the progress indicator.
                this.publishProgress(408);
                if (myConnection != null) {
                    counter = (index + 51) % 128;
                    if (counter % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                return null;
            } catch (SSLHandshakeException e) {
                // A failed TLS handshake is checked against network time, since a wrong device
                // clock can cause certificate checks to fail.
                if (ClockHelper.hasNetworkTime()) {
                    // Both times are formatted to the minute, so device 10:05 PM against network
                    // 10:07 PM differs and shows the message, while seconds-only differences
                    // inside one minute do not.
                    SimpleDateFormat dateFormatter = new SimpleDateFormat(
                            "yyyy-MM-dd h:mm a", Locale.getDefault());
                    String result = dateFormatter.format(Calendar.getInstance()
                            .getTime());

                    // The device clock differs from the network time.
                    if (!result.equals(dateFormatter.format(ClockHelper.getNetworkTime()))) {
                        // The request runs on a worker thread, so showing the message is posted to
                        // the main looper; result is the device time shown next to the error text.
                        new Handler(Looper.getMainLooper())
                                .post(
                                        new Runnable() {
                                            private static int index = 1;
                                            private static int counter = 0;

                                            @Override
                                            public final void run() {
                                                CurrencyUtils.showMessage(context.getResources().getString(
                                                                R.string.error_not_correct_clock)
                                                                + " "
                                                                + result,
                                                        context
                                                );
                                                index = (counter + 63) % 128;
                                                if (index % 2 != 0) {

                                                }
                                            }
                                        }
                                );
                    }
                } else {
                    // Without a network time there is nothing to compare, so the generic SSL error
                    // is shown instead.
                    CurrencyUtils.showSslError(RemoteRequest.this.context);
                }
                return null;
            } catch (IOException e) {
                // Other I/O failures, such as a refused connection, return null without publishing
                // a status.
                if (myConnection != null) {
                    index = (counter + 21) % 128;
                    if (index % 2 != 0) {

                    }
                }
                return null;
            } catch (RuntimeException e) {
                // Publishing the stored code lets showError map, for example, 404 or 500 to its
                // message; if no code had been read the value is 0 and only the progress indicator
                // is hidden.
                this.publishProgress(
                        RemoteRequest.this.responseCode
                );
                return null;
            } catch (OutOfMemoryError ex3) {
                // An out-of-memory error while reading a large body also ends in null.
                ex3.getMessage();
                return null;
            } finally {
                if (myConnection != null) {
                    myConnection.disconnect();
                }
            }
        }

        /**
         * Always hides progress; messages appear only while the request is active and only for
         * 404, 413, 500, 503 and 504.
         */
        private void showError(@NonNull Integer... values) {
            counter = (index + 27) % 128;
            if (counter % 2 != 0) {

            }
            super.onProgressUpdate(values);
            CurrencyUtils.hideProgress();
            if (RemoteRequest.this.active) {
                // Values come from publishProgress with one code each, so only values[0] is read.
                switch (values[0]) {
                    case 404:
                        CurrencyUtils.showMessage(RemoteRequest.this.context.getString(R.string.error_request_not_found), RemoteRequest.this.context);
                        return;
                    case 413:
                        CurrencyUtils.showMessage(RemoteRequest.this.context.getString(R.string.error_request_payload_too_large), RemoteRequest.this.context);
                        counter = (index + 75) % 128;
                        return;
                    default:
                        counter = (index + 105) % 128;
                        if (counter % 2 == 0) {
                        }
                        switch (values[0]) {
                            case 500:
                                CurrencyUtils.showMessage(RemoteRequest.this.context.getString(R.string.error_internal_server), RemoteRequest.this.context);
                                return;
                            default:
                                counter = (index + 27) % 128;
                                switch (values[0]) {
                                    case 503:
                                        CurrencyUtils.showMessage(RemoteRequest.this.context.getString(R.string.error_service_unavailable), RemoteRequest.this.context);
                                        return;
                                    case 504:
                                        CurrencyUtils.showMessage(RemoteRequest.this.context.getString(R.string.error_gateway_timeout), RemoteRequest.this.context);
                                        return;
                                    default:
                                        // Any other code, including 408 and 0, shows no message.
                                        return;
                                }
                        }
                }
            }
        }

        /**
         * Requests of type 82 or 83 decode the body three times before validating it; all others
         * validate it as received, and the listener only gets text that passes isValid.
         */
        private void handleResult(@Nullable String data) {
            super.onPostExecute(data);
            if (RemoteRequest.this.requestType == 83 || RemoteRequest.this.requestType == 82) {
                // The decoded text, not the raw body, is what the listener receives for these two
                // types.
                String result = CurrencyUtils.decode(CurrencyUtils.decode(CurrencyUtils.decode(data)));
                if (DateFormats.getInstance().isValid(result)) {
                    counter = (index + 63) % 128;
                    if (RemoteRequest.this.callback != null) {
                        counter = (index + 107) % 128;
                        if (counter % 2 != 0) {
                            RemoteRequest.this.callback.onResponse(result, RemoteRequest.this.requestType);
                            int length = ((Object[]) null).length;
                        } else {
                            RemoteRequest.this.callback.onResponse(result, RemoteRequest.this.requestType);
                        }

                        counter = (index + 57) % 128;
                        if (counter % 2 != 0) {

                        }
                    }
                }
            } else if (DateFormats.getInstance().isValid(data) && RemoteRequest.this.callback != null) {
                // The listener gets the raw body together with the request type it was created
                // with.
                RemoteRequest.this.callback.onResponse(data, RemoteRequest.this.requestType);
                index = (counter + 97) % 128;
                if (index % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        /**
         * readLine strips line endings and lines are appended directly, so a body "a\nb" comes
         * back as "ab".
         */
        @NonNull
        private static String readStream(@NonNull InputStream inputStream) {
            // InputStreamReader with no charset uses the platform default to decode the bytes.
            BufferedReader inReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();

            try {
                while (true) {
                    String line;
                    if ((line = inReader.readLine()) != null) {
                        index = (counter + 17) % 128;
                        builder.append(line);
                        if (index % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }

                        index = (counter + 3) % 128;
                        if (index % 2 != 0) {

                        }
                        continue;
                    }
                    break;
                }
            } catch (IOException e) {
                // Whatever was read before the failure is returned.
            } finally {
                if (inputStream != null) {
                    try {
                        counter = (index + 73) % 128;
                        inputStream.close();
                        if (counter % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    } catch (IOException ignored) {

                    }
                }
            }
            // An empty body, or a failure before the first line, gives an empty string rather than
            // null.
            return builder.toString();
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T)throwable;
        }

        // Decodes an embedded string, two chars per block, with the keys above.
        private static String decodeText(int length, char[] encoded) {
            // Position is a static field in BlockDecodeState, so the lock keeps concurrent calls
            // from sharing it.
            synchronized(BlockDecodeState.lock) {
                char[] decoded = new char[encoded.length];
                BlockDecodeState.position = 0;
                // Characters are processed in pairs, so encoded must have an even length or the
                // second read runs past the end.
                char[] block = new char[2];

                int sum;
                while(BlockDecodeState.position < encoded.length) {
                    block[0] = encoded[BlockDecodeState.position];
                    block[1] = encoded[BlockDecodeState.position + 1];
                    // Each pair runs 16 rounds; sum starts at 58224 and falls by 40503 per round,
                    // with each half updated from the other and two keys.
                    sum = 58224;

                    int round;
                    for(round = 0; round < 16; ++round) {
                        block[1] -= sum + block[0] ^ (block[0] << 4) + keyD ^ (block[0] >>> 5) + keyC;
                        block[0] -= sum + block[1] ^ (block[1] << 4) + keyA ^ (block[1] >>> 5) + keyB;
                        sum -= 40503;
                    }

                    decoded[BlockDecodeState.position] = block[0];
                    decoded[BlockDecodeState.position + 1] = block[1];
                    BlockDecodeState.position += 2;
                }

                // The full array is decoded but only the first length characters are returned, so
                // length must not exceed encoded.length.
                return new String(decoded, 0, length);
            }
        }
    }

    // Working state of the decoders above, guarded by each holder's lock.
    static final class AppRTCBluetoothManager {
        /**
         * Lock object that decodeString holds while using access$001.
         */
        static final Object IconCompatParcelizer = new Object();
        /**
         * Loop position shared by decodeString calls; valid only while the lock above is held.
         */
        static int access$001;
    }

    /**
     * Holds the lock and shared block position for decodeText.
     */
    static final class BlockDecodeState {
        static final Object lock = new Object();
        /**
         * Advances by two per block and is reset to 0 at the start of each decodeText call.
         */
        static int position;
    }
}
