/*
 * Builds the SQLite side of AppDatabase for Room: on first open it creates the history table and
 * Room's master table, ties the invalidation tracker to history, and hands out one shared
 * HistoryDao. createOpenHelper supplies a RoomOpenHelper delegate that Room calls when the file is
 * created, opened or migrated. onOpen keeps the open database in mDatabase and starts the tracker.
 * clearAllTables empties history inside a transaction, and historyDao creates its instance lazily
 * under a lock on this object.
 */
package com.solrivex.develop.timer.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.HistoryDao;
import app.data.dao.HistoryDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementation that Room.databaseBuilder loads by name: the history table as HistoryDaoImpl
 * reads and writes it, and the invalidation tracker its flow observes.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String IDENTITY_HASH = "b1f3c0a2d4e5f60718293a4b5c6d7e8f";

    /**
     * Volatile, so the unlocked first read in historyDao sees either null or a fully built DAO.
     */
    private volatile HistoryDao historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with version 1, and its migrate hooks below do nothing.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the only key and autoincrements; every other column is NOT NULL, so each
                // insert must supply all of them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`work` INTEGER NOT NULL, `rest` INTEGER NOT NULL, `exercses` INTEGER NOT NULL, `round` INTEGER NOT NULL, `roundReset` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `date` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `isHeader` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSelected` INTEGER NOT NULL, `multiSelect` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `history`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                // The tracker is set up again on each open, on the database just stored.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH))
                        .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only history is tracked; the two empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "history");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the delete back.
            beginTransaction();
            db.execSQL("DELETE FROM `history`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // HistoryDao is registered with an empty list, so it needs no type converters.
        return Collections.singletonMap(HistoryDao.class, Collections.emptyList());
    }

    @Override
    public HistoryDao historyDao() {
        // The outer check skips the lock once the DAO exists; the inner one stops two threads that
        // both saw null from each building an instance.
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDaoImpl(this);
                }
            }
        }
        return historyDao;
    }
}
