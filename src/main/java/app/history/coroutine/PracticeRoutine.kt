package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel

suspend fun onClickPractice(this_:HistoryViewModel) {
    // Sends Load only; send suspends while the channel cannot accept it.
    this_.actions.send(HistoryViewModel.Action.Load)
}
