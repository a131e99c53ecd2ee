/*
 * Encoder that wraps an output stream in an encoding stream, with a name.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
    OutputStream encode(OutputStream out) throws IOException;

    String getName();
}
