package app.completed

import com.solrivex.develop.timer.ui.completed.CompletedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

suspend fun CompletedViewModel.totalTimeLaunch() {
    // Each first() reads its flow separately, so a settings change between reads can mix old and
    // new values.
    val timeEachRoundOfSets = store.roundsFlow.first()
    // E.g. reps 5 and restSeconds 10 give 50.
    val timePauseBetweenSets = store.workFlow.first() * store.exerciseFlow.first()
    val timeEachRoundOfExercises =
        (store.restFlow.first() * (store.exerciseFlow.first() - 1) + timePauseBetweenSets) * timeEachRoundOfSets
    val allExercise = (store.roundsFlow.first() - 1) * store.roundResetFlow.first() + timeEachRoundOfExercises
    // both values are read before either is published
    val totalRest = store.roundsFlow.first() * store.exerciseFlow.first()

    pageCount.set(allExercise)

    pageIndex.set(totalRest)
}

class TotalTimeLaunch(private val viewModel: CompletedViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.totalTimeLaunch()
}
