package app.location;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes a buffer to a file, reporting failure as false
 */
public final class Places implements FileEncoder {

	@Override
	public final boolean encode(Object data, File file, GoogleSignInOptions options) {
		return writeBuffer((ByteBuffer) data, file);
	}

	private static boolean writeBuffer(ByteBuffer data, File file) {
		try {
			BufferFiles.writeToFile(data, file);
			return true;
		} catch (IOException e) {
			// Only an IOException turns into false. Other exceptions still propagate to the
			// caller.
			return false;
		}
	}
}
