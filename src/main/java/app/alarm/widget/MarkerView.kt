package app.alarm.widget

import android.content.Context
import androidx.annotation.LayoutRes
import app.chart.task.ChartSelection
import app.data.model.HistoryTimer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * The chart's marker over the highlighted bar. Each time the chart draws it, it posts the bar's
 * workout (the bar index into timerList) and the bar's pixel x to ChartSelection, which drive the
 * footer and the sliding label.
 */
class MarkerView(
    context: Context,
    @LayoutRes layoutResource: Int,
    private val timerList: List<HistoryTimer>,
) : com.github.mikephil.charting.components.MarkerView(context, layoutResource) {

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.let { timerList.getOrNull(it.x.toInt()) }?.let { ChartSelection.selected.postValue(it) }
        highlight?.let { ChartSelection.markerX.postValue(it.xPx) }
        super.refreshContent(e, highlight)
    }
}
