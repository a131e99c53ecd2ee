/*
 * Storage for call data: save under a key, load bytes back, clear, close.
 */
package app.location;

public interface CallStorage {

    void save(long callId, String key);

    public void close();

    public String getKey();
    public byte[] load();
    public void clear();
}
