/*
 * Holds a connection key and a result source, both private and exposed only through getters.
 */
package app.location;

final class ResultHolder {
    private ConnectionKey key;
    private ResultSource source;

    public final ConnectionKey getKey() {
        return key;
    }

    public final ResultSource getSource() {
        return source;
    }
}
