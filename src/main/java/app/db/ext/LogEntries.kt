package app.db.ext

import app.entity.LogEntity
import app.logging.LogEntry

/** The stored entry as the remote logger's entry. */
fun LogEntity.toLogEntry(): LogEntry = LogEntry(logId, message, exception, screenName, logDate)
