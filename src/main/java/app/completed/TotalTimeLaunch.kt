package app.completed

import com.solrivex.develop.timer.ui.completed.CompletedViewModel
import kotlinx.coroutines.flow.first

suspend fun CompletedViewModel.totalTimeLaunch() {
    // Each first() reads its flow separately, so a settings change between reads can mix old and
    // new values.
    val timeEachRoundOfSets = store.sets.first()
    // E.g. reps 5 and restSeconds 10 give 50.
    val timePauseBetweenSets = store.reps.first() * store.restSeconds.first()
    val timeEachRoundOfExercises =
        (store.workSeconds.first() * (store.restSeconds.first() - 1) + timePauseBetweenSets) * timeEachRoundOfSets
    val allExercise = (store.sets.first() - 1) * store.exerciseCount.first() + timeEachRoundOfExercises
    // both values are read before either is published
    val totalRest = store.sets.first() * store.restSeconds.first()

    pageCount.value = allExercise

    pageIndex.value = totalRest
}
