package app.history.coroutine

import app.data.model.HistoryTimer
import app.data.store.DataStoreHelper
import com.solrivex.develop.timer.ui.history.HistoryViewModel

/**
 * A null item writes nothing. Writes run in order, so a failure midway leaves earlier keys
 * changed.
 */
suspend fun setTheseSettings(item: HistoryTimer?, this_:HistoryViewModel) {
    item?.let {
        this_.store.setTimeInt(it.work,DataStoreHelper.workKey)
        this_.store.setTimeInt(it.rest,DataStoreHelper.restKey)
        this_.store.setTimeInt(it.exercises,DataStoreHelper.exerciseKey)
        this_.store.setTimeInt(it.round,DataStoreHelper.roundsKey)
        this_.store.setTimeInt(it.roundReset,DataStoreHelper.roundResetKey)
    }
}
