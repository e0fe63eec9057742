package entity

import app.logging.ChronoLogEvent

/** Stores a pending log's kind (pending_log_table.logType) under its constant's name. */
class PendingLogConverter {
    fun fromLogEvent(event: ChronoLogEvent): String = event.name

    fun toLogEvent(name: String): ChronoLogEvent = ChronoLogEvent.valueOf(name)
}
