package app.chart.task

import androidx.lifecycle.MutableLiveData

/**
 * The chart's current selection, shared by the marker, the chart fragment, the footer and the
 * previous/next routines: the tapped bar's x in chart pixels and the workout that bar stands for
 * (null when nothing is selected).
 */
object ChartSelection {
    @JvmField
    val markerX = MutableLiveData<Float>()

    @JvmField
    val selected = MutableLiveData<Any?>()
}
