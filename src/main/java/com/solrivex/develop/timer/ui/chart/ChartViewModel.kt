package com.solrivex.develop.timer.ui.chart

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chart.task.ChartSelection
import app.chart.task.generateBarData as loadBarData
import app.data.model.HistoryTimer
import app.data.repository.RecordRepository
import app.data.store.DataStoreHelper
import app.ui.base.BaseViewModel
import com.github.mikephil.charting.data.CombinedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The Chart tab: workout time per session (day), per day of the week (Monday to Sunday) or per
 * day of the month, with the period totals and whether older or newer periods hold data.
 * chartMode is 0 (day), 1 (week) or 2 (month); timestamp is a moment inside the period shown.
 */
class ChartViewModel(
    val context: Context,
    val store: DataStoreHelper,
    val historyDb: RecordRepository,
) : BaseViewModel() {

    /** Every saved workout, newest first. */
    val history: LiveData<List<HistoryTimer>> = historyDb.getAllRecords().asLiveData()

    /** The latest copy of history, refilled by the fragment. */
    val records = mutableListOf<HistoryTimer>()

    /** One entry per bar of the period shown; refilled in place by generateBarData. */
    val chartRecords = mutableListOf<HistoryTimer>()

    /** The bar shown in the footer while isBarSelected is set. */
    @JvmField
    val chartLiveData = MutableLiveData<HistoryTimer?>()

    /** A bar is selected: the footer shows it. */
    @JvmField
    val isBarSelected = ObservableBoolean(false)

    /** There is no history at all: the empty image shows instead of the chart. */
    @JvmField
    val isEmpty = ObservableBoolean(false)

    @JvmField
    val isPrevDateAvailable = ObservableBoolean(false)

    @JvmField
    val isNextDateAvailable = ObservableBoolean(false)

    @JvmField
    val chartMode = ObservableInt(0)

    /** Total workout time of the period, in seconds. */
    @JvmField
    val periodTotalTime = ObservableInt(0)

    /** Number of sessions in the period. */
    @JvmField
    val periodSessionCount = ObservableInt(0)

    @JvmField
    val timestamp = ObservableLong(System.currentTimeMillis())

    /**
     * Events in. Buffered, because the fragment rebuilds the chart inside its collector and that
     * emits into this same flow.
     */
    val stateFlow = MutableSharedFlow<ChartEvent>(extraBufferCapacity = 64)

    /** What the fragment must do for each event. */
    val stateEvents: Flow<ChartState> = stateFlow.map {
        when (it) {
            is ChartEvent.ChartDataLoaded -> ChartState.DataState(it.data)
            is ChartEvent.LabelsGenerated -> ChartState.LabelsState(it.labels)
            // The period or the mode changed: labels and bars are rebuilt.
            ChartEvent.DateChanged -> ChartState.LoadingState
            ChartEvent.DataRefreshed -> ChartState.DoneState
            ChartEvent.ChartFocused -> ChartState.IdleState
        }
    }

    var ObservableInt.value: Int
        get() = get()
        set(value) = set(value)

    var ObservableLong.value: Long
        get() = get()
        set(value) = set(value)

    /**
     * Shows the chart in the given mode, dropping the selection. With isNextDay the period is
     * moved back to the one holding today (the tab being shown again).
     */
    fun selectChartMode(mode: Int, isNextDay: Boolean) {
        ChartSelection.selected.value = null
        if (isNextDay) {
            timestamp.set(System.currentTimeMillis())
        }
        chartMode.set(mode)
        stateFlow.tryEmit(ChartEvent.DateChanged)
    }

    /** The x axis labels of the period: session times (day), weekdays (week) or day numbers (month). */
    fun generateBarLabels() {
        val calendar = Calendar.getInstance(Locale.US).apply { timeInMillis = timestamp.get() }
        val labels = when (chartMode.get()) {
            0 -> {
                val times = records.filter { sameDay(it.date, calendar) }
                    .map { SimpleDateFormat("HH:mm", Locale.US).format(it.date) }
                times + List((10 - times.size).coerceAtLeast(0)) { "" }
            }
            1 -> {
                while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                }
                List(7) {
                    SimpleDateFormat("EEE", Locale.US).format(calendar.timeInMillis)
                        .also { calendar.add(Calendar.DAY_OF_YEAR, 1) }
                }
            }
            else -> List(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) { (it + 1).toString() }
        }
        stateFlow.tryEmit(ChartEvent.LabelsGenerated(labels.toTypedArray()))
    }

    /** Builds the bars of the period; the result arrives as ChartDataLoaded. */
    fun generateBarData() {
        viewModelScope.launch { loadBarData() }
    }

    /** The given calendar day as one bar: its summed time, its session count (work) and its start. */
    fun dailyRecord(calendar: Calendar): HistoryTimer {
        val sessions = records.filter { sameDay(it.date, calendar) }
        val start = (calendar.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return HistoryTimer(work = sessions.size, totalTime = sessions.sumOf { it.totalTime }, date = start.timeInMillis)
    }

    /** The largest session count (work) among the bars shown. */
    fun maxCount(): Int = chartRecords.maxOfOrNull { it.work } ?: 0

    /** The largest time among the bars shown, in seconds. */
    fun maxDuration(): Int = chartRecords.maxOfOrNull { it.totalTime } ?: 0

    private fun sameDay(date: Long, calendar: Calendar): Boolean {
        val other = Calendar.getInstance().apply { timeInMillis = date }
        return other[Calendar.YEAR] == calendar[Calendar.YEAR] &&
            other[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]
    }

    sealed class ChartState {
        object DoneState : ChartState()
        object IdleState : ChartState()
        object LoadingState : ChartState()
        class LabelsState(val labels: Array<String>?) : ChartState()
        class DataState(val data: CombinedData) : ChartState()
    }

    sealed class ChartEvent {
        class ChartDataLoaded(val data: CombinedData) : ChartEvent()
        class LabelsGenerated(val labels: Array<String>) : ChartEvent()
        object DateChanged : ChartEvent()
        object DataRefreshed : ChartEvent()
        object ChartFocused : ChartEvent()
    }
}
