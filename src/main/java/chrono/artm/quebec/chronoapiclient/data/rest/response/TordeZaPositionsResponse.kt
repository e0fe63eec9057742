/*
 * Gives one car's id, latitude, longitude and electric flag as an element of the list in
 * TordeZaPositionsBaseResponse. It also extends BaseResponse.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class TordeZaPositionsResponse(
    @SerializedName("carId")
    val carId: Long,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("isElectric")
    val isElectric: Boolean
) : BaseResponse()
