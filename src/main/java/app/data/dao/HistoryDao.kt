/*
 * Declares history storage access: suspending insert and delete-by-ids, plus a flow of history
 * record lists.
 */
package app.data.dao

import app.data.model.HistoryTimer
import kotlinx.coroutines.flow.Flow

/**historyTimer insert, delete in dao.
 */
interface HistoryDao {
    suspend fun insert(historyTimer: HistoryTimer)

    suspend fun deleteByIds(ids: List<Int>)

    fun observeAll(): Flow<List<HistoryTimer>>
}
