/*
 * Steps the chart timestamp back one day, week or month according to chartMode, after clearing any
 * selection, then emits DateChanged, rebuilds labels with generateBarLabels and emits
 * DataRefreshed. OnClickBackDateCoroutine wraps this as a suspend function of a CoroutineScope,
 * ignoring the scope.
 */
package app.chart.task

import com.solrivex.develop.timer.ui.chart.ChartViewModel
import com.solrivex.develop.timer.ui.chart.ChartViewModel.ChartEvent
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import kotlin.coroutines.Continuation

suspend fun ChartViewModel.onClickBackDate() {
    ChartSelection.selected.value = null

    // Modes other than 0 to 2 leave the timestamp unchanged but still emit both events.
    when (chartMode.value) {
        0 -> {
            Calendar.getInstance().apply {
                timeInMillis = timestamp.value
                add(Calendar.DAY_OF_YEAR, -1)
                timestamp.value = timeInMillis
            }
        }

        1 -> {
            Calendar.getInstance().apply {
                timeInMillis = timestamp.value
                add(Calendar.WEEK_OF_YEAR, -1)
                timestamp.value = timeInMillis
            }
        }

        2 -> {
            Calendar.getInstance().apply {
                timeInMillis = timestamp.value
                // Calendar clamps the day, so stepping back from the 31st into a 30-day month
                // lands on the 30th.
                add(Calendar.MONTH, -1)
                timestamp.value = timeInMillis
            }
        }
    }
    stateFlow.emit(ChartEvent.DateChanged)
    generateBarLabels()
    stateFlow.emit(ChartEvent.DataRefreshed)
}

class OnClickBackDateCoroutine(private val viewModel: ChartViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onClickBackDate()
}
