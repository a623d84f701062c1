package app.data.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.model.HistoryTimer;

import e.v.g_2;
import e.v.i_2;
import e.v.l_2;
import e.v.q;
import e.v.s;
import e.x.a.f_2;

import j.k_2;
import j.o.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import k.a.h2.c;

public final class HistoryDaoImpl implements HistoryDao {
    public final q database;
    public final l_2<HistoryTimer> insertionAdapter;

    public HistoryDaoImpl(q database) {
        this.database = database;
        // The bind indices 1 to 12 must match the column order in b(). Changing one without the
        // other shifts values into the wrong columns.
        insertionAdapter = new l_2(database) {
            @Override
            public void d(f_2 statement, Object entity) {
                HistoryTimer historyTimer = (HistoryTimer) entity;
                statement.bindLong(1, historyTimer.work);
                statement.bindLong(2, historyTimer.rest);
                statement.bindLong(3, historyTimer.exercses);
                statement.bindLong(4, historyTimer.round);
                statement.bindLong(5, historyTimer.roundReset);
                statement.bindLong(6, historyTimer.totalTime);
                statement.bindLong(7, historyTimer.date);
                // Booleans are stored as 1 or 0 and read back as non-zero meaning true.
                statement.bindLong(8, (long) (historyTimer.isSelect ? 1 : 0));
                statement.bindLong(9, (long) (historyTimer.isHeader ? 1 : 0));
                statement.bindLong(10, historyTimer.id);
                statement.bindLong(11, (long) (historyTimer.isSelected ? 1 : 0));
                statement.bindLong(12, (long) (historyTimer.multiSelect ? 1 : 0));
            }

            @Override
            public String b() {
                // nullif turns an id of 0 into NULL so the database can generate the key. OR
                // IGNORE silently drops conflicting rows.
                return "INSERT OR IGNORE INTO `history` (`work`,`rest`,`exercses`,`round`,`roundReset`,`totalTime`,`date`,`isSelect`,`isHeader`,`id`,`isSelected`,`multiSelect`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public c<List<HistoryTimer>> observeAll() {
        // GROUP BY id yields one row per id, and the rows are sorted newest first.
        final s statement = s.f("Select * from history group by id order by date DESC", 0);
        q db = this.database;
        String[] tableNames = {"history"};
        Callable callable = new Callable() {
            @Override
            public Object call() {
                Cursor cursor = MediaSessionCompat.p0(HistoryDaoImpl.this.database, statement, false, null);
                ArrayList<HistoryTimer> result;
                try {
                    int indexOfWork = MediaSessionCompat.K(cursor, "work");
                    int indexOfRest = MediaSessionCompat.K(cursor, "rest");
                    int indexOfExercses = MediaSessionCompat.K(cursor, "exercses");
                    int indexOfRound = MediaSessionCompat.K(cursor, "round");
                    int indexOfRoundReset = MediaSessionCompat.K(cursor, "roundReset");
                    int indexOfTotalTime = MediaSessionCompat.K(cursor, "totalTime");
                    int indexOfDate = MediaSessionCompat.K(cursor, "date");
                    int indexOfIsSelect = MediaSessionCompat.K(cursor, "isSelect");
                    int indexOfIsHeader = MediaSessionCompat.K(cursor, "isHeader");
                    int indexOfId = MediaSessionCompat.K(cursor, "id");
                    int indexOfIsSelected = MediaSessionCompat.K(cursor, "isSelected");
                    int indexOfMultiSelect = MediaSessionCompat.K(cursor, "multiSelect");
                    // The list is presized to the row count.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int work = cursor.getInt(indexOfWork);
                        int rest = cursor.getInt(indexOfRest);
                        int exercses = cursor.getInt(indexOfExercses);
                        int round = cursor.getInt(indexOfRound);
                        int roundReset = cursor.getInt(indexOfRoundReset);
                        int totalTime = cursor.getInt(indexOfTotalTime);
                        long date = cursor.getLong(indexOfDate);
                        boolean isSelect = cursor.getInt(indexOfIsSelect) != 0;
                        boolean isHeader = cursor.getInt(indexOfIsHeader) != 0;
                        int id = cursor.getInt(indexOfId);
                        HistoryTimer item = new HistoryTimer(work, rest, exercses, round,
                                roundReset, totalTime, date, isSelect, isHeader, id);
                        // These two fields are not constructor parameters, so they are set after
                        // the item is built.
                        item.isSelected = cursor.getInt(indexOfIsSelected) != 0;
                        item.multiSelect = cursor.getInt(indexOfMultiSelect) != 0;
                        result.add(item);
                    }
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                statement.l();
            }
        };
        g_2 flowBlock = new g_2(tableNames, false, db, callable, null);
        return new k.a.h2.j_2<>(flowBlock);
    }

    @Override
    public Object insert(final HistoryTimer historyTimer, d_2<? super k_2> continuation) {
        return i_2.a(this.database, true, new Callable() {
            @Override
            public Object call() {
                HistoryDaoImpl.this.database.c();
                try {
                    HistoryDaoImpl.this.insertionAdapter.e(historyTimer);
                    HistoryDaoImpl.this.database.q();
                    return k_2.a;
                } finally {
                    // This call runs whether or not the insert throws.
                    HistoryDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List<Integer> ids, d_2<? super k_2> continuation) {
        return i_2.a(this.database, true, new Callable() {
            @Override
            public Object call() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("DELETE FROM history WHERE id in (");
                // Adds one placeholder per id, so the statement's arguments match ids.size().
                e.v.y.b.a(stringBuilder, ids.size());
                String sql = stringBuilder.append(")").toString();
                f_2 stmt = HistoryDaoImpl.this.database.d(sql);
                // SQLite bind indices start at 1.
                int argIndex = 1;
                for (Integer item : ids) {
                    if (item == null) {
                        // A NULL argument never matches in IN, so a null id deletes nothing.
                        stmt.bindNull(argIndex);
                    } else {
                        stmt.bindLong(argIndex, item.intValue());
                    }
                    argIndex++;
                }
                HistoryDaoImpl.this.database.c();
                try {
                    stmt.executeUpdateDelete();
                    HistoryDaoImpl.this.database.q();
                    return k_2.a;
                } finally {
                    // This call runs whether or not the delete throws.
                    HistoryDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }
}
