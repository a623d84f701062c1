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
     * Rendezvous channel: each send suspends until a collector of actionsFlow takes the action, so
     * nothing is buffered while no one collects.
     */
    val actions = Channel<Action>()
    val actionsFlow = actions.receiveAsFlow()

    val items = historyDb.getAllRecords().asLiveData()

    @JvmField
    val isSelecting = ObservableBoolean(false)
    @JvmField
    val isCancelling = ObservableBoolean(false)
    @JvmField
    val isDismissing = ObservableBoolean(false)
    @JvmField
    val selectedCount = ObservableInt(0)
    @JvmField
    val selectedItem = MutableLiveData<HistoryTimer?>()

    fun dismissOneItemSelected() = viewModelScope.launch {
        selectedItem.value = null
    }
    fun onClickCancel() = viewModelScope.launch {
        // With one item selected, cancel only clears that item; the cancelling and dismissing
        // flags keep their values.
        if (selectedItem.value != null) {
            dismissOneItemSelected()
        }else {
            isCancelling.set(false)
            isDismissing.set(false)
            // Reset goes out before Refresh, and each send waits for the collector, so the screen
            // handles them in that order.
            actions.send(Action.Reset)
            actions.send(Action.Refresh)
        }
    }

    // The names that back on the main screen uses for select mode and for cancel
    val isSelectMode get() = isCancelling
    fun clearSelection() = onClickCancel()
}
