package app.location;

import java.util.List;

/**
 * The queries on the table Location (ItemRecord rows).
 */
public interface ItemStore {

    List<ItemRecord> getAll();

    void insert(ItemRecord item);

    /** Deletes the rows of this location_unique_id. */
    void delete(String locationUniqueId);

    /**
     * This is a long, while the size of a List is an int.
     */
    long getLastTime();

    void deleteAll();
}
