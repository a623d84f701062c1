package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel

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
