/*
 * A closeable source that reads up to byteCount bytes into an okio Buffer.
 */
package app.location;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;

public interface LogSource extends Closeable {

  long readInto(Buffer sink, long byteCount);

  @Override
  void close() throws IOException;
}
