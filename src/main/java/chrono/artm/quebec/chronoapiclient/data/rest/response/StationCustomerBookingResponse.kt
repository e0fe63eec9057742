/*
 * Holds one customer booking at a station as Gson reads it from JSON. Each property takes the
 * server key named in its SerializedName annotation, so carID, for example, fills carId.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * startDate, endDate and reservationId are the only non-nullable properties. Every other property
 * is nullable, so callers must handle any key the server sends as null or leaves out.
 */
data class StationCustomerBookingResponse(
    @SerializedName("carID")
    val carId: Long?,
    @SerializedName("carNo")
    val carNo: Long?,
    @SerializedName("current")
    val current: Boolean?,
    @SerializedName("upcoming")
    val upcoming: Boolean?,
    @SerializedName("startDate")
    val startDate: Long,
    @SerializedName("endDate")
    val endDate: Long,
    @SerializedName("startDateNextRes")
    val startDateNextRes: Long?,
    @SerializedName("lsi")
    val lsi: Boolean?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("reservationID")
    val reservationId: Long,
    @SerializedName("station")
    val station: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("rentalID")
    val rentalID: String?,
    @SerializedName("address")
    val address: String?,
)
