package app.data.repository;

import app.data.dao.HistoryDao;
import app.data.model.HistoryTimer;

import j.q.c.Intrinsics;

import java.util.List;

import k.a.h2.Flow;

/**
 * Read side of the timer history. It only forwards the DAO's observable stream, so every query and
 * its ordering come from the DAO.
 */
public final class RecordRepository {
   public final HistoryDao dao;

   public RecordRepository(HistoryDao insectDao) {
      Intrinsics.e(insectDao, "insectDao");
      this.dao = insectDao;
   }

   public final Flow<List<HistoryTimer>> getAllRecords() {
      return this.dao.observeAll();
   }
}
