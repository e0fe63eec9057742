package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Only stationId is non-null; stationNo is a String, not a number.
 */
data class StationResponse(
    @Alias("stationId")
    val stationId: Long,
    @Alias("stationNo")
    val stationNo: String?,
    @Alias("stationName")
    val stationName: String?,
    @Alias("latitude")
    val latitude: Double?,
    @Alias("longitude")
    val longitude: Double?,
)
