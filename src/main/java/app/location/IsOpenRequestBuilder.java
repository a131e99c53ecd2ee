/*
 * Holds one process-wide set of public, mutable location and display fields, reachable only
 * through getInstance. Nothing here validates, copies or resets values. A write by one caller is
 * therefore seen by every later reader of the same instance, and values persist until someone
 * overwrites them.
 */
package app.location;

import java.util.List;

import org.json.JSONArray;

public final class IsOpenRequestBuilder {
    /**
     * Created eagerly when the class loads, so getInstance returns this object without any null
     * check or locking.
     */
    private static IsOpenRequestBuilder instance = new IsOpenRequestBuilder();

    public String id;

    public List<double[]> points;

    public double latitude;

    public boolean enabled;

    public boolean visible;

    public boolean selected;

    public int type;

    public int status;

    public int count;

    public int index;

    public int level;

    public boolean open;

    public String name;

    public String title;

    public String description;

    public String address;

    public double longitude;

    public double distance;

    public String city;

    public double radius;

    public double rating;

    public String region;

    public String country;

    public String postalCode;

    public String phone;

    public String website;

    public String category;

    public String iconUrl;

    public int priority;

    public double price;

    public String imageUrl;

    public String timeZone;

    public String openTime;

    public int sortOrder;

    public int minZoom;

    public double altitude;

    public int maxZoom;

    public int color;

    public int width;

    public int height;

    public String closeTime;

    public String code;

    public String label;

    public int version;

    public JSONArray items;

    public int flags;

    public int offset;

    public String note;

    public int limit;

    public List<double[]> bounds;

    public String source;

    public String language;

    public String currency;

    public String message;

    public String key;

    /**
     * Returns the same shared object on every call, so callers cannot get independent copies of
     * these fields from here.
     */
    public static IsOpenRequestBuilder getInstance() {
        return instance;
    }

    /**
     * Private, so the static instance above is the only one that can exist.
     */
    private IsOpenRequestBuilder() {
    }
}
