/*
 * Immutable record that holds a call type's id, display text, icon address, kind, label, tag, key
 * and count. The constructor sets every field once, and the kind argument cp is stored as type.
 */
package app.location;

final class CallType {
    public final String id;
    public final String title;
    public final String description;
    public final String iconUrl;
    public final CallKind type;
    public final String label;
    public final String tag;
    public final String key;
    public final int count;

    public CallType(String id, String title, String description, String iconUrl, CallKind cp, String label, String tag, String key, int count) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.type = cp;
        this.label = label;
        this.tag = tag;
        this.key = key;
        this.count = count;
    }
}
