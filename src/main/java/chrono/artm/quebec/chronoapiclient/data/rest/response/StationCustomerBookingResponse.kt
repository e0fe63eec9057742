package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Only startDate, endDate and reservationId are non-null; every other field is nullable. Some keys
 * differ from property names in case only, such as carID to carId.
 */
data class StationCustomerBookingResponse(
    @Alias("carID")
    val carId: Long?,
    @Alias("carNo")
    val carNo: Long?,
    @Alias("current")
    val current: Boolean?,
    @Alias("upcoming")
    val upcoming: Boolean?,
    @Alias("startDate")
    val startDate: Long,
    @Alias("endDate")
    val endDate: Long,
    @Alias("startDateNextRes")
    val startDateNextRes: Long?,
    @Alias("lsi")
    val lsi: Boolean?,
    @Alias("longitude")
    val longitude: Double?,
    @Alias("latitude")
    val latitude: Double?,
    @Alias("reservationID")
    val reservationId: Long,
    @Alias("station")
    val station: String?,
    @Alias("status")
    val status: Int?,
    @Alias("rentalID")
    val rentalID: String?,
    @Alias("address")
    val address: String?,
)
