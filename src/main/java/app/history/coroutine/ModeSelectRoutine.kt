package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun onClickModeSelect(viewModel:HistoryViewModel) {
    // The first press enters cancelling mode; later presses only flip isDismissing and refresh.
    if(!viewModel.isCancelling.get()) {
        viewModel.isCancelling.set(true)
        viewModel.actions.send(HistoryViewModel.Action.Reset)
    }else {
        viewModel.isDismissing.set(!viewModel.isDismissing.get())
        viewModel.actions.send(HistoryViewModel.Action.Refresh)
    }

}

class ModeSelectRoutine(private val viewModel: HistoryViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onClickModeSelect(viewModel)
}
