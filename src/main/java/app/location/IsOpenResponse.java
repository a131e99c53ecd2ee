/*
 * Process-wide singleton holding the result of an open-status query: position, name, code,
 * message, status and open and close times, all public and mutable.
 */
package app.location;

public final class IsOpenResponse {
    private static IsOpenResponse instance = new IsOpenResponse();

    public double latitude;

    public double longitude;

    public String name;

    public int code;

    public String message;

    public int status;

    public double openTime;

    public double closeTime;

    public double distance;

    public double rating;

    public static IsOpenResponse getInstance() {
        return instance;
    }

    private IsOpenResponse() {
    }
}
