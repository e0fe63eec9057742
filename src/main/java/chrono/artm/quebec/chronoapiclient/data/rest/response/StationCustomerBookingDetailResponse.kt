package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Only reservationId, startDate, endDate and carId are required; every other field may be null.
 * The keys use "ID" where StationBookedResponse uses "Id", and rptEndDate is an Int while the
 * other dates are Long.
 */
data class StationCustomerBookingDetailResponse(
    @Alias("reservationID") val reservationId: Long,
    @Alias("startDate") val startDate: Long,
    @Alias("endDate") val endDate: Long,
    @Alias("carID") val carId: Long,
    @Alias("carBranchID") val carBranchId: Long?,
    @Alias("carNo") val carNo: String?,
    @Alias("carModel") val carModel: String?,
    @Alias("carPlateNumber") val carPlateNumber: String?,
    @Alias("vehicleType") val vehicleType: List<Content>?,
    @Alias("motorization") val motorization: List<Content>?,
    @Alias("accessories") val accessories: List<SubCharacteristicListResponse>?,
    @Alias("stationID") val stationId: Long?,
    @Alias("stationName") val stationName: String?,
    @Alias("startDateNextRes") val startDateNextRes: Long?,
    @Alias("reservationStatus") val reservationStatus: Int?,
    @Alias("rptEndDate") val rptEndDate: Int?,
    @Alias("current") val current: Boolean?,
    @Alias("longitude") val longitude: Double?,
    @Alias("latitude") val latitude: Double?,
    @Alias("address") val address: String?
)
