/*
 * Tests the daily reminder. AlarmTimeMillisRoutine, together with AlarmScheduleLambda, reads the
 * saved reminder time from the DataStore and sets one RTC_WAKEUP alarm whose intent targets
 * NotificationReceiver with the "notification" extra 978. Firing that receiver posts notification
 * 978 and schedules the next alarm. The store is cleared before each test, so anything not written
 * falls back to its default. assertNextAt is the shared check: exactly one alarm, within the next
 * 24 hours, at the given hour and minute with zero seconds.
 */
package app.alarm

import android.app.Application
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.data.store.DataStoreHelper
import app.data.store.DataStoreHelperKt
import app.data.store.SetBooleanValueJob
import app.data.store.SetLongValueJob
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.receiver.NotificationReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * The suppression covers the casts of the edit jobs to the lambda type that DataStore.edit takes.
 */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderAlarmTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * This is the same preferences DataStore the reminder code reads, so writes here are what
     * scheduling sees.
     */
    private val data = DataStoreHelperKt.getDataStore(app)

    @Before
    fun clearStore() = runBlocking<Unit> { data.edit { it.clear() } }

    /**
     * The routine is invoked as a suspend function value; runBlocking waits until the alarm has
     * been set.
     */
    private fun schedule() = runBlocking { AlarmTimeMillisRoutine(app, AlarmScheduleLambda(app, alarmManager))() }

    private fun assertNextAt(hour: Int, minute: Int) {
        val alarm = shadowOf(alarmManager).scheduledAlarms.single()
        val now = System.currentTimeMillis()
        // The window (now, now + 24 h] means a saved time is rolled forward to its next
        // occurrence, never left in the past.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 24 * 3600_000L)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // Seconds must come out as 0 even though the saved Calendar keeps the current second, so
        // the scheduler drops them.
        assertEquals(listOf(hour, minute, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)))
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(NotificationReceiver::class.java.name, intent.component!!.className)
        assertEquals(978, intent.getIntExtra("notification", 0))
    }

    @Test
    fun aTimeSavedDaysAgoGivesItsNextOccurrence() {
        // Only hour and minute are set, so the date three days back and the current seconds stay;
        // the alarm must still land at the next 19:07.
        val saved = Calendar.getInstance().apply { add(Calendar.DATE, -3); set(Calendar.HOUR_OF_DAY, 19); set(Calendar.MINUTE, 7) }
        runBlocking { data.edit(SetLongValueJob(DataStoreHelper.timeReminderKey, saved.timeInMillis, null) as suspend (MutablePreferences) -> Unit) }
        schedule()
        assertNextAt(19, 7)
    }

    /**
     * onReceive is called directly, with an intent shaped like the alarm's, so no real alarm has
     * to go off.
     */
    private fun fire() = NotificationReceiver().onReceive(app, Intent(app, NotificationReceiver::class.java).putExtra("notification", 978))

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun theFiredAlarmPostsTheReminderAndSchedulesTheNextAtTheDefaultSixAm() {
        fire()
        val posted = notifications.getNotification(978)
        assertEquals(app.getString(R.string.notification_title), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Nothing was saved after clearing, so the next alarm uses the default time of 06:00.
        assertNextAt(6, 0)
    }

    @Test
    fun nothingIsScheduledOrPostedWhileTheReminderIsOff() {
        // With the reminder flag false, both scheduling and the receiver must do nothing.
        runBlocking { data.edit(SetBooleanValueJob(DataStoreHelper.reminderKey, false, null) as suspend (MutablePreferences) -> Unit) }
        schedule()
        fire()
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())
        assertEquals(0, notifications.size())
    }
}
