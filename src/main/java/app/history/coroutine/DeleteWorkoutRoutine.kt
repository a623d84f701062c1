package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel

suspend fun onClickDeleteWorkout(this_:HistoryViewModel) {
    // Sends Clear only; no rows are deleted and no flags change here.
    this_.actions.send(HistoryViewModel.Action.Clear)
}
