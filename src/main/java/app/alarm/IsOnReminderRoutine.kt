/*
 * Reads the reminder switch once from the data store and passes it to the callback.
 */
package app.alarm

import android.content.Context
import app.data.store.DataStoreHelper
import app.data.store.getDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class IsOnReminderRoutine(
    private val context: Context,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        val isReminderOn =
            context.getDataStore().data.map { it[DataStoreHelper.reminderKey] ?: true }.first()
        callback(isReminderOn)
    }
}
