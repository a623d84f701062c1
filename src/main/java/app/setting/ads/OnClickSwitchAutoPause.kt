/*
 * Flips the boolean stored under autoPauseKey in the preferences DataStore. The class wraps the
 * flip as a CoroutineScope block so it can be launched directly.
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

suspend fun SettingViewModel.onClickSwitchAutoPause() {
    // Takes one value from autoPauseFlow via first(), negates it, and passes edit a
    // SetBooleanValueJob for that key. For example, a stored true is handed over as false. edit
    // suspends until the change is written.
    store.context.getDataStore().edit(SetBooleanValueJob(DataStoreHelper.autoPauseKey, !store.autoPauseFlow.first(), null) as suspend (MutablePreferences) -> Unit)
}

class OnClickSwitchAutoPauseCoroutine(private val viewModel: SettingViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onClickSwitchAutoPause()
}
