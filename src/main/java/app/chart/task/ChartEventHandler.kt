/*
 * Applies each chart state from the view model's flow to the fragment's bar chart. A loading state
 * triggers chart setup. A labels state sets the x-axis label count and text. A data state installs
 * data, a marker and axis ranges, then redraws. Chart mode and records are read from the view
 * model through the fragment as each state arrives.
 */
package app.chart.task

import app.alarm.widget.MarkerView
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.chart.ChartViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChartEventHandler(private val fragment: ChartFragment): FlowCollector<ChartViewModel.ChartState> {
    override suspend fun emit(value: ChartViewModel.ChartState) {
        when(value) {
            // These states need no change to the chart.
            ChartViewModel.ChartState.DoneState, ChartViewModel.ChartState.IdleState -> {}

            ChartViewModel.ChartState.LoadingState -> {
                with(fragment) {
                    configureChart()
                }
            }

            is ChartViewModel.ChartState.LabelsState -> {
                value.labels?.let {labels ->
                    with(fragment) {
                        val xAxis = binding.barChat.xAxis
                        // The label count depends on the chart mode; a mode outside 0 to 2 keeps
                        // the previous count.
                        when (chartViewModel.chartMode.get()) {
                            0 -> {
                                val chartRecords = chartViewModel.chartRecords
                                if (chartRecords.size < 7) {
                                    xAxis.labelCount = 7
                                }
                                // Mode 0 shows at least 10 labels: 4 records give 10, and 15
                                // records give 15.
                                xAxis.labelCount = chartRecords.size.coerceAtLeast(10)
                            }
                            1 -> {
                                xAxis.labelCount = 7
                            }
                            2 -> {
                                xAxis.labelCount = chartViewModel.chartRecords.size
                            }
                        }
                        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
                    }
                }
            }

            is ChartViewModel.ChartState.DataState -> {
                with(fragment) {
                    // A new marker is built with the records as they are now, so it matches the
                    // data being plotted.
                    val mv = MarkerView(requireContext(), R.layout.marker_view, chartViewModel.chartRecords)
                    mv.chartView = binding.barChat
                    binding.barChat.marker = mv
                    binding.barChat.data = value.data
                    binding.barChat.barData.barWidth = 0.86f
                    val xAxis = binding.barChat.xAxis
                    // With the axis minimum at -0.7 from setup, bars at indices 0 to size-1 fit
                    // inside the axis.
                    xAxis.axisMaximum = chartViewModel.chartRecords.size.toFloat()
                    binding.barChat.axisRight.apply {
                        // The maximum is at least 6, otherwise 20% above the largest count: a
                        // largest count of 10 gives 12.
                        axisMaximum = when {
                            chartViewModel.maxCount() < 6 -> 6f
                            else -> chartViewModel.maxCount().toFloat() * 1.2f
                        }
                    }

                    binding.barChat.axisLeft.apply {
                        // Same rule with a floor of 10: a longest duration of 50 gives 60.
                        axisMaximum = when {
                            chartViewModel.maxDuration() < 10 -> 10f
                            else -> chartViewModel.maxDuration().toFloat() * 1.2f
                        }
                    }

                    // Redraws the chart so the new data and ranges show.
                    binding.barChat.invalidate()
                }
            }
        }
    }

}
