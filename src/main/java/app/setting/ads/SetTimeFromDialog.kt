package app.setting.ads

import android.support.v4.media.session.MediaSessionCompat

import app.data.store.DataStoreHelper
import app.data.store.SetLongValueJob
import app.data.store.getDataStore2

import com.solrivex.develop.timer.ui.setting.SettingViewModel

suspend fun SettingViewModel.setTimeFromDialog(time: Long) {
    // Stores time unchanged under timeReminderKey; no range check or unit conversion happens here.
    MediaSessionCompat.D(getDataStore2(store.context), SetLongValueJob(DataStoreHelper.timeReminderKey, time, null))
}
