package app.alarm

import android.content.Context
import app.data.store.DataStoreHelper
import app.data.store.getDataStore
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AlarmTimeMillisRoutine(
    private val context: Context,
    private val callback: (Calendar) -> Unit
) {
    suspend operator fun invoke() {
        // A missing reminder flag counts as enabled; when it is disabled, the callback is never
        // invoked.
        val isReminderOn =
            context.getDataStore().data.map { it[DataStoreHelper.reminderKey] ?: true }.first()

        if (!isReminderOn)
            return

        // Falls back to DefaultAlarmTime when no reminder time is stored.
        val timeMillis =
            context.getDataStore().data.map { it[DataStoreHelper.timeReminderKey] ?: DefaultAlarmTime.defaultTimeMillis }
                .first()

        Calendar.getInstance().also { calendar ->
            // Only the stored hour and minute count: they are applied to today, so a time saved on
            // an earlier day still gives the next occurrence.
            val stored = Calendar.getInstance().apply { timeInMillis = timeMillis }
            calendar.set(Calendar.HOUR_OF_DAY, stored.get(Calendar.HOUR_OF_DAY))
            calendar.set(Calendar.MINUTE, stored.get(Calendar.MINUTE))

            // A time already passed is moved to the next day
            if (calendar.time < Date()) {
                calendar.add(Calendar.DATE, 1)
            } else {
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE))
            }
            // Only seconds are zeroed; milliseconds keep the current moment's.
            calendar.set(Calendar.SECOND, 0)
            callback(calendar)
        }
    }
}
