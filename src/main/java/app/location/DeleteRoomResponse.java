package app.location;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Future;

import com.google.common.io.ByteStreams;

/**
 * Fetches a single binary resource from a URL.
 */
public final class DeleteRoomResponse implements Closeable {

  /**
   * The maximum allowed image size in bytes. Responses with Content-Length above this limit will
   * not be fetched, and responses that exceed this limit will error while being fetched.
   */
  private static final int MAX_IMAGE_SIZE_BYTES = 1024 * 1024;

  final URL url;

  /**
   * Bitmap result associated with this download.
   */
  TaskResult<Bitmap> options;

  /**
   * Future of the running download; cancelled by {@link #close()}.
   */
  volatile Future<?> task;

  /**
   * Creates a new instance for the given address.
   *
   * @param gltfUri The address from which to obtain the image.
   * @return the new instance, or null if the address is empty or not a valid URL
   */
  public static DeleteRoomResponse create(String gltfUri) {
    // Null or empty input returns null instead of throwing, as does a malformed URL below.
    if(TextUtils.isEmpty(gltfUri)) return null;
    else {
      try {
        URL url = new URL(gltfUri);
        return new DeleteRoomResponse(url);
      }
      catch(MalformedURLException urlException) {
        return null;
      }
    }
  }

  private DeleteRoomResponse(URL url) {

    this.url = url;
  }

  final byte[] readBytes() throws IOException {
    URLConnection conn = url.openConnection();

    // An unknown length is reported as -1 and passes this check, so the limit is enforced again
    // after reading.
    if(conn.getContentLength() > MAX_IMAGE_SIZE_BYTES) throw new IOException(
            "Content-Length exceeds max size of "
                    + MAX_IMAGE_SIZE_BYTES);

    try(InputStream is = conn.getInputStream()) {
      // Read at most one byte past the limit so that an oversized image can be detected.
      byte[] imageBytes = ByteStreams.toByteArray(ByteStreams.limit(is, MAX_IMAGE_SIZE_BYTES + 1L));
      // The stream is capped at limit + 1 bytes, so reading 1048577 bytes proves the body was
      // larger than 1048576.
      if(imageBytes.length > MAX_IMAGE_SIZE_BYTES)
        throw new IOException("Image exceeds max size of "
                + MAX_IMAGE_SIZE_BYTES);
      return imageBytes;
    }
  }

  @Override
  public final void close() {
    // Requires task to have been assigned; true interrupts the download if it is already running.
    task.cancel(true);
  }
}
