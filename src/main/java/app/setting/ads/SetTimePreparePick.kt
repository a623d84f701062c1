package app.setting.ads

import app.data.store.DataStoreHelper

import com.solrivex.develop.timer.ui.setting.SettingViewModel

suspend fun SettingViewModel.setTimePreparePick(value: Int) {
    // Passes value through unvalidated; the store writes it under prepareKey.
    store.setTimeInt(value, DataStoreHelper.prepareKey)
}
