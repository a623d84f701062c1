package app.completed

import com.solrivex.develop.timer.ui.completed.CompletedViewModel

/**
 * Home click is expressed only as a Loading state sent out.
 */
suspend fun CompletedViewModel.goToHomeClick() {
    mutableState.send(CompletedViewModel.CompletedState.Loading)
}
