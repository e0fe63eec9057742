/*
 * Stores one log record: an event kind, an optional message, exception text and screen name, and a
 * date string.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import app.logging.ChronoLogEvent

data class LogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "type") val logId: ChronoLogEvent,
    @ColumnInfo(name = "message") val message: String?,
    @ColumnInfo(name = "exception") val exception: String?,
    @ColumnInfo(name = "screen_name") val screenName: String?,
    @ColumnInfo(name = "datetime") val logDate: String
)
