package app.data.dao;

import app.data.model.HistoryTimer;

import j.k_2;
import j.o.d_2;

import java.util.List;

import k.a.h2.c;

/**historyTimer insert, delete in dao.
 */
public interface HistoryDao {
    /**
     * Rows whose insert would conflict are skipped rather than replaced.
     */
    Object insert(HistoryTimer historyTimer, d_2<? super k_2> continuation);

    Object deleteByIds(List<Integer> ids, d_2<? super k_2> continuation);

    /**
     * Items are ordered newest date first.
     */
    c<List<HistoryTimer>> observeAll();
}
