/*
 * Writes a value into a given context, possibly failing with IOException.
 */
package app.location;

import java.io.IOException;

public interface UploadLogsPushCommand<TValue, TContext> {
    void write(TValue value, TContext context) throws IOException;
}
