package com.sendbird.calls.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CompressTest {
    @Test
    public void uncompressGivesBackTheCompressedDescription() {
        String sdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\n";
        String[] out = new String[2];
        ExtensionsKt.compress(sdp, compressed -> {
            out[0] = compressed;
            return kotlin.Unit.INSTANCE;
        });
        assertNotEquals(sdp, out[0]);
        ExtensionsKt.uncompress(out[0], uncompressed -> {
            out[1] = uncompressed;
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(sdp, out[1]);
    }
}
