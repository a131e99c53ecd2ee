package app.location;

import java.util.List;

/**
 * Storage for ItemRecord entries, with a settable file path.
 */
public interface ItemStore {

    List<ItemRecord> getRecords();

    void addRecord(ItemRecord item);

    void setPath(String filePath);

    /**
     * This is a long, while the size of a List is an int.
     */
    long getTotal();

    void clear();
}
