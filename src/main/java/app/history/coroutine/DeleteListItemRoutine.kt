package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel

suspend fun deleteListItem(this_:HistoryViewModel, list: MutableList<Int>) {
    //delete workout
    this_.historyDb.dao.deleteByIds(list)
    // Both flags are cleared before Reset and Refresh are sent, so both see normal mode.
    this_.isCancelling.set(false)
    this_.isDismissing.set(false)
    this_.actions.send(HistoryViewModel.Action.Reset)
    this_.actions.send(HistoryViewModel.Action.Refresh)
}
