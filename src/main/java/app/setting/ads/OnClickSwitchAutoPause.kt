package app.setting.ads

import android.support.v4.media.session.MediaSessionCompat

import app.data.store.DataStoreHelper
import app.data.store.SetBooleanValueJob
import app.data.store.getDataStore2

import com.solrivex.develop.timer.ui.setting.SettingViewModel

import kotlinx.coroutines.flow.first

suspend fun SettingViewModel.onClickSwitchAutoPause() {
    // Takes just the current value, then writes its negation, so each click flips auto-pause.
    val v = store.autoPauseFlow.first()
    val n = v.not()
    MediaSessionCompat.D(getDataStore2(store.context), SetBooleanValueJob(DataStoreHelper.autoPauseKey, n, null))
}
