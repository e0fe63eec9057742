/*
 * Holds an optional last-update timestamp for sales points. The key defaults to 1, so rows created
 * with the default all target the same single row.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sales_points_metadata")
data class RalriVioEntityMetadata(
    @PrimaryKey @ColumnInfo(name = "database_id") val id: Long = 1L,
    @ColumnInfo(name = "last_update_timestamp") val lastUpdate: Long? = null
)
