/*
 * Sends SettingState.Refresh into the view model's mutableState. A wrapper class turns that send
 * into a suspend CoroutineScope block.
 */
package app.setting.ads

import com.solrivex.develop.timer.ui.setting.SettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingViewModel.onClickPrepare() {
    mutableState.send(SettingViewModel.SettingState.Refresh.INSTANCE)
}

/**
 * The scope argument goes unused; invoke just calls onClickPrepare.
 */
class OnClickPrepareCoroutine(private val viewModel: SettingViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onClickPrepare()
}
