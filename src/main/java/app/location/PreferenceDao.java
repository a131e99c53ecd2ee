/*
 * Stores long values under string keys in the Preference table of a LocalDatabase. insert writes
 * one row through an insert-or-replace adapter inside a transaction, so a row with an existing key
 * is overwritten. getLongValue runs a one-argument select and returns null when no row matches or
 * the column is SQL NULL.
 */
package app.location;

import android.database.Cursor;

public final class PreferenceDao implements PreferenceStore {
    private final LocalDatabase database;
    private final EntityInsertAdapter<PreferenceEntry> insertAdapter;

    public PreferenceDao(LocalDatabase database) {
        this.database = database;
        // Binds key to placeholder 1 and long_value to placeholder 2, sending SQL NULL for either
        // field when it is null.
        this.insertAdapter = new EntityInsertAdapter<PreferenceEntry>(database) {
            @Override // app.location.EntityInsertAdapter
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override // app.location.EntityInsertAdapter
            public final void bind(SqlStatement statement, PreferenceEntry value) {
                PreferenceEntry keyValue = value;
                if (keyValue.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, keyValue.key);
                }
                if (keyValue.longValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, keyValue.longValue.longValue());
                }
            }
        };
    }

    @Override // app.location.PreferenceStore
    public final void insert(PreferenceEntry keyValue) {
        // The transaction is begun on the helper's connection after prepareWrite and the tracker
        // sync, and the finally block ends it even if the insert throws.
        this.database.checkAccess();
        LocalDatabase database = this.database;
        database.prepareWrite();
        SqlConnection connection = database.helper.getConnection();
        database.tracker.sync(connection);
        connection.beginTransaction();
        try {
            this.insertAdapter.insert(keyValue);
            this.database.helper.getConnection().setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.location.PreferenceStore
    public final Long getLongValue(String key) {
        Long l;
        // The query is acquired with one argument slot and released in the finally block after the
        // cursor is closed.
        SqlQuery query = SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        if (key == null) {
            query.bindingTypes[1] = 1;
        } else {
            query.bindingTypes[1] = 4;
            query.stringBindings[1] = key;
        }
        this.database.checkAccess();
        Cursor cursor = this.database.query(query, null);
        try {
            // Only the first row is read; an empty result and a NULL column both give null.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    l = Long.valueOf(cursor.getLong(0));
                    return l;
                }
            }
            l = null;
            return l;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
