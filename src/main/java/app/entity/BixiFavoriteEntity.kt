/*
 * Maps a saved favourite to Room columns: an id key, an ordering index, an organization and a
 * station id, all non-null.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class BixiFavoriteEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "index") val index: Long,
    @ColumnInfo(name = "organization") val organization: String,
    @ColumnInfo(name = "station_id") val stationId: String,
) : EntityBase()
