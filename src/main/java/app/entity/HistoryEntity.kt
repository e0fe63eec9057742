/*
 * Records one address entry with its place id and creation time, keyed by a string id. Room stores
 * the Date field only through a type converter.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import java.util.Date

data class HistoryEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "full_address") val fullAddress: String,
    @ColumnInfo(name = "place_id") val placeId: String,
    @ColumnInfo(name = "created_at") val createdAt: Date
)
