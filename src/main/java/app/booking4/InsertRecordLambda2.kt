/*
 * Copies one log entry's fields into a new LogEntity and inserts it through the log DAO. It does
 * not suspend or catch anything, so insert errors reach the caller.
 */
package app.booking4

import app.entity.LogEntity
import app.logging.LogEntry
import app.result.Success

class InsertRecordLambda2(
  private val holder: LogRepository2,
  private val entry: LogEntry
) {

  operator fun invoke() = holder.logDao.insert(
    LogEntity(
      id = 0L,
      logId = entry.logId,
      message = entry.message,
      exception = entry.exception,
      screenName = entry.screenName,
      logDate = entry.logDate
    )
  ).let {
    // Whatever insert returns is passed through inside Success.
    Success(it)
  }

}
