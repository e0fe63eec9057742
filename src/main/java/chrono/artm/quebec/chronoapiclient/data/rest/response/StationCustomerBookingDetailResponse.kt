/*
 * Gson maps one reservation's detail JSON into this class, renaming keys such as reservationID and
 * carID to camel case. It nests lists of Content and SubCharacteristicListResponse for vehicle
 * type, motorization and accessories.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Only reservationId, startDate, endDate and carId are non-null. Gson does not enforce Kotlin
 * nullability, so a missing key leaves 0 in those fields and null in every other field.
 */
data class StationCustomerBookingDetailResponse(
    @SerializedName("reservationID") val reservationId: Long,
    @SerializedName("startDate") val startDate: Long,
    @SerializedName("endDate") val endDate: Long,
    @SerializedName("carID") val carId: Long,
    @SerializedName("carBranchID") val carBranchId: Long?,
    @SerializedName("carNo") val carNo: String?,
    @SerializedName("carModel") val carModel: String?,
    @SerializedName("carPlateNumber") val carPlateNumber: String?,
    @SerializedName("vehicleType") val vehicleType: List<Content>?,
    @SerializedName("motorization") val motorization: List<Content>?,
    @SerializedName("accessories") val accessories: List<SubCharacteristicListResponse>?,
    @SerializedName("stationID") val stationId: Long?,
    @SerializedName("stationName") val stationName: String?,
    @SerializedName("startDateNextRes") val startDateNextRes: Long?,
    @SerializedName("reservationStatus") val reservationStatus: Int?,
    @SerializedName("rptEndDate") val rptEndDate: Int?,
    @SerializedName("current") val current: Boolean?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("address") val address: String?
)
