/*
 * Builds the combined bar-and-line chart data for the view model's current mode and timestamp,
 * then publishes it. Mode 0 shows the records of one calendar day, mode 1 one record per day of
 * the Monday-started week, mode 2 one per day of the month, and any other mode every record. The
 * chosen list replaces chartRecords, whose totalTime values become bars on the left axis, while in
 * modes other than 0 the work values become a line on the right axis. It also sets
 * periodTotalTime, periodSessionCount and the previous/next availability flags before emitting
 * ChartDataLoaded.
 */
package app.chart.task

import android.graphics.Color
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.chart.ChartViewModel
import com.solrivex.develop.timer.ui.chart.ChartViewModel.ChartEvent
import androidx.core.content.res.ResourcesCompat
import app.data.model.HistoryTimer
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

suspend fun ChartViewModel.generateBarData() {
    val chartRecords =
    when (chartMode.value) {
        0 -> {
            mutableListOf<HistoryTimer>().apply {
                // A record matches only when year, month and day of month all equal the
                // timestamp's, so time of day is ignored.
                val timestamp = Calendar.getInstance().apply { timeInMillis = timestamp.value }
                records.toList().forEach { record ->
                    val recordCalendar = Calendar.getInstance().apply { timeInMillis = record.date }
                    if (timestamp[Calendar.YEAR] == recordCalendar[Calendar.YEAR] &&
                        timestamp[Calendar.MONTH] == recordCalendar[Calendar.MONTH] &&
                        timestamp[Calendar.DAY_OF_MONTH] == recordCalendar[Calendar.DAY_OF_MONTH]
                    ) {
                        this.add(record)
                    }
                }

                // In day mode periodSessionCount holds the count of matching records and
                // periodTotalTime their summed totalTime. Modes 1 and 2 store summed totalTime and summed work instead.
                periodSessionCount.value = this.size
                // The sums are taken before padding, so the empty bars added below never count
                // toward the totals.
                this.map { it.totalTime }.sum()
                    .also { periodTotalTime.value = it }

                // Pad the day view with empty bars
                if (this.size < 7) {
                    do {
                        if (this.size < 7) {
                            this.add(HistoryTimer())
                        }
                    } while (size < 7)
                } else if (this.size < 10) {
                    do {
                        if (this.size < 10) {
                            this.add(HistoryTimer())
                        }
                    } while (size < 10)
                }
            }
        }

        1 -> {
            mutableListOf<HistoryTimer>().also {
                val calendar = Calendar.getInstance(Locale.US).apply {
                    timeInMillis = timestamp.value
                }
                // Rewind to the Monday of the week, looking back at most seven days
                var rewound = 0
                // Each pass checks one day and steps back otherwise, so at most six steps are
                // taken; a timestamp on a Sunday reaches Monday after six.
                do {
                    rewound++
                    if (calendar[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
                        break
                    } else {
                        calendar.add(Calendar.DAY_OF_YEAR, -1)
                    }
                } while (rewound <= 6)

                var day = 0
                // Seven passes add one dailyRecord per day from Monday onward; the size check
                // keeps the list at seven entries.
                do {
                    day++
                    if (it.size < 7) {
                        it.add(dailyRecord(calendar))
                    }

                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                } while (day <= 6)

                periodTotalTime.value = it.map { it.totalTime }.sum()
                periodSessionCount.value = it.map { it.work }.sum()

            }

        }

        2 -> {
            mutableListOf<HistoryTimer>().also {
                val calendar = Calendar.getInstance(Locale.US).apply {
                    timeInMillis = timestamp.value
                    set(Calendar.DAY_OF_MONTH, 1)
                }

                // The first of the month is round-tripped through an MM/dd/yyyy string to get a
                // LocalDate, whose month length gives numberOfDays, for example 29 for February of
                // a leap year.
                var date = SimpleDateFormat(
                    "MM/dd/yyyy",
                    Locale.US
                ).format(calendar.timeInMillis)

                var convertedDate = LocalDate.parse(
                    date,
                    DateTimeFormatter.ofPattern("MM/dd/yyyy")
                )

                val numberOfDays =
                    convertedDate.withDayOfMonth(convertedDate.month.length(convertedDate.isLeapYear)).dayOfMonth

                // The loop runs numberOfDays + 1 times, but the size check stops the list at
                // numberOfDays entries, one per day from the 1st.
                for (i in 0..numberOfDays) {
                    if (it.size < numberOfDays) {
                        it.add(dailyRecord(calendar))
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                periodTotalTime.value = it.map { it.totalTime }.sum()
                periodSessionCount.value = it.map { it.work }.sum()
            }
        }

        else -> {
            records.toMutableList()
        }
    }

    // this. targets the view model's shared chartRecords, which the local chartRecords shadows;
    // clearing before addAll leaves only the current period in it.
    this.chartRecords.clear()
    this.chartRecords.addAll(chartRecords)

    val combinedData = CombinedData()

    val data = mutableListOf<IBarDataSet>()
    val barData = mutableListOf<BarEntry>()
    this.chartRecords.size.also { size ->
        if (size > 0) {
            // Bar x is the list index and the single stacked value is totalTime, so padded entries
            // still take a position.
            for (i in 0 until size) {
                barData.add(
                    BarEntry(
                        i.toFloat(),
                        floatArrayOf(this.chartRecords[i].totalTime.toFloat()),
                    )
                )
            }
        }
    }

    val bardataset = BarDataSet(barData, "Seconds")
    bardataset.valueTextColor = Color.WHITE
    bardataset.valueTextSize = 9f

    bardataset.colors = ColorTemplate.createColors(
        intArrayOf(
            ResourcesCompat.getColor(
                context.resources,
                R.color.color_chart_orange, null
            )
        )
    )

    bardataset.axisDependency = AxisDependency.LEFT
    bardataset.highLightColor =
        context.resources.getColor(
            R.color.color_chart_orange,
            null
        )
    bardataset.formSize = 5f
    // Value labels show only in modes 0 and 1, and only with at most 10 bars, so month views never
    // print them.
    bardataset.setDrawValues(
        (
                this.chartRecords.size <= 10 && chartMode.value == 0 ||
                        this.chartRecords.size <= 10 && chartMode.value == 1
                )
    )
    data.add(bardataset)

    combinedData.setData(BarData(data))

    val lineData = LineData()

    if (chartMode.value != 0) {
        val values = ArrayList<Entry>()

        // Days that have work, or that are not later than today
        val previousWorkingDays = mutableListOf<HistoryTimer>().also { records ->
            this.chartRecords.forEach { record ->
                if (record.work == 0) {
                    /**
                     * A zero-work record is dropped when its day key, year * 366 + day of year, is
                     * after today's. The key keeps year order: the last day of year Y gives
                     * Y*366+365, below Y*366+367 for day 1 of Y+1.
                     */
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = record.date
                    }
                    (calendar[Calendar.YEAR] * 366 + calendar[Calendar.DAY_OF_YEAR]).also {
                        if (it > Calendar.getInstance().let { now -> now[Calendar.YEAR] * 366 + now[Calendar.DAY_OF_YEAR] }) {
                            return@forEach
                        }
                    }
                }
                records.add(record)
            }
        }

        val todaysRecords = mutableListOf<HistoryTimer>().also { records ->
            this.chartRecords.forEach { record ->
                Calendar.getInstance().apply {
                    timeInMillis = record.date
                }.also {
                    // Only the day of year is compared with today's.
                    if (it[Calendar.DAY_OF_YEAR] == Calendar.getInstance()[Calendar.DAY_OF_YEAR]) {
                        records.add(record)
                    }
                }
            }
        }

        // Last index the work line is drawn up to
        when (true) {
            // The cutoff is the last kept record's index; with none kept it is 6 if no record
            // falls on today's day of year, else the first such record's index. For example, in a
            // week viewed on Wednesday whose later days have no work, if each day record carries
            // its own date, Monday to Wednesday are kept and the line ends at index 2.
            previousWorkingDays.isNotEmpty() -> {
                this.chartRecords.indexOf(previousWorkingDays.last())
            }

            todaysRecords.isEmpty() -> {
                6
            }

            else -> {
                this.chartRecords.indexOf(todaysRecords[0])
            }
        }.also { index ->
            if (index >= 0) {
                // Points run from index 0 through the cutoff inclusive, with x from indexOf of the
                // same record and y from work.
                for (i in 0..index) {
                    values.add(
                        Entry(
                            this.chartRecords
                                .indexOf(this.chartRecords[i])
                                .toFloat(), this.chartRecords[i].work.toFloat()
                        )
                    )
                }
            }
        }
        val line1 = LineDataSet(values, "").apply {
            color = Color.parseColor("#B52423")
            setDrawValues(false)

            // Week view draws white-ringed circle markers; month view draws a thinner line without
            // markers.
            when (chartMode.value) {
                1 -> {
                    lineWidth = 2.5f
                    setDrawCircles(true)
                    setDrawCircleHole(true)
                    setCircleColor(Color.parseColor("#FFFFFF"))
                    circleHoleColor = Color.parseColor("#B52423")
                    circleRadius = 3.5f
                    circleHoleRadius = 2.2f
                }

                2 -> {
                    lineWidth = 1.5f
                    setDrawCircles(false)
                    setDrawCircleHole(false)
                    setCircleColor(0)
                    circleRadius = 0f
                }
            }
            fillColor = Color.parseColor("#B52423")
            fillDrawable = null
            mode = LineDataSet.Mode.LINEAR
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.RIGHT
            setHighlightEnabled(false)
        }
        lineData.addDataSet(line1)
        combinedData.setData(lineData)
    } else {
        val values = ArrayList<Entry>()
        // Day mode still adds a one-point white line at the origin on the right axis, so the
        // combined data always holds a line set.
        values.add(Entry(0f, 0f))
        val line1 = LineDataSet(values, "").apply {
            color = Color.parseColor("#FFFFFF")
            setDrawValues(false)
            setDrawCircles(false)
            setDrawCircleHole(false)
            setCircleColor(0)
            circleRadius = 0f
            fillColor = Color.parseColor("#FFFFFF")
            fillDrawable = null
            mode = LineDataSet.Mode.LINEAR
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.RIGHT
            setHighlightEnabled(false)
        }
        lineData.addDataSet(line1)
        combinedData.setData(lineData)
    }

    // Work out whether earlier and later dates can be navigated to
    val biggest = Calendar.getInstance().apply { add(Calendar.YEAR, 100) }.timeInMillis
    // lowest starts a century ahead and highest at 0, so with no records the previous flag stays
    // false.
    var lowest = biggest
    var highest = 0L
    records.forEach { record ->
        if (record.date < lowest) lowest = record.date
        if (record.date > highest) highest = record.date
    }
    val timestamp = Calendar.getInstance().apply { timeInMillis = timestamp.value }
    val chartLowestTime = Calendar.getInstance().apply { timeInMillis = lowest }
    // The upper bound is the current time when the latest record is before the start of today,
    // otherwise that record's time, so navigation can reach today.
    val chartHighestTime = Calendar.getInstance().apply {
        timeInMillis = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis.let { todayStart -> if (todayStart > highest) System.currentTimeMillis() else highest }
    }

    // Whole periods are compared, years included; a week runs from Monday to Sunday.
    val dayKey = { c: Calendar -> c[Calendar.YEAR] * 366 + c[Calendar.DAY_OF_YEAR] }
    // weekKey rewinds a clone to Monday, leaving the caller's calendar untouched, and keys that
    // Monday by day.
    val weekKey = { c: Calendar -> dayKey((c.clone() as Calendar).apply { while (this[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) add(Calendar.DAY_OF_YEAR, -1) }) }
    val monthKey = { c: Calendar -> c[Calendar.YEAR] * 12 + c[Calendar.MONTH] }
        // Previous is available when the timestamp's period is strictly after the earliest
        // record's; next when it is before the upper bound's period.
        when (chartMode.value) {
            0 -> {
                isPrevDateAvailable.set(dayKey(timestamp) > dayKey(chartLowestTime))
                isNextDateAvailable.set((dayKey(timestamp) >= dayKey(chartHighestTime)).not())
            }

            1 -> {
                isPrevDateAvailable.set(weekKey(timestamp) > weekKey(chartLowestTime))
                isNextDateAvailable.set((weekKey(timestamp) >= weekKey(chartHighestTime)).not())
            }

            2 -> {
                isPrevDateAvailable.set(monthKey(timestamp) > monthKey(chartLowestTime))
                isNextDateAvailable.set((monthKey(timestamp) >= monthKey(chartHighestTime)).not())
            }
        }

    // Emitted only after chartRecords and both flags are set.
    stateFlow.emit(ChartEvent.ChartDataLoaded(combinedData))
}
