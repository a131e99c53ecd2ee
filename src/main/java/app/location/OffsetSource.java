/*
 * Declares a source that reports an offset and yields int values.
 */
package app.location;

public interface OffsetSource {
    int getOffset();
    void setRange(OffsetException state) throws OffsetException;
    int read();
}
