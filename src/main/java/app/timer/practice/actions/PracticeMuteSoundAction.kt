package app.timer.practice.actions

import com.solrivex.develop.timer.ui.practice.PracticeViewModel

class PracticeMuteSoundAction(private val viewModel: PracticeViewModel) {
    /**
     * Call from a coroutine; this only sends Start to the view model's state.
     */
    suspend fun invoke() {
        viewModel.mutableState.send(PracticeViewModel.PracticeState.Start)
    }
}
