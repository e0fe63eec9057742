/*
 * Describes one car in detail, from brand and colour to address, coordinates, last use and energy
 * level. Every field except carId and carNo is nullable. Some JSON keys are renamed: energyLevel
 * becomes charge, type becomes modelType, and lastUseDate becomes lastUsed, which stays an
 * unparsed string.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class TordeZaResponse(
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
    @SerializedName("lastUseDate")
    val lastUsed: String?,
    @SerializedName("energyLevel")
    val charge: Float?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("carNo")
    val carNo: Long
)
