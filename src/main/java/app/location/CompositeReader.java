/*
 * Decodes an Aztec symbol from a binary image by detecting it on the image's black matrix and
 * handing the detection to AztecDecoder. The detector runs once with its flag false, and again
 * with it true only if that first pass threw. Corner points go to an optional point callback found
 * in the hints map. The decoded text, raw bytes and points are then packaged into a DecodeResult
 * with optional metadata.
 */
package app.location;

import java.util.List;
import java.util.Map;

public final class CompositeReader implements BarcodeReader {
    @Override
    public final DecodeResult decode(BinaryImage source) throws CodeNotFoundException, CodeFormatException {
        // Delegates with a null hints map, so no point callback is invoked.
        return this.decode(source, null);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final DecodeResult decode(BinaryImage source, Map<HintType, ?> map) throws CodeNotFoundException, CodeFormatException {
        // The black matrix is computed once and stored on the source, so later decodes of the same
        // image reuse it instead of binarizing again.
        if (source.matrix == null) {
            source.matrix = source.binarizer.blackMatrix();
        }
        BitGrid grid = source.matrix;
        AztecDetector detector = new AztecDetector(grid);
        DecodedContent content = null;
        CornerPoint[] points = null;
        CodeNotFoundException notFound;
        CodeFormatException formatError;
        try {
            // Both decode calls share one detector built over the same grid; only the flag differs
            // between passes.
            DetectionResult detection = detector.detect(false);
            points = detection.points;
            content = new AztecDecoder().decode(detection);
            // Clearing both error slots on success keeps them definitely assigned for the
            // second-pass check.
            notFound = null;
            formatError = null;
        } catch (CodeNotFoundException e) {
            notFound = e;
            formatError = null;
        } catch (CodeFormatException e) {
            formatError = e;
            notFound = null;
        }
        // Second pass with the detection flag set; an error from the first pass takes precedence.
        if (content == null) {
            try {
                DetectionResult detection = detector.detect(true);
                points = detection.points;
                content = new AztecDecoder().decode(detection);
            } catch (CodeNotFoundException | CodeFormatException e) {
                if (notFound != null) {
                    throw notFound;
                }
                if (formatError != null) {
                    throw formatError;
                }
                throw e;
            }
        }
        // The callback is looked up only when hints were given; every detected corner is reported
        // in array order.
        if (map != null) {
            PointCallback callback = (PointCallback) map.get(HintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                for (CornerPoint point : points) {
                    callback.onPointFound(point);
                }
            }
        }
        // The format is fixed to AZTEC; byte segments and the error-correction level are attached
        // only when the decoder produced them.
        DecodeResult result = new DecodeResult(content.text, content.rawBytes, points, CodeFormat.AZTEC, (byte) 0);
        List<byte[]> list = content.byteSegments;
        if (list != null) {
            result.putMetadata(MetadataType.BYTE_SEGMENTS, list);
        }
        String str = content.ecLevel;
        if (str != null) {
            result.putMetadata(MetadataType.ERROR_CORRECTION_LEVEL, str);
        }
        return result;
    }
}
