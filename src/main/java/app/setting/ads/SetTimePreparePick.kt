/*
 * Stores an Int under prepareKey through the store's setTimeInt. The class captures the value and
 * runs that call as a CoroutineScope block.
 */
package app.setting.ads

import app.data.store.DataStoreHelper

import com.solrivex.develop.timer.ui.setting.SettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingViewModel.setTimePreparePick(value: Int) {
    // Argument order is value first, then key.
    store.setTimeInt(value, DataStoreHelper.prepareKey)
}

class SetTimePreparePickCoroutine(private val viewModel: SettingViewModel, private val value: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setTimePreparePick(value)
}
