/*
 * Checks DataStoreHelper's flows. After the store is cleared, each flow yields its default. After
 * writes through setTimeInt and the edit jobs, the matching flows yield the new values, while keys
 * that were not written keep their defaults.
 */
package app.data.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import app.alarm.DefaultAlarmTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreHelperTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun flowsGiveDefaultsThenTheWrittenValues() = runBlocking {
        val helper = DataStoreHelper(RuntimeEnvironment.getApplication())
        val store = DataStoreHelperKt.getDataStore(helper.context)
        store.edit { it.clear() }
        // Defaults in order: counter 0, prepare 10, work 60, rest 20, exercise 1, rounds 1, round
        // reset 60, sound 1.
        assertEquals(listOf(0, 10, 60, 20, 1, 1, 60, 1), listOf(helper.counterFlow, helper.prepareFlow, helper.workFlow, helper.restFlow,
            helper.exerciseFlow, helper.roundsFlow, helper.roundResetFlow, helper.soundFlow).map { it.first() })
        // autoPause defaults to false and reminder to true.
        assertEquals(listOf(false, true), listOf(helper.autoPauseFlow.first(), helper.reminderFlow.first()))
        assertEquals(DefaultAlarmTime.defaultTimeMillis, helper.timeReminderFlow.first())

        // setTimeInt stores 90 under the key it is given, here workKey.
        helper.setTimeInt(90, DataStoreHelper.workKey)
        store.edit(SetBooleanValueJob(DataStoreHelper.autoPauseKey, true, null) as suspend (MutablePreferences) -> Unit)
        store.edit(SetLongValueJob(DataStoreHelper.timeReminderKey, 1234L, null) as suspend (MutablePreferences) -> Unit)
        assertEquals(90, helper.workFlow.first())
        // rest is still 20, so writing work left the other keys untouched.
        assertEquals(20, helper.restFlow.first())
        assertEquals(true, helper.autoPauseFlow.first())
        assertEquals(1234L, helper.timeReminderFlow.first())
    }
}
