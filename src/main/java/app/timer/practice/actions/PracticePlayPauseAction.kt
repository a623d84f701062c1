package app.timer.practice.actions

import com.solrivex.develop.timer.ui.practice.PracticeViewModel

class PracticePlayPauseAction(private val viewModel: PracticeViewModel) {
    /**
     * Call from a coroutine; this only sends Finish to the view model's state.
     */
    suspend fun invoke() {
        viewModel.mutableState.send(PracticeViewModel.PracticeState.Finish)
    }
}
