/*
 * Mutable record of one entry's name, phone, address, remark, key, url and active flag.
 */
package app.location;

public final class PlacesStatusCodes {
    
    public boolean active;
    public String name;
    public String phone;
    public String address;
    public String remark;
    public String key;
    public String url;
}
