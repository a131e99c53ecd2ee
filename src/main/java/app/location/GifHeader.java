/*
 * Groups several nested types around GIF parsing and image loading. GifHeader itself holds a
 * response status code, header list, content length and input stream, and ImageTargetFactory
 * creates an ImageLoader from its arguments. GifHeaderParser walks a ByteBuffer of GIF content
 * blocks and records what it finds in a shared GifHeaderInfo. A graphic control extension starts a
 * GifFrame, and the following image descriptor completes it and appends it to the frame list. Any
 * failed read sets status to 1, which stops parsing.
 */
package app.location;

import android.content.Context;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class GifHeader {
    public final int statusCode;
    public final List<HttpHeader> headers;
    public final int contentLength;
    public final InputStream content;
    public final byte[] contentBytes;

    /**
     * Builds a header-only instance: contentLength becomes -1 and content null.
     */
    public GifHeader(int statusCode, List<HttpHeader> headers) {
        this(statusCode, headers, -1, null);
    }

    public GifHeader(int statusCode, List<HttpHeader> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
        // Both constructors leave contentBytes null, so a body is only reachable through content.
        this.contentBytes = null;
    }

    public static final class ImageTargetFactory implements RequestRetriever.Factory {
        public ImageTargetFactory() {
        }

        /**
         * Each call creates a new ImageLoader from the given Glide instance, lifecycle, options
         * and context; nothing is cached or reused.
         */
        @Override
        public final ImageRequestManager build(com.bumptech.glide.Glide glide, final ImageLifecycle model,
                                      RequestTreeNode requestOptions, Context context) {
            ImageRequestManager ret;
            ret = new ImageLoader(glide, model, requestOptions, context);
            return ret;
        }
    }

    public static final class GifHeaderInfo {
        public int width;
        public int height;
        public boolean globalColorTableFlag;
        public int colorTableSize;
        public int bgColorIndex;
        public int pixelAspectRatio;
        /**
         * Stays null until a caller stores a table, for example one returned by readColorTable.
         */
        public int[] globalColorTable = null;
        // 0 while parsing goes well, 1 once the data turned out to be broken or truncated.
        public int status = 0;
        public int frameCount = 0;
        /**
         * Filled by readContents in the order image descriptors appear, and frameCount is
         * incremented alongside each add.
         */
        public final List<GifFrame> frames = new ArrayList<>();

        /**
         * Frame being built: set by a graphic control extension and completed by the image
         * descriptor that follows it.
         */
        GifFrame currentFrame;
    }

    public static final class GifMarker {

    }

    /**
     * Simple bean class for holder specific gif image data.
     */
    public static final class GifFrame {
        GifFrame() {
        }

        /**
         * Disposal method taken from bits 2 to 4 of the control packed byte; the parser turns 0
         * into 1.
         */
        public int disposal;
        /**
         * Delay in milliseconds, computed as the hundredths-of-a-second field times ten.
         */
        public int delayMs;
        public int transparentIndex;
        public int[] localColorTable;
        public boolean transparent;
        public int x;
        public int y;
        public int width;
        public int height;
        public boolean interlace;
        /**
         * Buffer position just after the descriptor and any local color table, where the frame's
         * image data begins.
         */
        public int index;
    }

    /**
     * Both buffer and headerInfo must be set before any read; every method reads from buffer's
     * current position and moves it forward.
     */
    public static final class GifHeaderParser {
        private final static int MAX_BLOCK_SIZE = 256;
        /**
         * A sub-block length comes from one unsigned byte, at most 255, so 256 bytes always hold a
         * whole sub-block.
         */
        public final byte[] block = new byte[MAX_BLOCK_SIZE];

        /**
         * Length of the most recent sub-block read by readBlock; 0 marks the block terminator.
         */
        public int blockSize = 0;
        public ByteBuffer buffer;
        public GifHeaderInfo headerInfo;


        /**
         * Returns the next byte as 0 to 255. On any exception it sets status to 1 and returns 0,
         * so the block loops that stop on a zero length also end.
         */
        public int readByte() {
            int curByte = 0;
            try {
                curByte = buffer.get() & 0xFF;
            } catch (Exception e) {
                headerInfo.status = 1;
            }
            return curByte;
        }

        private void readBlock() {
            blockSize = readByte();
            if (blockSize > 0) {
                int n = 0;
                try {
                    int count;
                    while (n < blockSize) {
                        count = blockSize - n;
                        // Copies every remaining byte of the sub-block in one bulk get; if fewer
                        // bytes remain, the get throws and status becomes 1.
                        buffer.get(block, n, count);

                        n += count;
                    }
                } catch (Exception e) {
                    headerInfo.status = 1;
                }
            }
        }

        /**
         * Reads color table as 256 RGB integer values
         *
         * @param ncolors int number of colors to read
         * @return int array containing 256 colors (packed ARGB with full alpha)
         */
        public int[] readColorTable(int ncolors) {
            // Each color takes three bytes (red, green, blue), so 16 colors read 48 bytes.
            int nbytes = 3 * ncolors;
            int[] tab = null;
            byte[] c = new byte[nbytes];

            try {
                buffer.get(c);
                // Max size to avoid bounds checks.
                tab = new int[256];
                int i = 0;
                int j = 0;
                while (i < ncolors) {
                    int r = c[j++] & 0xFF;
                    int g = c[j++] & 0xFF;
                    int b = c[j++] & 0xFF;
                    // Packs an opaque ARGB value: r=0x12, g=0x34, b=0x56 gives 0xFF123456.
                    tab[i++] = 0xFF000000 | (r << 16) | (g << 8) | b;
                }
            } catch (BufferUnderflowException e) {
                // The underflow can only come from the bulk get, before tab is assigned, so null
                // is returned here.
                headerInfo.status = 1;
            }

            return tab;
        }

        /**
         * Main file parser. Reads GIF content blocks.
         */
        public void readContents() {
            // Read GIF file content blocks.
            boolean done = false;
            // Runs until the trailer byte, or until a failed read or an unknown byte has set
            // status to a nonzero value.
            while (!(done || headerInfo.status != 0 || headerInfo.frameCount > Integer.MAX_VALUE)) {
                // Expects the buffer to sit at a content block; any byte other than the three
                // handled here ends parsing with status 1.
                switch (readByte()) {
                    case 0x2C: // Image separator
                        // Keep the frame started by a graphic control extension, if there was one.
                        if (headerInfo.currentFrame == null) {
                            headerInfo.currentFrame = new GifFrame();
                        }
                        // Each of the four fields is a two-byte short read in the buffer's byte
                        // order.
                        headerInfo.currentFrame.x = buffer.getShort();
                        headerInfo.currentFrame.y = buffer.getShort();
                        headerInfo.currentFrame.width = buffer.getShort();
                        headerInfo.currentFrame.height = buffer.getShort();

                        int packed = readByte();
                        boolean localColorTableFlag = (packed & 0x80) != 0; // 1 - local color table flag
                        // The low three bits n give 2^(n+1) colors: 0b011 gives 16, and the
                        // maximum 0b111 gives 256, which fits readColorTable's table.
                        int localColorTableSize = (int) Math.pow(2, (packed & 0x07) + 1);
                        headerInfo.currentFrame.interlace = (packed & 0x40) != 0; // 2 - interlace flag
                        if (localColorTableFlag) {
                            headerInfo.currentFrame.localColorTable = readColorTable(localColorTableSize);
                        } else {
                            headerInfo.currentFrame.localColorTable = null;
                        }

                        // Save this as the decoding position pointer
                        headerInfo.currentFrame.index = buffer.position();

                        // Skip all remaining data in this block
                        readByte();
                        // The preceding readByte consumed the LZW minimum code size; skip then
                        // passes every image data sub-block up to and including the zero
                        // terminator.
                        skip();
                        // A frame whose data ran out is neither counted nor added.
                        if (headerInfo.status != 0) {
                            return;
                        }

                        headerInfo.frameCount++;

                        // Add the frame to the list
                        headerInfo.frames.add(headerInfo.currentFrame);
                        break;
                    case 0x21: // Extension introducer
                        switch (readByte()) { // Extension label.
                            case 0xF9: // Graphic control extension
                                // Start a new frame block
                                headerInfo.currentFrame = new GifFrame();
                                readByte(); // Skip block size
                                packed = readByte();
                                // Bits 2 to 4 of the packed byte: 0x08 gives (0x08 & 0x1c) >> 2 =
                                // 2, and an unspecified 0 becomes 1.
                                headerInfo.currentFrame.disposal = (packed & 0x1c) >> 2;
                                if (headerInfo.currentFrame.disposal == 0) {
                                    headerInfo.currentFrame.disposal = 1;
                                }

                                headerInfo.currentFrame.transparent = (packed & 1) != 0;
                                short delayInHundredthsOfASecond = buffer.getShort();
                                // Values below 2, including negatives from the signed short,
                                // become 10, so such a frame lasts 100 ms; a stored 5 gives 50 ms.
                                if (delayInHundredthsOfASecond < 2) {
                                    delayInHundredthsOfASecond = 10;
                                }
                                headerInfo.currentFrame.delayMs = delayInHundredthsOfASecond * 10;
                                headerInfo.currentFrame.transparentIndex = readByte();
                                readByte(); // Skip block terminator
                                break;
                            case 0xFF: // Application extension
                                // Reads the first sub-block, the application identifier, into
                                // block; its first 11 bytes are compared below.
                                readBlock();
                                StringBuilder app = new StringBuilder();
                                for (int i = 0; i < 11; i++) {
                                    app.append((char) block[i]);
                                }
                                if (app.toString().equals("NETSCAPE2.0")) {
                                    // For the NETSCAPE2.0 identifier the remaining sub-blocks are
                                    // copied one by one into block; other identifiers are skipped
                                    // without copying.
                                    readAllBlocks();
                                } else {
                                    // Don't care.
                                    skip();
                                }
                                break;
                            case 0x01: // Plain text extension
                            case 0xFE: // Comment extension
                            default:
                                // Plain text, comment and unknown extensions are passed over
                                // sub-block by sub-block.
                                skip();
                        }
                        break;
                    case 0x3B: // Trailer
                        done = true;
                        break;
                    default:
                        headerInfo.status = 1;
                        break;
                }
            }
        }

        /**
         * Reads variable length blocks until a zero length block or an error.
         */
        private void readAllBlocks() {
            // Stops on a zero-length block or a failed read, because a failed read leaves
            // blockSize at 0.
            do {
                readBlock();
            } while ((blockSize > 0) && (headerInfo.status == 0));
        }

        /**
         * Skips variable length blocks up to and including next zero length block.
         */
        private void skip() {
            int blockSize;
            do {
                // Moves past each sub-block by its length, clamped to the limit; at the limit the
                // next readByte fails, sets status 1 and returns 0, which ends the loop.
                blockSize = readByte();
                ((Buffer) buffer).position(Math.min(buffer.position() + blockSize, buffer.limit()));
            } while (blockSize > 0);
        }

    }

    /**
     * Holds static, mutable int constants and int arrays; no shown code reads or changes them.
     */
    public static final class Styleable {
        public static int typeA = 2;
        public static int typeB;
        public static int typeC = 3;
        public static int typeD;
        public static int typeE = 1;
        public static int typeF = 3;
        public static int typeG = 4;
        public static int typeH;
        public static int typeI = 2;
        public static int typeJ = 1;

        public static int[] ATTRS_A = {2130969835, 2130969836, 2130969838, 2130969841};

        public static int[] ATTRS_B = {2130969837, 2130969839, 2130969842, 2130969843, 2130969844};

        public static int[] ATTRS_C = {2130969840};
    }

}
