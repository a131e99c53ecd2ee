/*
 * Mutable record for one shared item, with its timestamp kept as text.
 */
package app.location;

public final class ShareRecord {
    public String subject;
    public String link;
    public String message;
    public String name;
    public String timestamp;
    public int id;
}
