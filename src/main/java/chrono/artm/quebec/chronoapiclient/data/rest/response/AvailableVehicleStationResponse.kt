/*
 * Describes one vehicle at a station as Gson reads it from JSON: the station's id, number and
 * name, the vehicle's make, model, colour, number, address and position, and lists of localized
 * type, motorization and accessory entries.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * carId and isAvailable are the only non-nullable fields, so every other field may come back null;
 * type and motorization entries are Content text paired with a language.
 */
data class AvailableVehicleStationResponse(
    @SerializedName("stationId") val stationId: Long?,
    @SerializedName("stationNo") val stationNo: String?,
    @SerializedName("stationName") val stationName: String?,
    @SerializedName("vehicleType") val vehicleType: List<Content>?,
    @SerializedName("motorization") val motorization: List<Content>?,
    @SerializedName("accessories") val accessories: List<SubCharacteristicListResponse>?,
    @SerializedName("vehicleMake") val vehicleMake: String?,
    @SerializedName("isAvailable") val isAvailable: Boolean = true,
    @SerializedName("carId") val carId: Long,
    @SerializedName("carModel") val carModel: String?,
    @SerializedName("carNo") val carNo: Long?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("carColor") val carColor: String?,
    @SerializedName("vehicleAddress") val vehicleAddress: String?
)
