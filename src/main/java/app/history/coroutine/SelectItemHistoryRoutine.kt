/*
 * Handles a tap on one history row, either marking it and sending Delete in select mode or
 * publishing it as selectedItem otherwise. SelectItemHistoryRoutine binds a view model and row
 * into a suspend function.
 */
package app.history.coroutine

import app.data.model.HistoryTimer
import com.solrivex.develop.timer.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun selectItemHistory(viewModel:HistoryViewModel, item: HistoryTimer) {
    // In select mode a tap toggles the item's mark; otherwise it becomes selectedItem.
    if(viewModel.isSelectMode.get()) {
        // The mark is stored on the HistoryTimer object itself, so tapping the same row twice
        // clears it again.
        item.isSelect = !item.isSelect
        viewModel.actions.send(HistoryViewModel.Action.Delete)
    } else {
        viewModel.selectedItem.value = item
    }
}

class SelectItemHistoryRoutine(private val viewModel: HistoryViewModel, private val item: HistoryTimer, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = selectItemHistory(viewModel, item)
}
