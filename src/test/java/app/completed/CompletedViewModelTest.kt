/*
 * Builds CompletedViewModel over the app's DataStore and an in-memory history database. It checks
 * that the view model computes the total time and exercise count from the stored interval
 * settings, and that it saves one HistoryTimer row holding those settings and the total. settle
 * polls until both the total is non-zero and the row exists, since both are produced
 * asynchronously after construction.
 */
package app.completed

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.data.model.HistoryTimer
import app.data.repository.RecordRepository
import app.data.store.DataStoreHelper
import app.data.store.DataStoreHelperKt
import com.solrivex.develop.timer.data.db.AppDatabase
import com.solrivex.develop.timer.ui.completed.CompletedViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompletedViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = DataStoreHelper(context)
    /**
     * The in-memory database starts empty, which single() below relies on.
     */
    private val repository = RecordRepository(Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().historyDao())

    private fun settle(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * first() takes the list the flow currently emits.
     */
    private fun stored(): List<HistoryTimer> = runBlocking { repository.getAllRecords().first() }

    @Test
    fun showsTheTotalsAndSavesTheWorkoutToHistory() {
        runBlocking {
            // Only these five keys are written; any other key keeps whatever the store already
            // held.
            DataStoreHelperKt.getDataStore(context).edit {
                it[DataStoreHelper.workKey] = 20
                it[DataStoreHelper.restKey] = 10
                it[DataStoreHelper.exerciseKey] = 2
                it[DataStoreHelper.roundsKey] = 2
                it[DataStoreHelper.roundResetKey] = 15
            }
        }
        val vm = CompletedViewModel(store, repository)
        settle { vm.totalTime.get() != 0 && stored().isNotEmpty() }
        // 2 rounds * (2 * 20 work + 1 * 10 rest) + 1 * 15 round reset; 2 rounds * 2 exercises.
        assertEquals(listOf(115, 4), listOf(vm.totalTime.get(), vm.totalExercises.get()))
        val saved = stored().single()
        // The saved row holds the settings as entered plus the computed total of 115.
        assertEquals(listOf(20, 10, 2, 2, 15, 115), saved.run { listOf(work, rest, exercises, round, roundReset, totalTime) })
    }
}
