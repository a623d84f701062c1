package app.setting.ads

import com.solrivex.develop.timer.ui.setting.SettingViewModel

/**
 * Only emits Refresh; no stored value changes here.
 */
suspend fun SettingViewModel.onClickPrepare() {
    mutableState.send(SettingViewModel.SettingState.Refresh)
}
