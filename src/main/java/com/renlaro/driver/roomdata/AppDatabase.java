package com.renlaro.driver.roomdata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.location.ItemRecord;
import app.location.ItemStore;

/**
 * The location buffer: the table Location (the schema of AppDatabase_Impl) in the platform's SQLite, and its queries
 * (locationDao). A trip's fixes wait here until the server confirms them by location_unique_id.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * Each call goes straight to the helper's database, with no caching.
     */
    private final ItemStore locationDao = new ItemStore() {
        @Override
        public List<ItemRecord> getAll() {
            List<ItemRecord> records = new ArrayList<>();
            // Ordering by the autoincrement id keeps fixes in insertion order. The try block
            // closes the cursor even when a read throws.
            try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, latitude, longitude, time, location_unique_id FROM Location ORDER BY id", null)) {
                while (cursor.moveToNext()) {
                    ItemRecord record = new ItemRecord();
                    // The index is the row id that SQLite assigned.
                    record.setIndex(cursor.getInt(0));
                    record.setLatitude(cursor.getString(1));
                    record.setLongitude(cursor.getString(2));
                    record.setTime(cursor.getString(3));
                    record.setLocationUniqueId(cursor.getString(4));
                    records.add(record);
                }
            }
            return records;
        }

        @Override
        public void insert(ItemRecord item) {
            // id is left out, so AUTOINCREMENT assigns it.
            ContentValues values = new ContentValues();
            values.put("latitude", item.getLatitude());
            values.put("longitude", item.getLongitude());
            values.put("time", item.getTime());
            values.put("location_unique_id", item.getLocationUniqueId());
            getWritableDatabase().insert("Location", null, values);
        }

        @Override
        public void delete(String locationUniqueId) {
            // Every row with this unique id is removed, including duplicates.
            getWritableDatabase().delete("Location", "location_unique_id = ?", new String[]{locationUniqueId});
        }

        @Override
        public long getLastTime() {
            // time is stored as text, so it is cast to a number before MAX; an empty table gives
            // 0. Times "1700" and "999" give 1700, whereas a text MAX would give 999.
            return DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL(MAX(CAST(time AS INTEGER)), 0) FROM Location", null);
        }

        @Override
        public void deleteAll() {
            getWritableDatabase().delete("Location", null, null);
        }
    };

    public AppDatabase(Context context, String name) {
        // Version 1. onUpgrade changes nothing, so a higher version leaves the table as it is.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already holds the table. Coordinates and time
        // are stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `time` TEXT, `location_unique_id` TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ItemStore locationDao() {
        return locationDao;
    }
}
