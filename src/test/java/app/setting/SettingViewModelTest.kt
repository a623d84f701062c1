/*
 * Invokes the click coroutine classes from app.setting.ads directly on a SettingViewModel backed
 * by a freshly cleared DataStore. The store is read back after each call. Each switch routine
 * flips its stored flag, the time and prepare routines store their argument, and the two dialog
 * routines emit states that the test collects from vm.state.
 */
package app.setting

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.data.store.DataStoreHelper
import app.data.store.DataStoreHelperKt
import app.setting.ads.*
import com.solrivex.develop.timer.ui.setting.SettingViewModel
import com.solrivex.develop.timer.ui.setting.SettingViewModel.SettingState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The routines the Setting tab's rows start, as the binding starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingViewModelTest {
    @Test
    fun rowsWriteTheStoreAndAskForTheirDialogs() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        DataStoreHelperKt.getDataStore(app).edit { it.clear() }
        val store = DataStoreHelper(app)
        val vm = SettingViewModel(app, store)
        // Reads both flags fresh on each call, reminder first and then auto-pause; the defaults
        // are true and false.
        val flags = { runBlocking { listOf(store.reminderFlow.first(), store.autoPauseFlow.first()) } }
        assertEquals(listOf(true, false), flags())
        OnClickSwitchReminderCoroutine(vm, null).invoke(this)
        OnClickSwitchAutoPauseCoroutine(vm, null).invoke(this)
        assertEquals(listOf(false, true), flags())
        OnClickSwitchReminderCoroutine(vm, null).invoke(this)
        assertEquals(listOf(true, true), flags())
        SetTimeFromDialogCoroutine(vm, 1234L, null).invoke(this)
        SetTimePreparePickCoroutine(vm, 5, null).invoke(this)
        // The prepare value is an Int, so it is widened to Long to sit in the same list as the
        // reminder time.
        assertEquals(listOf(1234L, 5L), listOf(store.timeReminderFlow.first(), store.prepareFlow.first().toLong()))
        // The routines are launched rather than run inline. On runBlocking's single thread the
        // launched block starts only after the collector below suspends, so both states are
        // emitted while take(2) is listening.
        launch {
            OnClickDialogReminderCoroutine(vm, null).invoke(this)
            OnClickPrepareCoroutine(vm, null).invoke(this)
        }
        assertEquals(listOf(SettingState.Save.INSTANCE, SettingState.Refresh.INSTANCE), vm.state.take(2).toList())
    }
}
