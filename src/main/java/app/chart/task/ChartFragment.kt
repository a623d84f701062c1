/*
 * Shows a history chart kept in step with the view model and a shared chart selection. initViews
 * collects view model states into ChartEventHandler and copies each history update into the
 * records. It also follows ChartSelection's marker position and selected item. A label slides to
 * each new marker position; scrollPending blocks further slides until restoreScroll runs 100 ms
 * later and reapplies the saved highlight. configureChart runs on the loading state and styles the
 * chart before requesting labels and data.
 */
package app.chart.task

import android.graphics.Color
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.alarm.widget.MarkerView
import app.util.observe
import app.databinding.ChartFragmentBinding
import app.data.model.HistoryTimer
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.chart.ChartViewModel

class ChartFragment: HiltFragmentBase<ChartFragmentBinding>() {

    /**
     * True when the label may start a new slide; marker positions that arrive while it is false
     * are ignored.
     */
    private var scrollPending = true
    /**
     * Last highlight reported by the chart listener, put back after each label slide.
     */
    private var selectedHighlight: Highlight? = null
    /**
     * Scoped to this fragment's own view model store; the null factory producer means the default
     * factory is used.
     */
    val chartViewModel: ChartViewModel by createViewModelLazy(
            ChartViewModel::class,
            ViewModelStoreProvider(OwnerProvider(this)),
            null)

    override fun getLayoutId(): Int = R.layout.fragment_chart

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun initViews() {
        binding.setViewModel(chartViewModel)
        // Collection runs only while the view is started and ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            chartViewModel.stateEvents.collect(ChartEventHandler(this@ChartFragment))
        }
        observe(chartViewModel.history) {
            // A null history and an empty history both count as empty.
            chartViewModel.isEmpty.set(it.isNullOrEmpty())
            chartViewModel.records.let {records ->
                records.clear()
                it?.let { records.addAll(it) }
            }
            // Every history update returns the chart to mode 0.
            chartViewModel.selectChartMode(0, false)
        }
        observe(ChartSelection.markerX) {
            it?.let {
                // Keep the label inside the chart's horizontal bounds
                var x = (it + binding.llMarker.width + 90)
                // For example, with the marker at 500 and a 100-wide label, the total of 690 is
                // past a 600-wide body, so the label goes to 410; a marker below 90 is pinned at
                // 90.
                x = when {
                    x > this.binding.layoutChartBody.width -> it - 90
                    it < 90 -> 90f
                    else -> it
                }
                if (scrollPending) {
                    scrollPending = false
                    this.binding.llMarker.run {
                        // Drops any running animation so the slide starts from the label's current
                        // place.
                        this.clearAnimation()
                        this.animation = null
                        this.animate()
                                .x(x)
                                .setDuration(100)
                                .start()
                    }
                    // The delay equals the slide duration, so the next move is allowed once this
                    // one ends.
                    this.binding.llMarker.postDelayed({ restoreScroll() }, 100)
                }
            }
        }

        observe(ChartSelection.selected) {
            it?.let {
                chartViewModel.chartLiveData.value = it as HistoryTimer
            }
            // A null value also clears isBarSelected, not just non-null values setting it.
            chartViewModel.isBarSelected.set(it != null)
        }
        this.binding.barChat.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                this@ChartFragment.selectedHighlight = h
            }

            override fun onNothingSelected() {}
        })
    }

    // Allows the next label move and restores the highlight once the move has finished
    fun restoreScroll() {
        scrollPending = true

        // With no selection, the highlight is cleared; passing false keeps the chart from calling
        // the selection listener, so selectedHighlight stays unchanged.
        if(ChartSelection.selected.value == null) {
            this.binding.barChat.highlightValue(null, false)
            return
        }
        this.binding.barChat.highlightValue(selectedHighlight, false)
    }

    /**
     * Called on the loading state; it styles the chart, then asks the view model for labels and
     * then bar data.
     */
    fun configureChart() {
        val mv = MarkerView(requireContext(), R.layout.marker_view, chartViewModel.chartRecords)
        mv.chartView = binding.barChat
        binding.barChat.marker = mv

        binding.barChat.setNoDataText("")
        binding.barChat.description.isEnabled = false
        binding.barChat.setBackgroundColor(Color.WHITE)
        binding.barChat.setDrawGridBackground(false)
        binding.barChat.setDrawBarShadow(false)
        binding.barChat.isHighlightFullBarEnabled = false
        binding.barChat.setPinchZoom(false)
        binding.barChat.setScaleEnabled(false)
        binding.barChat.setDrawValueAboveBar(false)
        binding.barChat.drawOrder = (arrayOf(
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE,
        ))
        val l = binding.barChat.legend
        l.isWordWrapEnabled = true
        // The legend is off, so the layout settings below only matter if it is enabled.
        l.isEnabled = false
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL

        val rightAxis = binding.barChat.axisRight
        // Right-axis labels are hidden in mode 0.
        rightAxis.setDrawLabels(chartViewModel.chartMode.get() != 0)
        rightAxis.isEnabled = true
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawAxisLine(true)
        rightAxis.textColor = Color.parseColor("#666666")
        rightAxis.xOffset = 13f
        rightAxis.yOffset = -5f
        rightAxis.axisMinimum = 0f
        rightAxis.axisLineColor = Color.parseColor("#8B8B8B")
        rightAxis.enableGridDashedLine(10f, 10f, 4f)

        val leftAxis = binding.barChat.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)
        leftAxis.textColor = Color.parseColor("#666666")
        leftAxis.xOffset = 13f
        leftAxis.yOffset = -5f
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = Color.parseColor("#8B8B8B")
        leftAxis.enableGridDashedLine(10f, 10f, 4f)
        val xAxis = binding.barChat.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
        // Starting at -0.7 leaves space left of the first bar at 0, whose half-width is 0.43.
        xAxis.axisMinimum = -0.7f
        // Steps of 1 keep labels on whole bar indices, matching the index formatter.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.textColor = Color.parseColor("#666666")
        xAxis.axisLineColor = Color.parseColor("#8B8B8B")
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.enableGridDashedLine(10f, 10f, 4f)
        chartViewModel.generateBarLabels()

        binding.barChat.animateY(1000)
        chartViewModel.generateBarData()
    }

}
