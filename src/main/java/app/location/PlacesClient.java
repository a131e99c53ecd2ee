/*
 * Plain data holder pairing a text with an amount and an integer id.
 */
package app.location;

public final class PlacesClient {
    
    public String text;
    public double amount;
    public int id;
}
