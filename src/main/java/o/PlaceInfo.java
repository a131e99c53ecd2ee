/*
 * Mutable data holder for place details, with every field public.
 */
package o;

public final class PlaceInfo {
public String description;
public int width;
public int height;
public String label;
public int count;
public String name;
public boolean enabled;
public String address;
public boolean visible;
public String phone;
}
