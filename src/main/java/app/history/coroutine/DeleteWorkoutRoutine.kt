/*
 * Handling the delete-workout click only sends Clear to the view model's actions;
 * DeleteWorkoutRoutine wraps that same call as a suspend function taking a CoroutineScope, which
 * it ignores.
 */
package app.history.coroutine

import com.solrivex.develop.timer.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun onClickDeleteWorkout(viewModel:HistoryViewModel) {
    viewModel.actions.send(HistoryViewModel.Action.Clear)
}

class DeleteWorkoutRoutine(private val viewModel: HistoryViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onClickDeleteWorkout(viewModel)
}
