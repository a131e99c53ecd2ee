/*
 * Defines and opens the SQLite schema for a single Location table through a Room-style open-helper
 * delegate. createOpenHelper builds a delegate that creates or drops the table, records a schema
 * hash in room_master_table, and checks the on-disk Location table against the expected columns.
 * When the database opens, the delegate stores the handle, starts the invalidation tracker and
 * passes the handle to the registered callbacks. The static helpers let the anonymous delegate
 * reach the inherited callbacks list and mDatabase field. getItemStore lazily builds one
 * LocationDaoImpl per database instance.
 */
package com.renlaro.driver.roomdata;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlyticsKtxRegistrar;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.location.InvalidationTracker;
import app.location.ItemStore;
import app.location.LocationDaoImpl;
import app.location.OpenHelperDelegate;
import app.location.RoomDatabase;
import app.location.SupportSQLiteDatabase;
import app.location.SupportSQLiteOpenHelper;
import app.location.TableInfo;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the double-checked lock in getItemStore hands other threads a fully built
   * DAO, not a partly constructed one.
   */
  private volatile ItemStore itemStore;

  // The rolling counters below pick branches by parity; some branches end in a deliberate exception.

  static List<RoomDatabase.Callback> callbacksOnOpen(AppDatabase_Impl impl) {
    int i = nextRotation + 107;
    rotation = i % 128;
    // Reads the inherited callbacks field for the delegate. The field may be null, and onOpen
    // checks for that before calling size.
    List<RoomDatabase.Callback> list = impl.callbacks;
    int j = rotation + 29;
    nextRotation = j % 128;
    if (j % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return list;
  }

  static List<RoomDatabase.Callback> callbacksToCountOnCreate(AppDatabase_Impl impl) {
    int i = rotation + 41;
    nextRotation = i % 128;
    // Gives onCreate the same callbacks list so it can size its loop; the caller has already
    // checked it for null.
    List<RoomDatabase.Callback> list = impl.callbacks;
    int j = nextRotation + 125;
    rotation = j % 128;
    return list;
  }

  static List<RoomDatabase.Callback> callbacksOnCreate(AppDatabase_Impl impl) {
    int i = nextRotation + 81;
    rotation = i % 128;
    boolean even = i % 2 == 0;
    List<RoomDatabase.Callback> list = impl.callbacks;
    if (even) {
      ((AppDatabase_Impl) null).superHashCode();
    }
    int j = nextRotation + 41;
    rotation = j % 128;
    if (j % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return list;
  }

  static List<RoomDatabase.Callback> callbacksToNotifyOnOpen(AppDatabase_Impl impl) {
    int i = rotation + 123;
    nextRotation = i % 128;
    List<RoomDatabase.Callback> list = impl.callbacks;
    if (i % 2 != 0) {
      ((AppDatabase_Impl) null).superHashCode();
    }
    return list;
  }

  static List<RoomDatabase.Callback> callbacksToCountOnOpen(AppDatabase_Impl impl) {
    int i = nextRotation + 63;
    rotation = i % 128;
    List<RoomDatabase.Callback> list = impl.callbacks;
    int j = rotation + 89;
    nextRotation = j % 128;
    return list;
  }

  static SupportSQLiteDatabase setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
    int i = nextRotation + 33;
    rotation = i % 128;
    // Stores the opened handle in the inherited mDatabase field and returns that same handle.
    // onOpen calls this before initInvalidationTracker, so the handle is already recorded when the
    // tracker starts.
    impl.mDatabase = db;
    if (i % 2 == 0) {
      int quotient = 47 / 0;
    }
    return db;
  }

  static List<RoomDatabase.Callback> callbacksToVisitOnCreate(AppDatabase_Impl impl) {
    int i = rotation + 75;
    nextRotation = i % 128;
    List<RoomDatabase.Callback> list = impl.callbacks;
    int j = rotation + 111;
    nextRotation = j % 128;
    if (j % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return list;
  }

  static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
    int i = rotation + 103;
    nextRotation = i % 128;
    boolean odd = i % 2 != 0;
    // Passes the handle to the inherited internalInitInvalidationTracker.
    impl.internalInitInvalidationTracker(db);
    if (odd) {
      int length = ((Object[]) null).length;
    }
    int j = nextRotation + 91;
    rotation = j % 128;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(FirebaseCrashlyticsKtxRegistrar.RemoteActionCompatParcelizer config) {
    final AppDatabase_Impl appDatabase = this;
    // The delegate is built with version 1. The first hash string matches the value that
    // createAllTables writes into room_master_table, so a schema change has to update both places.
    final OpenHelperDelegate _openHelperDelegate = new OpenHelperDelegate(config, new OpenHelperDelegate.Delegate(1) {
      private static int innerRotation = 1;
      private static int innerNextRotation;

      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        int i = innerRotation + 87;
        innerNextRotation = i % 128;
        // The id column is an autoincrement primary key. Latitude, longitude and time are stored
        // as nullable TEXT rather than numbers, so readers must parse them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `time` TEXT, `location_unique_id` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single hash row, so running the create
        // step again overwrites that row instead of adding a new one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"63ac9464d986e738086aad0b3131d22f\")");
        int j = innerRotation + 73;
        innerNextRotation = j % 128;
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        int i = innerRotation + 99;
        innerNextRotation = i % 128;
        // Only Location is dropped; room_master_table and its hash row stay in place.
        db.execSQL("DROP TABLE IF EXISTS `Location`");
        int j = innerRotation + 31;
        innerNextRotation = j % 128;
      }

      @Override
      public final void onCreate() {
        int i = innerNextRotation + 37;
        innerRotation = i % 128;
        // The callbacks list can be null, so it is checked before size is read.
        if (callbacksOnCreate(appDatabase) != null) {
          int j = innerRotation + 45;
          innerNextRotation = j % 128;
          int size = callbacksToCountOnCreate(appDatabase).size();
          // Callbacks are only looked up; none has work to do on creation.
          for (int index = 0; index < size; index++) {
            callbacksToVisitOnCreate(appDatabase).get(index);
            int k = innerRotation + 95;
            innerNextRotation = k % 128;
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        int i = innerNextRotation + 119;
        innerRotation = i % 128;
        // The handle is stored and the tracker started before any callback receives the database,
        // so callbacks find it fully set up.
        setDatabase(appDatabase, db);
        initInvalidationTracker(appDatabase, db);
        if (callbacksOnOpen(appDatabase) != null) {
          int size = callbacksToCountOnOpen(appDatabase).size();
          int index = 0;
          while (index < size) {
            int j = innerNextRotation + 37;
            innerRotation = j % 128;
            // Each callback reached gets the same open handle through its own onOpen.
            callbacksToNotifyOnOpen(appDatabase).get(index).onOpen(db);
            if (j % 2 != 0) {
              index++;
            } else {
              index += 69;
            }
          }
        }
        int k = innerRotation + 91;
        innerNextRotation = k % 128;
      }

      @Override
      public final void onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(5);
        // The third and fourth arguments mirror the CREATE statement: only id is NOT NULL and it
        // sits at primary-key position 1, while the other four columns are nullable with position
        // 0.
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsLocation.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsLocation.put("location_unique_id", new TableInfo.Column("location_unique_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        // Reads the table as it actually exists on disk. The comparison covers the expected
        // columns together with the empty foreign-key and index sets.
        final TableInfo _existingLocation = TableInfo.read(db, "Location");
        // Any difference, such as a missing column or a changed type, stops the open with an
        // exception whose message prints both the expected and the found table.
        if (! _infoLocation.equals(_existingLocation)) {
          throw new IllegalStateException("Migration didn't properly handle Location(com.renlaro.driver.roomdata.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        int i = innerRotation + 33;
        innerNextRotation = i % 128;
      }

    }, "63ac9464d986e738086aad0b3131d22f", "af390f374a31bee02a4a3b4f3ddfcb06");
    // The context, the database name and the helper factory all come from fields of config. The
    // delegate is set as the callback, so the factory's helper runs the lifecycle methods above.
    final Context context = config.access$001;
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
    _builder.name = config.addOnContextAvailableListener;
    _builder.callback = _openHelperDelegate;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = config.addOnNewIntentListener.create(_sqliteConfig);
    int i = rotation + 15;
    nextRotation = i % 128;
    if (i % 2 != 0) {
      int quotient = 95 / 0;
    }
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // The tracker watches only the Location table, so changes are reported for that table alone.
    final InvalidationTracker _tracker = new InvalidationTracker(this, new String[]{"Location"});
    int i = rotation + 93;
    nextRotation = i % 128;
    if (i % 2 != 0) {
      int quotient = 38 / 0;
    }
    return _tracker;
  }

  @Override
  public final ItemStore getItemStore() {
    // This fast path skips the lock once the DAO exists.
    if (this.itemStore != null) {
      return this.itemStore;
    }
    synchronized (this) {
      // The second check inside the lock stops two threads that both saw null from each creating
      // their own LocationDaoImpl.
      if (this.itemStore == null) {
        this.itemStore = new LocationDaoImpl(this);
      }
      return this.itemStore;
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }

  /**
   * These two counters are static, so every instance shares them. The % 128 step keeps each value
   * in the range 0 to 127, and rotation starts at 1.
   */
  private static int rotation = 1;
  private static int nextRotation;
}
