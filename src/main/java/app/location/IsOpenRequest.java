/*
 * Plain mutable holder for a location's name, address, type and id.
 */
package app.location;

public final class IsOpenRequest {
    public String name;

    public String address;

    public int locationType;

    public int locationId;
}
