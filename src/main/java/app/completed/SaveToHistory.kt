package app.completed

import com.solrivex.develop.timer.ui.completed.CompletedViewModel
import app.data.model.HistoryTimer
import kotlinx.coroutines.flow.first

suspend fun CompletedViewModel.saveToHistory() {
    val timeEachRoundOfSets = store.sets.first()
    val timePauseBetweenSets = store.reps.first() * store.restSeconds.first()
    val timeEachRoundOfExercises =
        (store.workSeconds.first() * (store.restSeconds.first() - 1) + timePauseBetweenSets) * timeEachRoundOfSets
    // Same formula as totalTimeLaunch; keep both in step, or the saved total differs from
    // pageCount.
    val allExercise = (store.sets.first() - 1) * store.exerciseCount.first() + timeEachRoundOfExercises

    // Arguments are positional, so their order must match HistoryTimer's constructor; the
    // timestamp is wall-clock milliseconds.
    val timer = HistoryTimer(
        store.reps.first(),
        store.workSeconds.first(),
        store.restSeconds.first(),
        store.sets.first(),
        store.exerciseCount.first(),
        allExercise,
        System.currentTimeMillis(),
    )
    histories.dao.insert(timer)
}
