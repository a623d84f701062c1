/*
 * Exercises the Setting tab inside a set-up MainActivity with an emptied DataStore. It checks the
 * displayed defaults, the reminder alarm as recorded by AlarmManager's shadow, the time-picker and
 * prepare dialogs, and the two switches. open clears the store before the activity exists so every
 * test starts from defaults, then waits for the prepare text and one scheduled alarm. await fails
 * the test if its condition never holds, while switchOf and alarmAt read state back from
 * Robolectric shadows.
 */
package app.setting

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.widget.ImageView
import androidx.datastore.preferences.core.edit
import app.data.store.DataStoreHelper
import app.data.store.DataStoreHelperKt
import app.databinding.PrepareTimeBinding
import app.databinding.SettingBindingImpl
import app.dialog.timepicker.PickPrepareDialog
import app.dialog.timepicker.TimePickerDialog
import app.setting.ads.SettingFragment
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The Setting tab as MainActivity hosts it. */
@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read returns the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
    private lateinit var fragment: SettingFragment
    private val binding get() = fragment.binding as SettingBindingImpl

    @Before
    fun open() {
        // The store is cleared before the activity is built so the fragment loads default values
        // rather than ones left by an earlier test.
        runBlocking<Unit> { DataStoreHelperKt.getDataStore(app).edit { it.clear() } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is looked up by a tag equal to the setting string resource.
        fragment = activity.supportFragmentManager.findFragmentByTag(activity.getString(R.string.setting)) as SettingFragment
        // The defaults are a 10 s prepare time and exactly one scheduled reminder alarm.
        await { binding.tvPrepareValue.text == "10s" && alarms.size == 1 }
    }

    /**
     * Polls 150 rounds at 20 ms, about 3 s, and fails the test outright if the check never passes.
     */
    private fun await(check: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("the screen did not settle")
    }

    /**
     * Returns the resource id the view's drawable was created from, so it can be compared with
     * sw_on and sw_off.
     */
    private fun switchOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * True only when exactly one alarm is scheduled and its trigger time has the given local hour
     * and minute. No alarm, or several, gives false.
     */
    private fun alarmAt(hour: Int, minute: Int) = alarms.singleOrNull()?.let {
        val at = Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
        at.get(Calendar.HOUR_OF_DAY) == hour && at.get(Calendar.MINUTE) == minute
    } ?: false

    @Test
    fun showsTheDefaultsAndSchedulesTheReminder() {
        // The defaults are 06:00 am with the reminder switch on and auto-pause off.
        assertEquals(listOf("06:00", "am"), listOf(binding.tvTime.text.toString(), binding.tvAmPm.text.toString()))
        assertEquals(listOf(R.drawable.sw_on, R.drawable.sw_off), listOf(switchOf(binding.ivSwitchReminder), switchOf(binding.ivSwitchAutoPause)))
        assertTrue(alarmAt(6, 0))
    }

    @Test
    fun theTimeDialogStoresShowsAndSchedulesThePickedTime() {
        binding.ivReminderTime.performClick()
        // Waits until the dialog fragment's view exists, so that its binding is usable.
        await { fragment.parentFragmentManager.findFragmentByTag("TimePickerDialog")?.view != null }
        val dialog = fragment.parentFragmentManager.findFragmentByTag("TimePickerDialog") as TimePickerDialog
        val ripple = dialog.binding.tvAm.background
        dialog.binding.tvAm.setOnClickListener { TimePickerDialog.selectAm(dialog, it) } // as a rebind does
        // Setting the listener again must leave tvAm's background as the very same drawable
        // object.
        assertSame(ripple, dialog.binding.tvAm.background)
        dialog.binding.edtValue2.setText("")
        // An empty minute field disables Done.
        assertTrue(!dialog.binding.tvDone.isEnabled)
        dialog.binding.tvPm.performClick()
        dialog.binding.edtValue1.setText("0")
        // After PM is chosen, typing hour 0 moves the selection back to AM.
        assertTrue(dialog.binding.tvAm.isSelected && !dialog.binding.tvPm.isSelected)
        dialog.binding.edtValue1.setText("07")
        dialog.binding.edtValue2.setText("75")
        // A typed minute of 75 is clamped to 59.
        assertEquals("59", dialog.binding.edtValue2.text.toString())
        dialog.binding.edtValue2.setText("30")
        dialog.binding.tvPm.performClick()
        dialog.binding.tvDone.performClick()
        // A time of 07:30 pm is shown as 07:30 with pm, and the alarm is scheduled at 19:30 on the
        // 24-hour clock.
        await { binding.tvTime.text == "07:30" && alarmAt(19, 30) }
        assertEquals("pm", binding.tvAmPm.text.toString())
    }

    @Test
    fun theSwitchesFlipAndTheReminderAlarmFollows() {
        binding.ivSwitchReminder.performClick()
        // Turning the reminder off cancels its alarm, and turning it back on schedules 06:00
        // again.
        await { switchOf(binding.ivSwitchReminder) == R.drawable.sw_off && alarms.isEmpty() }
        binding.ivSwitchReminder.performClick()
        await { switchOf(binding.ivSwitchReminder) == R.drawable.sw_on && alarmAt(6, 0) }
        binding.ivSwitchAutoPause.performClick()
        await { switchOf(binding.ivSwitchAutoPause) == R.drawable.sw_on }
        // The auto-pause switch stores true.
        assertEquals(true, runBlocking { DataStoreHelper(app).autoPauseFlow.first() })
    }

    @Test
    fun thePrepareDialogStoresAndShowsThePick() {
        binding.layoutPrepare.performClick()
        // PickPrepareDialog is a plain Dialog, so it is found through ShadowDialog rather than the
        // fragment manager.
        await { ShadowDialog.getLatestDialog() is PickPrepareDialog }
        val dialog = ShadowDialog.getLatestDialog() as PickPrepareDialog
        val prepare = dialog.binding as PrepareTimeBinding
        assertTrue(prepare.rdTenSeconds.isChecked)
        prepare.rdFiveSeconds.performClick()
        // Picking 5 s unchecks the default 10 s option.
        assertTrue(!prepare.rdTenSeconds.isChecked)
        prepare.tvSetPrepare.performClick()
        await { binding.tvPrepareValue.text == "5s" }
        assertEquals(5, runBlocking { DataStoreHelper(app).prepareFlow.first() })
    }
}
