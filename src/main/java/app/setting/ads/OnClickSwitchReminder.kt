/*
 * Inverts the reminderKey boolean in the preferences DataStore. A wrapper class exposes the
 * inversion as a suspend CoroutineScope block.
 */
package app.setting.ads

import app.data.store.DataStoreHelper
import app.data.store.SetBooleanValueJob
import app.data.store.getDataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

import com.solrivex.develop.timer.ui.setting.SettingViewModel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingViewModel.onClickSwitchReminder() {
    // first() reads the current reminderFlow value once, and the negation goes into a
    // SetBooleanValueJob that edit runs as its transform. For example, false becomes true. The
    // call returns after the write completes.
    store.context.getDataStore().edit(SetBooleanValueJob(DataStoreHelper.reminderKey, !store.reminderFlow.first(), null) as suspend (MutablePreferences) -> Unit)
}

class OnClickSwitchReminderCoroutine(private val viewModel: SettingViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onClickSwitchReminder()
}
