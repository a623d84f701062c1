/*
 * Implements Room access to the history table: it inserts HistoryTimer rows, deletes rows by id,
 * and exposes all rows as a Flow that re-runs its query whenever the history table changes. Insert
 * and delete run through CoroutinesRoom.execute inside an explicit transaction and return Unit
 * through the continuation. The insertion adapter built in the constructor serves every insert and
 * binds the entity's twelve fields by position.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.model.HistoryTimer;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

public final class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase database;
    /**
     * Turns one HistoryTimer into a row for the INSERT that createQuery returns.
     */
    public final EntityInsertionAdapter<HistoryTimer> insertionAdapter;

    public HistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // The bind indices 1 to 12 must match the column order in createQuery(). Changing one without the
        // other shifts values into the wrong columns.
        insertionAdapter = new EntityInsertionAdapter<HistoryTimer>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, HistoryTimer historyTimer) {
                statement.bindLong(1, historyTimer.work);
                statement.bindLong(2, historyTimer.rest);
                statement.bindLong(3, historyTimer.exercises);
                statement.bindLong(4, historyTimer.round);
                statement.bindLong(5, historyTimer.roundReset);
                statement.bindLong(6, historyTimer.totalTime);
                statement.bindLong(7, historyTimer.date);
                // Booleans are stored as 1 or 0, matching the != 0 reads in observeAll.
                statement.bindLong(8, historyTimer.isSelect ? 1 : 0);
                statement.bindLong(9, historyTimer.isHeader ? 1 : 0);
                // Because createQuery wraps this slot in nullif(?, 0), an id of 0 is written as
                // NULL and any other id is written as given.
                statement.bindLong(10, historyTimer.id);
                statement.bindLong(11, historyTimer.isSelected ? 1 : 0);
                statement.bindLong(12, historyTimer.multiSelect ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips, without an error, a row that would violate a constraint such as
                // a duplicate key, and the stored row stays as it was. The column is spelled
                // exercses here and in observeAll, and both must match the table.
                return "INSERT OR IGNORE INTO `history` (`work`,`rest`,`exercses`,`round`,`roundReset`,`totalTime`,`date`,`isSelect`,`isHeader`,`id`,`isSelected`,`multiSelect`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Flow<List<HistoryTimer>> observeAll() {
        // group by id keeps one row per id, order by date DESC puts the largest date first, and 0
        // means the query has no bind arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from history group by id order by date DESC", 0);
        // The Flow watches these tables, so each write to history re-runs the callable and emits a
        // new list.
        String[] tableNames = {"history"};
        Callable callable = new Callable() {
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(HistoryDaoImpl.this.database, statement, false, null);
                ArrayList<HistoryTimer> result;
                try {
                    // Indexes are looked up by name once per run, so the reads do not depend on
                    // the table's column order; a missing column throws IllegalArgumentException.
                    int indexOfWork = CursorUtil.getColumnIndexOrThrow(cursor, "work");
                    int indexOfRest = CursorUtil.getColumnIndexOrThrow(cursor, "rest");
                    int indexOfExercises = CursorUtil.getColumnIndexOrThrow(cursor, "exercses");
                    int indexOfRound = CursorUtil.getColumnIndexOrThrow(cursor, "round");
                    int indexOfRoundReset = CursorUtil.getColumnIndexOrThrow(cursor, "roundReset");
                    int indexOfTotalTime = CursorUtil.getColumnIndexOrThrow(cursor, "totalTime");
                    int indexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int indexOfIsSelect = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect");
                    int indexOfIsHeader = CursorUtil.getColumnIndexOrThrow(cursor, "isHeader");
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    int indexOfMultiSelect = CursorUtil.getColumnIndexOrThrow(cursor, "multiSelect");
                    // Sized from the row count; an empty table yields an empty list, not null.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int work = cursor.getInt(indexOfWork);
                        int rest = cursor.getInt(indexOfRest);
                        int exercises = cursor.getInt(indexOfExercises);
                        int round = cursor.getInt(indexOfRound);
                        int roundReset = cursor.getInt(indexOfRoundReset);
                        int totalTime = cursor.getInt(indexOfTotalTime);
                        long date = cursor.getLong(indexOfDate);
                        boolean isSelect = cursor.getInt(indexOfIsSelect) != 0;
                        boolean isHeader = cursor.getInt(indexOfIsHeader) != 0;
                        int id = cursor.getInt(indexOfId);
                        // The constructor takes the first ten columns; isSelected and multiSelect
                        // are set as fields afterwards.
                        HistoryTimer item = new HistoryTimer(work, rest, exercises, round,
                                roundReset, totalTime, date, isSelect, isHeader, id);
                        item.isSelected = cursor.getInt(indexOfIsSelected) != 0;
                        item.multiSelect = cursor.getInt(indexOfMultiSelect) != 0;
                        result.add(item);
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this callable is finalized, since the
                // Flow may call it many times.
                statement.release();
            }
        };
        // false means the query does not run inside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    @Override
    public Object insert(final HistoryTimer historyTimer, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                HistoryDaoImpl.this.database.beginTransaction();
                try {
                    HistoryDaoImpl.this.insertionAdapter.insert(historyTimer);
                    // Without this call, endTransaction rolls the insert back, as it also does
                    // when insert throws.
                    HistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List<Integer> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("DELETE FROM history WHERE id in (");
                // Adds one comma-separated ? per id, so for ids [3, 7] the SQL is DELETE FROM
                // history WHERE id in (?,?); an empty list gives id in (), which SQLite matches
                // with no row.
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                String sql = stringBuilder.append(")").toString();
                SupportSQLiteStatement stmt = HistoryDaoImpl.this.database.compileStatement(sql);
                // Bind positions start at 1 and follow the list's iteration order.
                int argIndex = 1;
                for (Integer item : ids) {
                    if (item == null) {
                        // A null entry binds NULL, which IN never matches, so that entry deletes
                        // nothing.
                        stmt.bindNull(argIndex);
                    } else {
                        stmt.bindLong(argIndex, item.intValue());
                    }
                    argIndex++;
                }
                HistoryDaoImpl.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    HistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
