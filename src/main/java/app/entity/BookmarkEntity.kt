/*
 * Maps a saved bookmark to Room columns: a display name, a full address, float coordinates, an
 * icon category and a position.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType

/**
 * bookmarkType holds the BookmarkType enum in its own column, beside the separate free-form type
 * string. The Kotlin property index is stored under the column idx.
 */
data class BookmarkEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "full_address") val fullAddress: String,
    @ColumnInfo(name = "latitude") val latitude: Float,
    @ColumnInfo(name = "longitude") val longitude: Float,
    @ColumnInfo(name = "bookmarkType") val bookmarkType: BookmarkType,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "idx") val index: Int
)
