/*
 * Handling the practice click sends Load to the view model's actions; PracticeRoutine wraps that
 * same call as a suspend function that ignores its CoroutineScope argument.
 */
package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun onClickPractice(viewModel:HistoryViewModel) {
    viewModel.actions.send(HistoryViewModel.Action.Load)
}

class PracticeRoutine(private val viewModel: HistoryViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onClickPractice(viewModel)
}
