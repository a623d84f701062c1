/*
 * Sends SettingState.Save into the view model's mutableState. The class below wraps that send as a
 * suspend CoroutineScope block so it can be launched directly.
 */
package app.setting.ads

import com.solrivex.develop.timer.ui.setting.SettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingViewModel.onClickDialogReminder() {
    mutableState.send(SettingViewModel.SettingState.Save.INSTANCE)
}

/**
 * invoke ignores its scope argument and only forwards to onClickDialogReminder.
 */
class OnClickDialogReminderCoroutine(private val viewModel: SettingViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onClickDialogReminder()
}
