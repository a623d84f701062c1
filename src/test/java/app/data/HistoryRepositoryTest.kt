/*
 * Round-trips HistoryTimer rows through RecordRepository on the on-disk "baseJetpack" Room
 * database. Rows come back ordered by date, newest first, with every field kept, including
 * isSelected. deleteByIds removes only the rows whose ids it is given.
 */
package app.data

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.data.model.HistoryTimer
import app.data.repository.RecordRepository
import com.solrivex.develop.timer.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryTest {
    private fun repository(): RecordRepository {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "baseJetpack").build()
        return RecordRepository(db.historyDao())
    }

    @Test
    fun insertedWorkoutsComeBackNewestFirstAndDeleteById() = runBlocking {
        val repository = repository()
        repository.dao.insert(HistoryTimer(60, 20, 3, 2, 30, 450, 1_000L).apply { isSelected = true })
        repository.dao.insert(HistoryTimer(45, 15, 1, 1, 0, 45, 2_000L))

        val stored = repository.getAllRecords().first()
        // The older row was inserted first, yet 2 000 comes before 1 000, so rows are ordered by
        // date descending.
        assertEquals(listOf(2_000L, 1_000L), stored.map { it.date })
        val older = stored[1]
        assertEquals(listOf(60, 20, 3, 2, 30, 450), listOf(older.work, older.rest, older.exercises, older.round, older.roundReset, older.totalTime))
        // isSelected, set before the insert, survives the round trip.
        assertTrue(older.isSelected)

        // The id is assigned by the database, so it is taken from the row that was read back.
        repository.dao.deleteByIds(listOf(older.id))
        assertEquals(listOf(2_000L), repository.getAllRecords().first().map { it.date })
    }
}
