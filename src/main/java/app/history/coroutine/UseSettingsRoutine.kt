/*
 * Handling the use-settings click sends Select to the view model's actions; UseSettingsRoutine
 * wraps that same call as a suspend function that ignores its CoroutineScope argument.
 */
package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun onClickUseSettings(viewModel:HistoryViewModel) {
    viewModel.actions.send(HistoryViewModel.Action.Select)
}

class UseSettingsRoutine(private val viewModel: HistoryViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onClickUseSettings(viewModel)
}
