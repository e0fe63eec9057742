package app.markerfilter.dao

import app.entity.LogEntity

/** The remote-log entries waiting to be sent (pending_log_table), for LogRepository2. */
interface LogDao {
    /** Returns the new entry's id. */
    fun insert(entity: LogEntity): Long

    fun deleteById(id: Long)

    /** The oldest entries, at most as many as clearFlows removes. */
    fun getLogs(): List<LogEntity>

    /** Removes the entries getLogs returns. */
    fun clearFlows()
}
