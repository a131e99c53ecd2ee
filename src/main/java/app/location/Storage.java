/*
 * Declares operations to insert, delete and query Record entries by uri, destination id or slot,
 * to attach and read Payload results per uri, and to set or read a Status.State per id, leaving
 * ordering and storage behavior to implementations.
 */
package app.location;

import java.util.List;

public interface Storage {
    void insert(Record locale);

    List<Record> getActiveRecords();

    void delete(String uri);

    void setSize(String uri, long size);

    int mark(String uri, long size);

    int clearAll();

    int increment(String destId);

    int reset(String destId);

    Record getRecord(String uri);

    List<Record> getPendingRecords();

    List<Record> getRecentRecords(long maxBytes);

    void setPayload(String uri, Payload result);

    List<Payload> getPayloads(String uri);

    List<Record.Summary> getSummaries(String destId);

    List<String> getIds(String uri);

    List<Record> getAllRecords();

    List<Record> getRecords(int slot);

    int setState(Status.State state, String... ids);

    Status.State getState(String id);

    boolean hasRecords();
}
