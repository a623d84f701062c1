/*
 * Exercises ChartViewModel against an in-memory history database, filling vm.records directly.
 * show sets chartMode (0 day, 1 week, 2 month) and timestamp, asks for labels and bar data, drains
 * the main looper and returns the single DataState emitted. states holds every ChartState emitted
 * on stateEvents since construction. OnClickBackDateCoroutine and OnClickNextDateCoroutine move
 * the timestamp to the neighbouring period and clear ChartSelection.selected. A lazily inflated
 * ChartBinding, with a resumed lifecycle, lets clicks and bound views be checked.
 */
package app.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.alarm.widget.MarkerView
import app.chart.task.ChartSelection
import app.chart.task.OnClickBackDateCoroutine
import app.chart.task.OnClickNextDateCoroutine
import app.data.model.HistoryTimer
import app.data.repository.RecordRepository
import app.data.store.DataStoreHelper
import app.databinding.ChartBinding
import com.github.mikephil.charting.highlight.Highlight
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.data.db.AppDatabase
import com.solrivex.develop.timer.ui.chart.ChartViewModel
import com.solrivex.develop.timer.ui.chart.ChartViewModel.ChartState
import java.util.Calendar
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChartViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Wrapping the application in AppTheme gives the inflated chart layout the app's theme.
     */
    private val context = ContextThemeWrapper(app, R.style.AppTheme)
    private val vm = ChartViewModel(app, DataStoreHelper(app),
        RecordRepository(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build().historyDao()))
    private val states = mutableListOf<ChartState>()

    init {
        // The collector starts at construction so no emission is missed; it runs on
        // viewModelScope, so states fills only when the main looper is idled.
        vm.viewModelScope.launch { vm.stateEvents.collect { states += it } }
    }

    private fun at(y: Int, m: Int, d: Int, h: Int = 12) = Calendar.getInstance().apply { set(y, m - 1, d, h, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
    /**
     * Only totalTime, in seconds, and date vary; work is fixed at 60.
     */
    private fun session(date: Long, seconds: Int) = HistoryTimer(work = 60, totalTime = seconds, date = date)

    private fun show(mode: Int, timestamp: Long): ChartState.DataState {
        vm.chartMode.set(mode)
        vm.timestamp.set(timestamp)
        // states is cleared first, so single() sees only the DataState from this call.
        states.clear()
        vm.generateBarLabels()
        vm.generateBarData()
        idle()
        return states.filterIsInstance<ChartState.DataState>().single()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun labels() = states.filterIsInstance<ChartState.LabelsState>().last().labels!!

    @Test
    fun dayShowsTodaysSessionsWithTotalsAndMovesBetweenDays() {
        val now = System.currentTimeMillis()
        // Two sessions fall today and one falls 400 days back, outside this day but earlier than
        // it.
        vm.records += listOf(session(now, 100), session(now - 1000, 200), session(now - 400L * 86_400_000, 50))
        val bars = show(0, now).data.barData.dataSets[0]
        // In day mode the two sessions of today come out as seven entries: their own totals first,
        // then zeros.
        assertEquals(7, bars.entryCount)
        assertEquals(listOf(100f, 200f, 0f), (0..2).map { bars.getEntryForIndex(it).y })
        // 100 + 200 = 300 from two sessions; the 400-day-old session does not count.
        assertEquals(300, vm.periodTotalTime.get())
        assertEquals(2, vm.periodSessionCount.get())
        // An earlier record exists, so back is offered; the period is today, so forward is not.
        assertTrue(vm.isPrevDateAvailable.get())
        assertFalse(vm.isNextDateAvailable.get())

        // Previous: the selection goes, the day before is loaded, and today is reachable again.
        ChartSelection.selected.value = vm.chartRecords[0]
        states.clear()
        vm.viewModelScope.launch(block = OnClickBackDateCoroutine(vm, null))
        idle()
        assertNull(ChartSelection.selected.value)
        // Navigating back emits a LoadingState while the new period is prepared.
        assertTrue(ChartState.LoadingState in states)
        // show regenerates the data for the moved timestamp, which now lies one day back.
        show(0, vm.timestamp.get())
        assertEquals(0, vm.periodTotalTime.get())
        assertTrue(vm.isPrevDateAvailable.get() && vm.isNextDateAvailable.get())
        vm.viewModelScope.launch(block = OnClickNextDateCoroutine(vm, null))
        idle()
        // After moving forward again the day is today once more, with its 300 seconds.
        show(0, vm.timestamp.get())
        assertEquals(300, vm.periodTotalTime.get())
    }

    @Test
    fun weekShowsSevenDailyBarsMondayToSundayWithTheSessionsLine() {
        vm.records += listOf(session(at(2024, 3, 11, 8), 60), session(at(2024, 3, 11, 18), 90),
            session(at(2024, 3, 13), 120), session(at(2024, 2, 20), 30))
        // 14 March 2024 is a Thursday, so the week shown is Monday 11 to Sunday 17 March.
        val data = show(1, at(2024, 3, 14)).data
        assertArrayEquals(arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), labels())
        val bars = data.barData.dataSets[0]
        // Monday sums its two sessions, 60 + 90 = 150, and Wednesday has 120.
        assertEquals(listOf(150f, 0f, 120f, 0f, 0f, 0f, 0f), (0..6).map { bars.getEntryForIndex(it).y })
        val line = data.lineData.dataSets[0]
        // The line counts sessions per day: 2 on Monday and 1 on Wednesday.
        assertEquals(listOf(2f, 0f, 1f, 0f, 0f, 0f, 0f), (0 until line.entryCount).map { line.getEntryForIndex(it).y })
        // The period total is 150 + 120 = 270 seconds.
        assertEquals(270, vm.periodTotalTime.get())
        // The February record allows going back, and a past week allows going forward.
        assertTrue(vm.isPrevDateAvailable.get() && vm.isNextDateAvailable.get())
    }

    @Test
    fun monthShowsOneBarPerDayAndBackGoesToTheMonthBefore() {
        vm.records += listOf(session(at(2023, 12, 5), 40), session(at(2024, 2, 29), 70), session(at(2024, 3, 2), 10))
        val bars = show(2, at(2024, 2, 10)).data.barData.dataSets[0]
        // February 2024 has 29 days, so there are 29 entries, and index 28 is the 29th.
        assertEquals(29, bars.entryCount)
        assertEquals(70f, bars.getEntryForIndex(28).y)
        // Only 29 February lies in the month; 5 December and 2 March do not.
        assertEquals(70, vm.periodTotalTime.get())
        show(2, at(2023, 12, 15))
        // December 2023 holds the earliest record, so back is no longer offered.
        assertFalse(vm.isPrevDateAvailable.get())

        // Back from the 31st lands in the month before, not in the same month.
        vm.timestamp.set(at(2024, 3, 31))
        vm.viewModelScope.launch(block = OnClickBackDateCoroutine(vm, null))
        idle()
        // Carrying the 31st into February would spill into March; the result must be February
        // instead.
        assertEquals(Calendar.FEBRUARY, Calendar.getInstance().apply { timeInMillis = vm.timestamp.get() }[Calendar.MONTH])
    }

    /**
     * The binding is lazy, so tests that never touch views never inflate the layout.
     */
    private val binding by lazy {
        ChartBinding(null, LayoutInflater.from(context).inflate(R.layout.fragment_chart, null)).apply {
            lifecycleOwner = object : LifecycleOwner {
                // The owner is resumed so the LiveData used in binding expressions is observed and
                // updates the views.
                val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
                override fun getLifecycle() = registry
            }
            setViewModel(vm)
        }
    }

    private fun bind() {
        // executePendingBindings applies changed fields at once; idling then runs anything posted.
        binding.executePendingBindings()
        idle()
    }

    @Test
    fun tabsPickTheModeDroppingTheSelectionAndArrowsFollowAvailability() {
        vm.timestamp.set(at(2024, 3, 14))
        // A selection exists before the tab click, to show that switching mode drops it.
        ChartSelection.selected.value = HistoryTimer(date = 1L)
        binding.tvTabWeek.performClick()
        idle()
        assertEquals(1, vm.chartMode.get())
        // Switching mode keeps the timestamp unchanged.
        assertEquals(at(2024, 3, 14), vm.timestamp.get())
        assertNull(ChartSelection.selected.value)
        // states was never cleared in this test, so the tab click's single LoadingState is the
        // only emission so far.
        assertEquals(listOf(ChartState.LoadingState), states)
        binding.tvTabMonth.performClick()
        assertEquals(2, vm.chartMode.get())
        binding.tvTabDay.performClick()
        assertEquals(0, vm.chartMode.get())
        // Showing the tab again reloads the period holding today.
        vm.selectChartMode(0, isNextDay = true)
        assertTrue(System.currentTimeMillis() - vm.timestamp.get() < 60_000)
        vm.isPrevDateAvailable.set(true)
        bind()
        assertTrue(binding.ivPrevDate.isEnabled)
        // The arrows' enabled state follows the availability flags; forward stays off after the
        // reset to today.
        assertFalse(binding.ivNextDate.isEnabled)
    }

    @Test
    fun noHistoryShowsTheEmptyImage() {
        vm.isEmpty.set(true)
        bind()
        assertEquals(View.VISIBLE, binding.ivIcon.visibility)
        // isEmpty shows the empty image and hides the chart body.
        assertEquals(View.GONE, binding.layoutChartBody.visibility)
    }

    @Test
    fun highlightedBarPostsItsWorkoutAndFooterDividerClearsIt() {
        val now = System.currentTimeMillis()
        vm.records += listOf(HistoryTimer(totalTime = 90, date = now), HistoryTimer(totalTime = 30, date = now - 1000))
        val chart = binding.barChat
        // The marker receives chartRecords, so it can map the highlighted bar to its workout.
        chart.marker = MarkerView(context, R.layout.marker_view, vm.chartRecords)
        // This second collector puts each DataState into the chart, as the fragment does.
        vm.viewModelScope.launch { vm.stateEvents.collect { if (it is ChartState.DataState) chart.data = it.data } }
        vm.generateBarData()
        val exactly = View.MeasureSpec.EXACTLY
        // EXACTLY plus a size forms a measure spec; the chart needs a real size before it can draw
        // and place the marker.
        binding.root.measure(exactly + 1080, exactly + 1800)
        binding.root.layout(0, 0, 1080, 1800)
        idle()
        // Highlight(0f, 90f, 0) picks the first bar of data set 0. Passing false skips the
        // selection listener, so the selection has to come from drawing the marker.
        chart.highlightValue(Highlight(0f, 90f, 0), false)
        chart.draw(Canvas(Bitmap.createBitmap(1080, 1800, Bitmap.Config.ARGB_8888)))
        idle()
        assertEquals(vm.chartRecords[0], ChartSelection.selected.value)
        // The marker also posts the bar's x position, which is positive once the chart has been
        // laid out.
        assertTrue(ChartSelection.markerX.value!! > 0f)

        // What the fragment does with the selection: the footer shows the bar's time.
        vm.chartLiveData.value = vm.chartRecords[0]
        vm.isBarSelected.set(true)
        bind()
        assertEquals(View.VISIBLE, binding.layoutChartFooter.visibility)
        assertEquals("01:30", binding.tvMarkerTotalTime.text.toString())
        // Clicking the divider clears the shared selection.
        binding.vTotalTimeDivider.performClick()
        assertNull(ChartSelection.selected.value)
    }
}
