/*
 * Room table row for one favourite stop, holding its route, direction, sort position and
 * notification flags.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Several properties map to differently named columns (for example `index` to sort_index and
 * `routeId` to line_id), so raw queries must use the column names. With autoGenerate, an id of 0
 * on insert lets Room assign the key.
 */
@Entity(tableName = "stop_favorite")
data class StopFavoriteEntity (
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "sort_index") val index: Long,
    @ColumnInfo val organization: String,
    @ColumnInfo(name = "line_id") val routeId: String,
    @ColumnInfo(name = "line_short_name") val routeShortName: String,
    @ColumnInfo val stopId: String,
    @ColumnInfo(name = "stop_code") val stopCode: String,
    @ColumnInfo val direction: String,
    @ColumnInfo(name = "has_notification") val hasNotifications: Boolean,
    @ColumnInfo(name = "can_create_notification") val canCreateNotifications: Boolean,
) : EntityBase()
