/*
 * Supplies localized short and long time-zone names by matching a zone id against the English
 * zone-string rows and against the requested locale's rows. Two per-locale caches keep the
 * results. One is keyed by English short name and serves getShortName and getLongName. The other
 * is keyed by standard versus daylight and serves getNames. Every lookup holds this object's lock,
 * so the plain HashMaps are only read and written under that lock.
 */
package app.location;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class JsonDeserializationContext implements ZoneNameProvider {
    /**
     * Maps locale to zone id to English short name to a {short, long} pair in that locale.
     */
    private HashMap<Locale, Map<String, Map<String, Object>>> localeNameCache = new HashMap<>(7);
    /**
     * Maps locale to zone id to Boolean (true for standard, false for daylight) to a {short, long}
     * pair.
     */
    private HashMap<Locale, Map<String, Map<Boolean, Object>>> zoneDisplayCache = new HashMap<>(7);

    @Override
    public final String getShortName(Locale locale, String str, String str2) {
        String[] names = lookupNames(locale, str, str2);
        // Index 0 of the cached pair is the short name; getLongName reads index 1.
        return names == null ? null : names[0];
    }

    @Override
    public final String getLongName(Locale locale, String str, String str2) {
        String[] names = lookupNames(locale, str, str2);
        return names == null ? null : names[1];
    }

    // Zone string rows hold: id, long standard, short standard, long daylight, short daylight.
    private String[] lookupNames(Locale locale, String str, String str2) {
        synchronized (this) {
            // Any null argument yields null before the caches are touched.
            if (locale == null || str == null || str2 == null) {
                return null;
            }
            Map<String, Map<String, Object>> map = this.localeNameCache.get(locale);
            if (map == null) {
                map = new HashMap<>(7);
                this.localeNameCache.put(locale, map);
            }
            Map<String, Object> map2 = map.get(str);
            if (map2 == null) {
                String str3;
                Map<String, Object> hashMap = new HashMap<>(7);
                // The entry is stored before it is filled. A zone with no matching row therefore
                // stays cached as an empty map, and later lookups return null without rescanning.
                map.put(str, hashMap);
                // The English row supplies the keys and the locale row supplies the returned
                // names, so str2 must be an English short name for a match.
                String[][] zoneStrings = DateSymbols.forLocale(Locale.ENGLISH).getZoneStrings();
                int length = zoneStrings.length;
                String[] strArr = null;
                String[] strArr2 = null;
                int i = 0;
                while (i < length) {
                    // Rows shorter than five entries are skipped because indexes up to 4 are read
                    // below.
                    if (zoneStrings[i] != null && zoneStrings[i].length >= 5 && str.equals(zoneStrings[i][0])) {
                        strArr2 = zoneStrings[i];
                        break;
                    }
                    i++;
                }
                for (String[] strArr3 : DateSymbols.forLocale(locale).getZoneStrings()) {
                    if (strArr3 != null && strArr3.length >= 5 && str.equals(strArr3[0])) {
                        strArr = strArr3;
                        break;
                    }
                }
                // Both rows must exist. If either is missing nothing is stored, and the result is
                // null.
                if (strArr2 != null && strArr != null) {
                    hashMap.put(strArr2[2], new String[]{strArr[2], strArr[1]});
                    // When the English standard and daylight short names are equal, the daylight
                    // key gets a -Summer suffix so the two entries don't overwrite each other. For
                    // example, if both are XYZ, the keys become XYZ and XYZ-Summer.
                    if (strArr2[2].equals(strArr2[4])) {
                        str3 = strArr2[4] + "-Summer";
                    } else {
                        str3 = strArr2[4];
                    }
                    hashMap.put(str3, new String[]{strArr[4], strArr[3]});
                }
                map2 = hashMap;
            }
            // Returns null when str2 matches neither stored key.
            return (String[]) map2.get(str2);
        }
    }

    public final String[] getNames(Locale locale, String str, String str2, boolean z) {
        synchronized (this) {
            if (locale == null || str == null || str2 == null) {
                return null;
            }
            String str3;
            if (str.startsWith("")) {
                str3 = str.substring(4);
            } else {
                str3 = str;
            }
            Map<String, Map<Boolean, Object>> map = this.zoneDisplayCache.get(locale);
            if (map == null) {
                map = new HashMap<>(7);
                this.zoneDisplayCache.put(locale, map);
            }
            Map<Boolean, Object> map2 = map.get(str3);
            if (map2 == null) {
                Map<Boolean, Object> hashMap = new HashMap<>(7);
                map.put(str3, hashMap);
                String[][] zoneStrings = DateSymbols.forLocale(Locale.ENGLISH).getZoneStrings();
                int length = zoneStrings.length;
                String[] strArr = null;
                String[] strArr2 = null;
                int i = 0;
                while (i < length) {
                    if (zoneStrings[i] != null && zoneStrings[i].length >= 5 && str3.equals(zoneStrings[i][0])) {
                        strArr2 = zoneStrings[i];
                        break;
                    }
                    i++;
                }
                for (String[] strArr3 : DateSymbols.forLocale(locale).getZoneStrings()) {
                    if (strArr3 != null && strArr3.length >= 5 && str3.equals(strArr3[0])) {
                        strArr = strArr3;
                        break;
                    }
                }
                if (strArr2 != null && strArr != null) {
                    // True selects the standard pair and false the daylight pair, each ordered
                    // short then long and taken from the locale's row. The English row only
                    // confirms that the zone exists.
                    hashMap.put(Boolean.TRUE, new String[]{strArr[2], strArr[1]});
                    hashMap.put(Boolean.FALSE, new String[]{strArr[4], strArr[3]});
                }
                map2 = hashMap;
            }
            // Returns null if the zone was not found in both tables.
            return (String[]) map2.get(Boolean.valueOf(z));
        }
    }
}
