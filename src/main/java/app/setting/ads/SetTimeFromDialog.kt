/*
 * Writes a Long under timeReminderKey in the preferences DataStore. The wrapper class keeps the
 * time it was built with and writes it when invoked.
 */
package app.setting.ads

import app.data.store.DataStoreHelper
import app.data.store.SetLongValueJob
import app.data.store.getDataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

import com.solrivex.develop.timer.ui.setting.SettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingViewModel.setTimeFromDialog(time: Long) {
    // Nothing is read first. The given time goes unchanged into SetLongValueJob, and edit suspends
    // until it is stored.
    store.context.getDataStore().edit(SetLongValueJob(DataStoreHelper.timeReminderKey, time, null) as suspend (MutablePreferences) -> Unit)
}

class SetTimeFromDialogCoroutine(private val viewModel: SettingViewModel, private val time: Long, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setTimeFromDialog(time)
}
