package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun onClickModeSelect(this_:HistoryViewModel) {
    // The first press enters cancelling mode; later presses only flip isDismissing and refresh.
    if(!this_.isCancelling.get()) {
        this_.isCancelling.set(true)
        this_.actions.send(HistoryViewModel.Action.Reset)
    }else {
        this_.isDismissing.set(!this_.isDismissing.get())
        this_.actions.send(HistoryViewModel.Action.Refresh)
    }

}

class ModeSelectRoutine(private val viewModel: HistoryViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onClickModeSelect(viewModel)
}
