/*
 * Holds one car near a location as parsed by Gson, with @SerializedName mapping JSON keys onto
 * differently named properties, such as energyLevel to charge and type to modelType.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Only carId and carNo are non-nullable; every other field is nullable, so callers must handle
 * missing values.
 */
data class FlexCarsNearLocationResponse (
    @SerializedName("carId")
    val carId: Long,
    @SerializedName("carBrand")
    val brand: String?,
    @SerializedName("carModel")
    val model: String?,
    @SerializedName("type")
    val modelType: String?,
    @SerializedName("carColor")
    val color: String?,
    @SerializedName("vehicleAddress")
    val address: String?,
    @SerializedName("isElectric")
    val isElectric: Boolean?,
    @SerializedName("energyLevel")
    val charge: Float?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("carNo")
    val carNo: Long
): BaseResponse()
