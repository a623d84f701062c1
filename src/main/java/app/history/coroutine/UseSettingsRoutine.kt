package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel

suspend fun onClickUseSettings(this_:HistoryViewModel) {
    // Sends Select only; setTheseSettings does the settings writes.
    this_.actions.send(HistoryViewModel.Action.Select)
}
