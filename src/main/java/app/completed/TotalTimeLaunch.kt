/*
 * Works out the total time and the total exercise count from the store flows' first values. It
 * then publishes both into the view model's totalTime and totalExercises holders. TotalTimeLaunch
 * wraps this as a suspend lambda over a CoroutineScope.
 */
package app.completed

import com.solrivex.develop.timer.ui.completed.CompletedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

suspend fun CompletedViewModel.totalTimeLaunch() {
    val rounds = store.roundsFlow.first()
    // E.g. work 10 and exercises 5 give 50.
    val workPerRound = store.workFlow.first() * store.exerciseFlow.first()
    val allRounds =
        (store.restFlow.first() * (store.exerciseFlow.first() - 1) + workPerRound) * rounds
    // Resets fall only between rounds: rounds 2, reset 20 and allRounds 80 give 1 * 20 + 80 = 100.
    val totalTime = (store.roundsFlow.first() - 1) * store.roundResetFlow.first() + allRounds
    // both values are read before either is published
    val totalExercises = store.roundsFlow.first() * store.exerciseFlow.first()

    // this. is needed because the local totalTime shadows the member.
    this.totalTime.set(totalTime)

    this.totalExercises.set(totalExercises)
}

class TotalTimeLaunch(private val viewModel: CompletedViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.totalTimeLaunch()
}
