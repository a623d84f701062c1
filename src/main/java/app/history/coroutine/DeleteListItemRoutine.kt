/*
 * Deletes the history rows whose ids are in the list, clears both selection flags, then sends
 * Reset followed by Refresh to the view model's actions.
 */
package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel

suspend fun deleteListItem(viewModel:HistoryViewModel, list: MutableList<Int>) {
    //delete workout
    viewModel.historyDb.dao.deleteByIds(list)
    viewModel.isSelectMode.set(false)
    viewModel.isAllSelected.set(false)
    viewModel.actions.send(HistoryViewModel.Action.Reset)
    viewModel.actions.send(HistoryViewModel.Action.Refresh)
}
