/*
 * Handles the select-mode button on the history screen, switching into select mode with Reset or
 * toggling select-all with Refresh. ModeSelectRoutine exposes this as a suspend function over a
 * CoroutineScope, which it ignores.
 */
package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun onClickModeSelect(viewModel:HistoryViewModel) {
    // The first press enters select mode; later presses only flip isAllSelected and refresh.
    if(!viewModel.isSelectMode.get()) {
        viewModel.isSelectMode.set(true)
        viewModel.actions.send(HistoryViewModel.Action.Reset)
    }else {
        // Each later press inverts the current flag, so presses alternate: false becomes true,
        // then true becomes false.
        viewModel.isAllSelected.set(!viewModel.isAllSelected.get())
        viewModel.actions.send(HistoryViewModel.Action.Refresh)
    }

}

class ModeSelectRoutine(private val viewModel: HistoryViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onClickModeSelect(viewModel)
}
