package app.timer.practice.actions

import com.solrivex.develop.timer.ui.practice.PracticeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PracticeNextPrepareAction(private val viewModel: PracticeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    /**
     * Call from a coroutine; this only sends Next to the view model's state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.send(PracticeViewModel.PracticeState.Next.INSTANCE)
    }
}
