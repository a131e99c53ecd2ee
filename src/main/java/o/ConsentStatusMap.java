/*
 * Holds a status for each consent type, where any type never stored reads as UNSET. toString
 * encodes the map as the marker '1' followed by one code per type in values() order, and
 * fromString parses that form back. Status is stored either directly through put or through set,
 * which derives it from an integer source.
 */
package o;

import java.util.EnumMap;

final class ConsentStatusMap {
    private final EnumMap<getRelayProtocol$calls_release.write, getCustomItems> statuses = new EnumMap<getRelayProtocol$calls_release.write, getCustomItems>(
            getRelayProtocol$calls_release.write.class);

    public final getCustomItems get(getRelayProtocol$calls_release.write type) {
        getCustomItems v = statuses.get(type);
        // A missing entry is reported as UNSET rather than null, so callers never see null.
        return v == null ? getCustomItems.UNSET : v;
    }

    public static ConsentStatusMap fromString(String str) {
        EnumMap<getRelayProtocol$calls_release.write, getCustomItems> map = new EnumMap<getRelayProtocol$calls_release.write, getCustomItems>(
                getRelayProtocol$calls_release.write.class);
        // Input too short to hold the marker plus one code per type, or not starting with '1',
        // yields an empty map where every type reads as UNSET.
        if (str.length() <= getRelayProtocol$calls_release.write.values().length ||
                str.charAt(0) != '1') {
            return new ConsentStatusMap();
        }
        // Index 0 holds the marker, so the code for the k-th type in values() order is at index
        // k+1; with three types, "1abc" puts 'a' on the first type. Characters past the last type
        // are ignored.
        int i = 1;
        for (getRelayProtocol$calls_release.write type : getRelayProtocol$calls_release.write.values()) {
            map.put(type, getCustomItems.fromCode(str.charAt(i++)));
        }
        return new ConsentStatusMap(map);
    }

    @Override
    public final String toString() {
        // The leading "1" is the marker that fromString requires, so output from this method
        // parses back to the same statuses.
        StringBuilder sb = new StringBuilder("1");
        for (getRelayProtocol$calls_release.write type : getRelayProtocol$calls_release.write.values()) {
            getCustomItems status = statuses.get(type);
            if (status == null) {
                status = getCustomItems.UNSET;
            }
            sb.append(getCustomItems.toCode(status));
        }
        return sb.toString();
    }

    ConsentStatusMap() {
    }

    private ConsentStatusMap(EnumMap<getRelayProtocol$calls_release.write, getCustomItems> map) {
        statuses.putAll(map);
    }

    /**
     * Both -20 and 0 give API, and any source not listed, such as 10, stores UNSET instead of
     * leaving the previous status in place.
     */
    public final void set(getRelayProtocol$calls_release.write type, int source) {
        getCustomItems status;
        switch (source) {
            case -30:
                status = getCustomItems.TCF;
                break;
            case -20:
                status = getCustomItems.API;
                break;
            case -10:
                status = getCustomItems.MANIFEST;
                break;
            case 0:
                status = getCustomItems.API;
                break;
            case 30:
                status = getCustomItems.INITIALIZATION;
                break;
            default:
                status = getCustomItems.UNSET;
                break;
        }
        statuses.put(type, status);
    }

    public final void put(getRelayProtocol$calls_release.write type, getCustomItems status) {
        statuses.put(type, status);
    }
}
