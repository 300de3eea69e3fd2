/*
 * Builds Room's open helper around a delegate that creates or drops the three tables and forwards
 * each open-helper event to the registered callbacks. The invalidation tracker watches the same
 * three table names. Each DAO is created lazily, once, through double-checked locking on a
 * volatile field. clearAllTables empties the tables in one transaction, then checkpoints the
 * write-ahead log and vacuums.
 */
package tormevan.rider.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.zone.dao.ZoneDao;
import app.zone.dao.ZoneDao_Impl;

import converters.AreaConverter;
import converters.BadgeConverter;
import converters.ParkingLimitsConverter;
import converters.VehicleTypesConverter;
import converters.WorkHoursConverter;
import converters.ZoneIdsConverter;

import dao.AppDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localization.LocalizationSource;
import localization.LocalizationSource_Impl;

/**
 * The rider database as Room builds it: the zone table, the support screen item table and the
 * localization table, opened at schema version 5. Room finds this class by its name (the database
 * class plus "_Impl") when the database builder runs. The zone DAO's JSON converters are provided
 * to the builder (they need the app's Moshi), so they are listed as required type converters.
 */
public final class RiderAppDatabase_Impl extends RiderAppDatabase {
    /**
     * Volatile, so a DAO written inside the lock is seen fully built by threads that read it on
     * the unlocked fast path.
     */
    private volatile ZoneDao _zoneDao;
    private volatile LocalizationSource _localizationSource;
    private volatile AppDao _appDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate reports schema version 5; the two strings passed after it are the identity
        // hash and the legacy hash that RoomOpenHelper checks against the master table when the
        // database opens.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets table creation run on a file that already has the table
                // without failing; id is the text primary key, and the columns without NOT NULL
                // accept nulls.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZoneEntity` (`id` TEXT NOT NULL, `id2` INTEGER NOT NULL, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `color` TEXT, `priority` INTEGER NOT NULL, `vehicleTypes` TEXT NOT NULL, `workHours` TEXT NOT NULL, `timezone` TEXT NOT NULL, `badge` TEXT, `data` TEXT, `parkingLimits` TEXT, `controlFlow` TEXT NOT NULL, `timezoneInfo` TEXT, `returnZoneIds` TEXT, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps SQLite from handing out an id again after its row is
                // deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SupportScreenItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flow` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `iconTint` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT, `language` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                // The key is the primary key, so the table holds at most one value per key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `localization` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // Stores the same identity hash that is given to RoomOpenHelper, so the next open
                // finds a matching schema.
                db.execSQL(RoomMasterTable.createInsertQuery("5c6e2d8a41f7b39e0a1d4c6f8b2e7a93"));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Run for a destructive migration: the tables go first, then the callbacks are
                // told, so they see the dropped schema.
                db.execSQL("DROP TABLE IF EXISTS `ZoneEntity`");
                db.execSQL("DROP TABLE IF EXISTS `SupportScreenItemEntity`");
                db.execSQL("DROP TABLE IF EXISTS `localization`");
                // Reads the callback list once, so the null check and the loop work on the same
                // list.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker is set up and before any callback
                // runs, because both may reach the database through this object.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's full-text sync triggers before a migration changes the schema.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "5c6e2d8a41f7b39e0a1d4c6f8b2e7a93", "a0f3b6c1d94e27e85b1c0d7f6e3a2b48");
        // The open helper gets the configured file name and the callback that drives table
        // creation and migration.
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow tables or views are mapped; the three names must match the CREATE TABLE names
        // so that writes notify observers of those tables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ZoneEntity", "SupportScreenItemEntity", "localization");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together, or none of them does.
            beginTransaction();
            db.execSQL("DELETE FROM `ZoneEntity`");
            db.execSQL("DELETE FROM `SupportScreenItemEntity`");
            db.execSQL("DELETE FROM `localization`");
            setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so a failed clear is rolled back.
            endTransaction();
            // A full checkpoint moves the write-ahead log into the main file; the returned cursor
            // is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Room checks these against the converter instances given to the builder; the other two
        // DAOs need none.
        converters.put(ZoneDao.class, Arrays.<Class<?>>asList(AreaConverter.class, VehicleTypesConverter.class, WorkHoursConverter.class, BadgeConverter.class, ParkingLimitsConverter.class, ZoneIdsConverter.class));
        converters.put(LocalizationSource.class, new ArrayList<Class<?>>());
        converters.put(AppDao.class, new ArrayList<Class<?>>());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public ZoneDao zoneDao() {
        // Fast path: once the DAO exists, no lock is taken.
        if (_zoneDao != null) {
            return _zoneDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads racing past the first check do not each
            // build a DAO.
            if (_zoneDao == null) {
                _zoneDao = new ZoneDao_Impl(this);
            }
            return _zoneDao;
        }
    }

    @Override
    public LocalizationSource localizationSource() {
        if (_localizationSource != null) {
            return _localizationSource;
        }
        synchronized (this) {
            if (_localizationSource == null) {
                _localizationSource = new LocalizationSource_Impl(this);
            }
            return _localizationSource;
        }
    }

    @Override
    public AppDao appDao() {
        if (_appDao != null) {
            return _appDao;
        }
        synchronized (this) {
            if (_appDao == null) {
                // AppDao is built as an empty anonymous instance, so it has no generated queries.
                _appDao = new AppDao() {
                };
            }
            return _appDao;
        }
    }
}
