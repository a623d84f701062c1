/*
 * Exposes stored timer and reminder settings as flows, each mapping the preferences snapshot to
 * one value with a default when the key is absent, and writes integer settings back through a
 * suspending edit. Readers collect the flows, and writers call setTimeInt with one of the
 * companion keys, after which the flows emit the new value.
 */
package app.data.store

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.alarm.DefaultAlarmTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreHelper(val context: Context) {
    companion object {
        /**
         * The string names are the stored identifiers, so changing one leaves existing saved
         * values unreadable under the new key.
         */
        val counterKey = intPreferencesKey("KEY_COUNTER")
        val prepareKey = intPreferencesKey("KEY_PREPARE")
        val workKey = intPreferencesKey("KEY_WORK")
        val restKey = intPreferencesKey("KEY_REST")
        val exerciseKey = intPreferencesKey("KEY_EXERCISE")
        val roundsKey = intPreferencesKey("KEY_ROUNDS")
        val roundResetKey = intPreferencesKey("KEY_ROUND_RESET")
        val soundKey = intPreferencesKey("KEY_STATE_SOUND")
        val autoPauseKey = booleanPreferencesKey("KEY_AUTO_PAUSE")
        val reminderKey = booleanPreferencesKey("KEY_REMINDER")
        val timeReminderKey = longPreferencesKey("KEY_TIME_REMINDER")
    }

    /**
     * A default applies only while its key has never been written; for example, an unset work key
     * yields 60.
     */
    val counterFlow: Flow<Int> = context.getDataStore().data.map { it[counterKey] ?: 0 }
    val prepareFlow: Flow<Int> = context.getDataStore().data.map { it[prepareKey] ?: 10 }
    val workFlow: Flow<Int> = context.getDataStore().data.map { it[workKey] ?: 60 }
    val restFlow: Flow<Int> = context.getDataStore().data.map { it[restKey] ?: 20 }
    val exerciseFlow: Flow<Int> = context.getDataStore().data.map { it[exerciseKey] ?: 1 }
    val roundsFlow: Flow<Int> = context.getDataStore().data.map { it[roundsKey] ?: 1 }
    val roundResetFlow: Flow<Int> = context.getDataStore().data.map { it[roundResetKey] ?: 60 }
    val soundFlow: Flow<Int> = context.getDataStore().data.map { it[soundKey] ?: 1 }
    val autoPauseFlow: Flow<Boolean> = context.getDataStore().data.map { it[autoPauseKey] ?: false }
    val reminderFlow: Flow<Boolean> = context.getDataStore().data.map { it[reminderKey] ?: true }
    val timeReminderFlow: Flow<Long> =
        context.getDataStore().data.map { it[timeReminderKey] ?: DefaultAlarmTime.defaultTimeMillis }

    /**
     * Accepts any Int key, so the caller decides which setting changes; the boolean and long keys
     * have no setter here.
     */
    suspend fun setTimeInt(value: Int, key: Preferences.Key<Int>) {
        context.getDataStore().edit { it[key] = value }
    }
}
