package app.timer.practice.actions

import com.solrivex.develop.timer.ui.practice.PracticeViewModel

class PracticeNextPrepareAction(private val viewModel: PracticeViewModel) {

    /**
     * Call from a coroutine; this only sends Pause to the view model's state.
     */
    suspend fun invoke() {
        viewModel.mutableState.send(PracticeViewModel.PracticeState.Pause)
    }
}
