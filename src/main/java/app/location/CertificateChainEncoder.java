/*
 * Builds ConnectionParams from a list of byte pairs. The pairs are flattened into one array of 2n
 * byte arrays, which is passed through ByteArrayUtil.convert and then
 * ConnectionParamsFactory.create. encode and encodeAll do exactly the same thing.
 */
package app.location;

import java.util.List;
import java.util.logging.Logger;

class CertificateChainEncoder {
    static {
        Logger.getLogger(CertificateChainEncoder.class.getName());
    }

    private CertificateChainEncoder() {
    }

    public static ConnectionParams encode(List<BytePair> list) {
        return ConnectionParamsFactory.create(flattenPairs(list));
    }

    public static ConnectionParams encodeAll(List<BytePair> list) {
        return ConnectionParamsFactory.create(flattenPairs(list));
    }

    // Writes each pair as two consecutive entries: first, then second.
    private static byte[][] flattenPairs(List<BytePair> list) {
        byte[][] parts = new byte[(list.size() << 1)][];
        int i = 0;
        for (BytePair pair : list) {
            int next = i + 1;
            parts[i] = pair.first.toByteArray();
            i = next + 1;
            parts[next] = pair.second.toByteArray();
        }
        return ByteArrayUtil.convert(parts);
    }
}
