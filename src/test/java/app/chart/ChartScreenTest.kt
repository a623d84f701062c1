/*
 * Drives the real MainActivity to the Chart tab and checks what ChartFragment shows from the
 * history database. With no workouts it shows the empty image; once a workout dated now is stored,
 * it shows a single bar with the day's totals. openChart polls because the history arrives
 * asynchronously. It drains the main looper up to 200 times with 10 ms pauses and returns as soon
 * as the given condition holds. If the condition never holds, it still returns the fragment, so
 * the assertions report the failure.
 */
package app.chart

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.chart.task.ChartFragment
import app.data.model.HistoryTimer
import com.solrivex.develop.timer.data.db.AppDatabase
import com.solrivex.develop.timer.ui.main.MainActivity
import com.solrivex.develop.timer.ui.main.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChartScreenTest {
    /** Opens the main screen, switches to the Chart tab and waits for the history to arrive. */
    private fun openChart(done: (ChartFragment) -> Boolean): ChartFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The view model is scoped to the activity, so selecting tab 1 here is what the activity's
        // tab bar reacts to.
        ViewModelProvider(activity)[MainViewModel::class.java].selectTab(1)
        // single() fails if no ChartFragment is attached, or if more than one is.
        val chart = activity.supportFragmentManager.fragments.filterIsInstance<ChartFragment>().single()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(chart)) return chart
            Thread.sleep(10)
        }
        return chart
    }

    @Test
    fun withoutWorkoutsTheEmptyImageShows() {
        val chart = openChart { it.binding.ivIcon.visibility == View.VISIBLE }
        // The chart body is hidden while the empty image shows.
        assertEquals(View.GONE, chart.binding.layoutChartBody.visibility)
    }

    @Test
    fun todaysWorkoutIsABarWithTheDayTotal() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // The row goes into the "baseJetpack" database file, which the screen has to read for
            // the bar to appear.
            Room.databaseBuilder(app, AppDatabase::class.java, "baseJetpack").build().historyDao()
                .insert(HistoryTimer(totalTime = 90, date = System.currentTimeMillis()))
        }
        val chart = openChart { it.binding.barChat.barData != null }
        // The bar's height is the workout's totalTime in seconds, 90.
        assertEquals(90f, chart.binding.barChat.barData.dataSets[0].getEntryForIndex(0).y)
        // 90 seconds is shown as minutes:seconds, "01:30", and one workout gives the count "1".
        assertEquals("01:30", chart.binding.tvTotalTimeValue.text.toString())
        assertEquals("1", chart.binding.tvWorkoutsValue.text.toString())
    }
}
