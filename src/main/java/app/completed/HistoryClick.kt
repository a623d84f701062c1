package app.completed

import com.solrivex.develop.timer.ui.completed.CompletedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * History click is expressed only as a ShowHistory state sent out.
 */
suspend fun CompletedViewModel.historyClick() {
    mutableState.send(CompletedViewModel.CompletedState.ShowHistory.INSTANCE)
}

class HistoryClick(private val viewModel: CompletedViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.historyClick()
}
