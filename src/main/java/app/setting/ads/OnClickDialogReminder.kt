package app.setting.ads

import com.solrivex.develop.timer.ui.setting.SettingViewModel

/**
 * Only emits Save; nothing is written to the store here.
 */
suspend fun SettingViewModel.onClickDialogReminder() {
    mutableState.send(SettingViewModel.SettingState.Save)
}
