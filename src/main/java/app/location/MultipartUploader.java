package app.location;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public final class MultipartUploader {
    private final String boundary;
    private UploadCallback callback;
    private DataOutputStream outputStream;
    private HttpURLConnection connection;
    private Map<String, String> params;
    private File pictureFile;
    private int responseCode;
    private String label;
    private Context context;
    private int flags;

    public MultipartUploader(Context context, String url, Map<String, String> params, int flags, UploadCallback cb, File pictureFile) {
        // The boundary is made unique per instance from the current time in milliseconds. Every
        // part delimiter is "--" plus this value, and the closing delimiter also ends with "--".
        this.boundary = "*****" + Long.toString(System.currentTimeMillis()) + "*****";
        this.label = "Multipart";
        this.params = params;
        this.flags = flags;
        this.context = context;
        this.pictureFile = pictureFile;
        // With no network the callback stays null and no task starts, so the caller never hears
        // back, not even with a null result.
        if (CurrencyUtils.isNetworkAvailable(context)) {
            this.callback = cb;
            new UploadTask().execute(new String[]{url});
        }
    }

    final class UploadTask extends AsyncTask {
        private static char[] chars = {'b'};
        private MultipartUploader uploader;

        private UploadTask() {
            this.uploader = MultipartUploader.this;
        }

        @Override
        protected final Object doInBackground(Object[] objArr) {
            return upload((String[]) objArr);
        }

        @Override
        protected final void onPostExecute(Object obj) {
            onResult((String) obj);
        }

        @Override
        protected final void onProgressUpdate(Object[] objArr) {
            reportProgress((Integer[]) objArr);
        }

        private String upload(String... urls) {
            try {
                // 10 equals Thread.MAX_PRIORITY.
                Thread.currentThread().setPriority(10);
                URL url = new URL(urls[0]);
                this.uploader.connection = (HttpURLConnection) url.openConnection();
                // Both the connect and the read timeout are set, so a stalled server cannot block
                // the task forever.
                this.uploader.connection.setConnectTimeout(60000);
                this.uploader.connection.setReadTimeout(60000);
                this.uploader.connection.setRequestProperty("Accept", "application/json");
                this.uploader.connection.setRequestProperty("Content-type", "multipart/form-data; boundary=" + this.uploader.boundary);
                this.uploader.connection.setDoInput(true);
                this.uploader.connection.setDoOutput(true);
                this.uploader.outputStream = new DataOutputStream(this.uploader.connection.getOutputStream());
                Iterator it = this.uploader.params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // The key is matched ignoring case, but addFilePart looks up the exact key
                    // "pictureData". A key in any other case therefore makes the file part fail
                    // and be skipped.
                    if (!((String) entry.getKey()).equalsIgnoreCase("pictureData")) {
                        addTextPart((String) entry.getKey(), (String) entry.getValue());
                    } else if (this.uploader.pictureFile == null) {
                        // without a given file the picture is read from the path in the parameters
                        if (!TextUtils.isEmpty((CharSequence) entry.getValue())) {
                            File e = new File((String) entry.getValue());
                            addFilePart((String) entry.getKey(), e);
                        }
                    } else {
                        addFilePart((String) entry.getKey(), this.uploader.pictureFile);
                    }
                }
                // The closing delimiter must be written after every part. Without the trailing
                // "--" the server cannot tell where the body ends.
                DataOutputStream dataOutputStream = this.uploader.outputStream;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("--");
                sb2.append(this.uploader.boundary);
                sb2.append("--");
                sb2.append("\r\n");
                dataOutputStream.writeBytes(sb2.toString());
                ResponseMessageHandler handler = new ResponseMessageHandler();
                // Asking for the response message is what sends the request, so all parts must
                // already be written by this point.
                String responseMessage = this.uploader.connection.getResponseMessage();
                if (responseMessage != null) {
                    handler.handle(responseMessage, responseMessage.getClass());
                } else {
                    handler.handleMissing(ResponseDefaults.MISSING_MESSAGE);
                }
                this.uploader.responseCode = this.uploader.connection.getResponseCode();
                // Only 200 counts as success. Every other code goes to the throw below.
                if (this.uploader.responseCode == 200) {
                    String readStream = MultipartUploader.readStream(this.uploader.connection.getInputStream());
                    if (this.uploader.connection != null) {
                        this.uploader.connection.disconnect();
                    }
                    return readStream;
                }
                throw new HttpErrors.StatusException("Your HTTP Connection is not OK");
            } catch (MalformedURLException | UnsupportedEncodingException | ProtocolException e3) {
                CurrencyUtils.hideProgress();
                if (this.uploader.connection != null) {
                    this.uploader.connection.disconnect();
                }
                return null;
            } catch (SocketTimeoutException e4) {
                // A timeout is reported as 408, which reportProgress handles by only hiding the
                // progress indicator.
                publishProgress(new Integer[]{Integer.valueOf(408)});
                CurrencyUtils.hideProgress();
                if (this.uploader.connection != null) {
                    this.uploader.connection.disconnect();
                }
                return null;
            } catch (IOException e5) {
                CurrencyUtils.hideProgress();
                if (this.uploader.connection != null) {
                    this.uploader.connection.disconnect();
                }
                return null;
            } catch (RuntimeException e6) {
                // At this point responseCode holds the last status read, or 0 if the request never
                // got that far. Zero matches no case in reportProgress and shows nothing.
                publishProgress(new Integer[]{Integer.valueOf(this.uploader.responseCode)});
                CurrencyUtils.hideProgress();
                if (this.uploader.connection != null) {
                    this.uploader.connection.disconnect();
                }
                return null;
            } catch (OutOfMemoryError e7) {
                e7.getMessage();
                CurrencyUtils.hideProgress();
                if (this.uploader.connection != null) {
                    this.uploader.connection.disconnect();
                }
                return null;
            } catch (Throwable th) {
                if (this.uploader.connection != null) {
                    this.uploader.connection.disconnect();
                }
                throw sneakyThrow(th);
            }
        }

        private void reportProgress(Integer... args) {
            super.onProgressUpdate(args);
            // Only the first published value is read.
            int intValue = args[0].intValue();
            if (intValue == 404) {
                CurrencyUtils.showMessage(this.uploader.context.getString(2131951819), this.uploader.context);
            } else if (intValue == 408) {
                CurrencyUtils.hideProgress();
            } else if (intValue == 413) {
                CurrencyUtils.hideProgress();
                CurrencyUtils.showMessage(this.uploader.context.getString(2131951821), this.uploader.context);
            } else if (intValue == 500) {
                CurrencyUtils.showMessage(this.uploader.context.getString(2131951822), this.uploader.context);
            } else {
                // Codes with no case here, for example 401, show no message.
                switch (intValue) {
                    case 502:
                        CurrencyUtils.showMessage(this.uploader.context.getString(2131951823), this.uploader.context);
                        break;
                    case 503:
                        CurrencyUtils.showMessage(this.uploader.context.getString(2131951824), this.uploader.context);
                        break;
                    case 504:
                        CurrencyUtils.showMessage(this.uploader.context.getString(2131951825), this.uploader.context);
                        break;
                }
            }
        }

        /**
         * A null result means failure. The flags given to the constructor are passed back
         * unchanged so the caller can tell uploads apart.
         */
        private void onResult(String str) {
            if (this.uploader.callback != null) {
                this.uploader.callback.onUploadResult(str, this.uploader.flags);
            }
        }

        /**
         * A part is a delimiter line, then headers, a blank line, the value, and a CRLF. The next
         * delimiter relies on that final CRLF.
         */
        private void addTextPart(String str, String str2) {
            try {
                this.uploader.outputStream.writeBytes("--" + this.uploader.boundary + "\r\n");
                this.uploader.outputStream.writeBytes("Content-Disposition: form-data; name=\"" + str + "\"\r\n");
                this.uploader.outputStream.writeBytes("Content-Type: text/plain\r\n");
                this.uploader.outputStream.writeBytes("\r\n");
                this.uploader.outputStream.writeBytes(str2);
                this.uploader.outputStream.writeBytes("\r\n");
                this.uploader.outputStream.flush();
            } catch (IOException unused) {
                // a part that cannot be written is skipped
            }
        }

        private void addFilePart(String str, File file) throws IOException {
            FileInputStream fileInputStream = null;
            try {
                // The filename is the last piece of the "pictureData" parameter after splitting,
                // even when a separate pictureFile is used. If that parameter is absent, the
                // exception is caught and the whole part is skipped. Bytes already written before
                // a failure stay in the body.
                String[] split = ((String) this.uploader.params.get("pictureData")).split(UploadTask.scramble(false, new int[]{0, 1, 149, 0}, new byte[]{0}).intern());
                int length = split.length;
                fileInputStream = new FileInputStream(file);
                this.uploader.outputStream.writeBytes("--" + this.uploader.boundary + "\r\n");
                this.uploader.outputStream.writeBytes("Content-Disposition: form-data; name=\"" + str + "\"; filename=\"" + split[length - 1] + "\"\r\n");
                this.uploader.outputStream.writeBytes("Content-Transfer-Encoding: binary\r\n");
                this.uploader.outputStream.writeBytes("\r\n");
                // The file is copied in 1024-byte chunks. read returns -1 at end of file, which
                // ends the loop.
                byte[] bArr = new byte[1024];
                int read = fileInputStream.read(bArr, 0, 1024);
                while (read > 0) {
                    this.uploader.outputStream.write(bArr, 0, read);
                    read = fileInputStream.read(bArr, 0, 1024);
                }
                // This CRLF separates the file bytes from the next delimiter.
                this.uploader.outputStream.writeBytes("\r\n");
            } catch (RuntimeException e) {
                // a part without the "pictureData" parameter is skipped; a file that cannot be read
                // or written fails the upload
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e2) {
                    }
                }
            }
        }

        /**
         * This lets a checked Throwable be thrown without declaring it. The return type only lets
         * callers write "throw".
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
            throw (T) th;
        }

        // Builds a string from the packed character table
        private static String scramble(boolean z, int[] iArr, byte[] bArr) {
            // It takes iArr[1] chars starting at offset iArr[0] of chars. If bArr is given, each
            // char becomes twice itself plus its bArr bit, minus the previous result. The array is
            // then rotated left by iArr[3], reversed if z is set, and finally reduced by iArr[2].
            // bArr must have at least iArr[1] entries, and the offset plus the count must fit
            // inside chars.
            String str;
            // The loop index is a shared static field, so concurrent calls must hold the lock.
            synchronized (ScrambleState.LOCK) {
                int i2 = iArr[0];
                int i3 = iArr[1];
                int i4 = iArr[2];
                int i5 = iArr[3];
                char[] cArr = chars;
                char[] cArr2 = new char[i3];
                System.arraycopy(cArr, i2, cArr2, 0, i3);
                if (bArr != null) {
                    char[] cArr3 = new char[i3];
                    ScrambleState.index = 0;
                    char c = 0;
                    while (ScrambleState.index < i3) {
                        if (bArr[ScrambleState.index] == 1) {
                            cArr3[ScrambleState.index] = (char) (((cArr2[ScrambleState.index] << 1) + 1) - c);
                        } else {
                            cArr3[ScrambleState.index] = (char) ((cArr2[ScrambleState.index] << 1) - c);
                        }
                        c = cArr3[ScrambleState.index];
                        ScrambleState.index++;
                    }
                    cArr2 = cArr3;
                }
                // For a rotation of 1 over "xyz" the result is "yzx".
                if (i5 > 0) {
                    char[] cArr4 = new char[i3];
                    System.arraycopy(cArr2, 0, cArr4, 0, i3);
                    int i6 = i3 - i5;
                    System.arraycopy(cArr4, 0, cArr2, i6, i5);
                    System.arraycopy(cArr4, i5, cArr2, 0, i6);
                }
                if (z) {
                    char[] cArr5 = new char[i3];
                    ScrambleState.index = 0;
                    while (ScrambleState.index < i3) {
                        cArr5[ScrambleState.index] = cArr2[(i3 - ScrambleState.index) - 1];
                        ScrambleState.index++;
                    }
                    cArr2 = cArr5;
                }
                if (i4 > 0) {
                    ScrambleState.index = 0;
                    while (ScrambleState.index < i3) {
                        cArr2[ScrambleState.index] = (char) (cArr2[ScrambleState.index] - iArr[2]);
                        ScrambleState.index++;
                    }
                }
                str = new String(cArr2);
            }
            return str;
        }
    }

    /**
     * Lines are joined with their line breaks removed, so "a\nb" becomes "ab". A read failure
     * returns the text read so far, and the stream is always closed.
     */
    private static String readStream(InputStream inputStream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        try {
            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                sb.append(readLine);
            }
        } catch (IOException unused) {
            // keep whatever was read before the failure
        } finally {
            try {
                inputStream.close();
            } catch (IOException unused) {
            }
        }
        return sb.toString();
    }
}
