/*
 * Writes an object to a Writer, or encodes it as a string.
 */
package app.location;

import java.io.IOException;
import java.io.Writer;

public interface UploadLogsRequest {
    void write(Object obj, Writer writer) throws IOException;

    String encode(Object obj);
}
