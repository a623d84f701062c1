/*
 * Copies a history entry's work, rest, exercises, round and roundReset values into the view
 * model's store, one setTimeInt call per DataStoreHelper key. A null item writes nothing at all.
 */
package app.history.coroutine

import app.data.model.HistoryTimer
import app.data.store.DataStoreHelper
import com.solrivex.develop.timer.ui.history.HistoryViewModel

suspend fun setTheseSettings(item: HistoryTimer?, viewModel:HistoryViewModel) {
    item?.let {
        viewModel.store.setTimeInt(it.work,DataStoreHelper.workKey)
        viewModel.store.setTimeInt(it.rest,DataStoreHelper.restKey)
        viewModel.store.setTimeInt(it.exercises,DataStoreHelper.exerciseKey)
        viewModel.store.setTimeInt(it.round,DataStoreHelper.roundsKey)
        viewModel.store.setTimeInt(it.roundReset,DataStoreHelper.roundResetKey)
    }
}
