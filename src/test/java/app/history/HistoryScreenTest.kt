/*
 * Drives the History tab of a fully set-up MainActivity under Robolectric. It seeds the history
 * DAO, switches tabs, and then checks the adapter's rows and date headers, the detail card, select
 * mode, deletion, and reuse of one workout's settings. The fragment, view model, binding and
 * adapter are all reached through the one activity, and the getters re-read them on each use. Work
 * that finishes off the main thread is awaited with settle, which drains the main looper and polls
 * a condition.
 */
package app.history

import android.os.Looper
import android.view.View
import app.data.model.HistoryTimer
import app.data.store.DataStoreHelper
import app.databinding.HistoryBindingImpl
import app.databinding.HistoryItemBindingImpl
import app.history.coroutine.HistoryAdapter
import com.solrivex.develop.timer.ui.main.MainActivity
import com.solrivex.develop.timer.ui.practice.PracticeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The History tab inside the running main screen (needs the integrated app). */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val fragment = activity.viewModel.historyFragment
    /**
     * These are getters, not stored values, so each access reads the fragment's current view
     * model, binding and adapter, including after openHistory has attached them.
     */
    private val vm get() = fragment.viewModel
    private val binding get() = fragment.binding as HistoryBindingImpl
    private val adapter get() = binding.recyclerView.adapter as HistoryAdapter

    /**
     * Runs up to 300 rounds, about 3 s, of draining the main looper and returns as soon as done
     * holds. It sleeps between rounds so background work can post its results. After the last
     * round it returns silently, so the next assertion is what reports the failure. The default
     * condition returns after a single drain.
     */
    private fun settle(done: () -> Boolean = { true }) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun openHistory() {
        // Index 2 selects the History tab, as the awaited currentFragment check shows.
        activity.viewModel.selectTab(2)
        settle { activity.viewModel.currentFragment === fragment }
    }

    private fun tapRow(i: Int) {
        // Creates and binds a holder by hand instead of looking for a laid-out child, so the row
        // at position i need not be on screen to be tapped.
        val holder = adapter.onCreateViewHolder(binding.recyclerView, adapter.getItemViewType(i))
        adapter.onBindViewHolder(holder, i)
        (holder.binding as HistoryItemBindingImpl).mboundView1.performClick()
        settle()
    }

    @Test
    fun emptyHistoryOpensPractice() {
        openHistory()
        // The database is empty in a fresh test, so the view model's empty flag becomes true.
        settle { vm.isEmpty.get() }
        assertEquals(View.VISIBLE, binding.mboundView6.visibility)
        binding.tvPracticeNow.performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PracticeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun listSelectDeleteAndUseSettings() {
        val now = System.currentTimeMillis()
        runBlocking {
            // The dates are two days ago, now and one second ago. Newest first, the list becomes
            // header, now, now-1000, header, two-days-ago, which gives the five items and header
            // positions checked next.
            vm.historyDb.dao.insert(HistoryTimer(30, 10, 2, 2, 15, 100, now - 2 * 86_400_000L))
            vm.historyDb.dao.insert(HistoryTimer(45, 15, 4, 3, 25, 270, now))
            vm.historyDb.dao.insert(HistoryTimer(50, 5, 1, 1, 0, 55, now - 1000))
        }
        openHistory()
        settle { adapter.items.size == 5 }
        assertEquals(listOf(true, false, false, true, false), adapter.items.map { it.isHeader })
        assertEquals(listOf(now, now - 1000, now - 2 * 86_400_000L), adapter.items.filter { !it.isHeader }.map { it.date })

        // Detail card of one workout, then closed.
        tapRow(1)
        // Row 1 is the newest workout; tapping it shows the detail card, and tapping the card
        // hides it again.
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        binding.contentLayout.performClick()
        settle()
        assertEquals(View.GONE, binding.contentLayout.visibility)

        // Select mode: select all, deselect all, one row; back clears the selection.
        binding.btnSelectAll.performClick(); settle()
        // The first press turns on select mode and the second selects all three workouts; date
        // headers are not counted.
        binding.btnSelectAll.performClick(); settle()
        assertEquals("3 Selected", binding.tvSelected.text)
        // A third press clears the selection.
        binding.btnSelectAll.performClick(); settle()
        assertEquals(0, vm.selectedCount.get())
        // Row 4 is the two-day-old workout under the second header.
        tapRow(4)
        assertEquals("1 Selected", binding.tvSelected.text)
        // Back leaves select mode, which drops the selection.
        activity.onBackPressed(); settle()
        assertFalse(vm.isSelectMode.get())

        // Delete the selected workout.
        binding.btnSelectAll.performClick(); settle()
        tapRow(4)
        binding.btnDelete.performClick()
        // Its header has no rows left and goes too, leaving one header and two rows.
        settle { adapter.items.size == 3 }
        assertEquals(2, runBlocking { vm.historyDb.getAllRecords().first() }.size)

        // Use these settings of one workout: stored, and the Home tab shows.
        binding.btnSelectAll.performClick(); settle()
        // Row 1 is the workout stored as 45, 15, 4, 3, 25, which are HistoryTimer's first five
        // constructor values.
        tapRow(1)
        binding.btnUseSettings.performClick()
        val store = DataStoreHelper(activity)
        // Polls until the round-reset value arrives before reading all five values.
        settle { runBlocking { store.roundResetFlow.first() } == 25 } // the last of the five writes
        assertEquals(listOf(45, 15, 4, 3, 25), listOf(store.workFlow, store.restFlow, store.exerciseFlow,
            store.roundsFlow, store.roundResetFlow).map { runBlocking { it.first() } })
        // Tab 0 is Home.
        assertEquals(0, activity.viewModel.tabIndex.get())
    }
}
