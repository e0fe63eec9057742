package app.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * ralriVioId joins to RalriVioEntity.id. begin and end may be null.
 */
data class RalriVioScheduleEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "sales_point_id") val ralriVioId: Long,
    @ColumnInfo(name = "day") val day: Int,
    @ColumnInfo(name = "begin") val begin: Int?,
    @ColumnInfo(name = "end") val end: Int?,
    @ColumnInfo(name = "is_closed_all_day") val isClosedAllDay: Boolean
)
