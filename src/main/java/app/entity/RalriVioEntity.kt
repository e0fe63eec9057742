/*
 * Describes one sales point: address parts, operator, type, phone number and coordinates. Every
 * column except id is nullable, so any of them can be missing.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * RalriVioScheduleEntity.sales_point_id refers to this id when schedules are joined. The property
 * streetDirection is stored in the column direction. Latitude and longitude may each be null, so
 * check both before using the point as a location.
 */
data class RalriVioEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "district") val district: String?,
    @ColumnInfo(name = "postal_code") val postalCode: String?,
    @ColumnInfo(name = "complement") val complement: String?,
    @ColumnInfo(name = "direction") val streetDirection: String?,
    @ColumnInfo(name = "operator") val operator: String?,
    @ColumnInfo(name = "latitude") val latitude: Double?,
    @ColumnInfo(name = "longitude") val longitude: Double?,
    @ColumnInfo(name = "city") val city: String?,
    @ColumnInfo(name = "civic_number") val civicNumber: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "street_name") val streetName: String?,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "phone_number") val phoneNumber: String?,
    @ColumnInfo(name = "street_type") val streetType: String?,
)
