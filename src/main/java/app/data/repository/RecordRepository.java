/*
 * Wraps a HistoryDao and returns its observeAll stream of HistoryTimer lists from getAllRecords; a
 * null dao is rejected at construction.
 */
package app.data.repository;

import app.data.dao.HistoryDao;
import app.data.model.HistoryTimer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class RecordRepository {
   public final HistoryDao dao;

   public RecordRepository(HistoryDao dao) {
      Intrinsics.checkNotNullParameter(dao, "dao");
      this.dao = dao;
   }

   public final Flow<List<HistoryTimer>> getAllRecords() {
      return this.dao.observeAll();
   }
}
