/*
 * Backs the timer history screen. The record list comes from the repository as LiveData, and
 * selection state lives in observable fields for data binding. One-off commands go to the screen
 * through a channel that it collects as a flow. Cancelling a selection either clears the single
 * selected record or leaves select mode and asks the screen to reset and refresh.
 */
package com.solrivex.develop.timer.ui.history

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.data.repository.RecordRepository
import app.data.store.DataStoreHelper
import app.data.model.HistoryTimer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class HistoryViewModel(context: Context, val store: DataStoreHelper, val historyDb: RecordRepository) : BaseViewModel() {
    sealed class Action {
        object Load : Action()
        object Refresh : Action()
        object Delete : Action()
        object Select : Action()
        object Clear : Action()
        object Reset : Action()
    }

    /**
     * A Channel created without a capacity is a rendezvous channel, so send suspends until the
     * screen collects. receiveAsFlow hands each action to only one collector.
     */
    val actions = Channel<Action>()
    val actionsFlow = actions.receiveAsFlow()

    val items = historyDb.getAllRecords().asLiveData()

    @JvmField
    val isEmpty = ObservableBoolean(false)
    @JvmField
    val isSelectMode = ObservableBoolean(false)
    @JvmField
    val isAllSelected = ObservableBoolean(false)
    @JvmField
    val selectedCount = ObservableInt(0)
    @JvmField
    val selectedItem = MutableLiveData<HistoryTimer?>()

    fun dismissOneItemSelected() = viewModelScope.launch {
        selectedItem.value = null
    }
    fun clearSelection() = viewModelScope.launch {
        // With one item selected, cancel only clears that item; the select-mode and all-selected
        // flags keep their values.
        if (selectedItem.value != null) {
            dismissOneItemSelected()
        }else {
            isSelectMode.set(false)
            isAllSelected.set(false)
            // Reset is sent before Refresh. On the rendezvous channel, the Refresh send waits
            // until Reset has been taken.
            actions.send(Action.Reset)
            actions.send(Action.Refresh)
        }
    }

}
