package app.completed

import com.solrivex.develop.timer.ui.completed.CompletedViewModel

/**
 * History click is expressed only as an Empty state sent out.
 */
suspend fun CompletedViewModel.historyClick() {
    mutableState.send(CompletedViewModel.CompletedState.Empty)
}
