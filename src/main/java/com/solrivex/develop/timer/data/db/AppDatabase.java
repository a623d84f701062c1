package com.solrivex.develop.timer.data.db;

import androidx.room.RoomDatabase;

import app.data.dao.HistoryDao;

/**
 * The app's Room database ("baseJetpack") with its one table, history.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract HistoryDao historyDao();
}
