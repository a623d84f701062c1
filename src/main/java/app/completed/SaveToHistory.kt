/*
 * Works out a workout's total time from the first values of the store flows. It then inserts that
 * total through histories.dao as a HistoryTimer, together with the raw settings and the current
 * wall-clock time. SaveToHistory wraps the call as a suspend lambda that takes a CoroutineScope.
 */
package app.completed

import com.solrivex.develop.timer.ui.completed.CompletedViewModel
import app.data.model.HistoryTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

suspend fun CompletedViewModel.saveToHistory() {
    val rounds = store.roundsFlow.first()
    val workPerRound = store.workFlow.first() * store.exerciseFlow.first()
    // Each exercise but the last is followed by a rest, so work 10, rest 5, exercises 3 and rounds
    // 2 give (5 * 2 + 30) * 2 = 80.
    val allRounds =
        (store.restFlow.first() * (store.exerciseFlow.first() - 1) + workPerRound) * rounds
    // Same formula as totalTimeLaunch; keep both in step, or the saved total differs from the
    // one shown.
    val totalTime = (store.roundsFlow.first() - 1) * store.roundResetFlow.first() + allRounds

    val timer = HistoryTimer(
        store.workFlow.first(),
        store.restFlow.first(),
        store.exerciseFlow.first(),
        store.roundsFlow.first(),
        store.roundResetFlow.first(),
        totalTime,
        System.currentTimeMillis(),
    )
    // The timestamp is taken when the HistoryTimer is built, after every flow read.
    histories.dao.insert(timer)
}

class SaveToHistory(private val viewModel: CompletedViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveToHistory()
}
