/*
 * Holds one station as Gson reads it, in the form listed by StationListBaseResponse. stationId is
 * its only non-nullable property, while the number, name and coordinates may be null.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class StationResponse(
    @SerializedName("stationId")
    val stationId: Long,
    @SerializedName("stationNo")
    val stationNo: String?,
    @SerializedName("stationName")
    val stationName: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
)
