/*
 * A GZIP stream that switches its deflater to the highest compression level right after
 * construction, trading speed for smaller output.
 */
package com.sendbird.calls.internal.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

final class GZIPWithBestCompressionOutputStream extends GZIPOutputStream {
    public GZIPWithBestCompressionOutputStream(OutputStream out) throws IOException {
        super(out);

        if (def != null) {
            def.setLevel(Deflater.BEST_COMPRESSION);
        }
    }
}
