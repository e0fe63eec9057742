package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Only carId and carNo are non-nullable; all other fields may be null. Some keys differ from
 * property names, e.g. charge reads "energyLevel".
 */
data class FlexCarsNearLocationResponse (
    @Alias("carId")
    val carId: Long,
    @Alias("carBrand")
    val brand: String?,
    @Alias("carModel")
    val model: String?,
    @Alias("type")
    val modelType: String?,
    @Alias("carColor")
    val color: String?,
    @Alias("vehicleAddress")
    val address: String?,
    @Alias("isElectric")
    val isElectric: Boolean?,
    @Alias("energyLevel")
    val charge: Float?,
    @Alias("latitude")
    val latitude: Double?,
    @Alias("longitude")
    val longitude: Double?,
    @Alias("carNo")
    val carNo: Long
): BaseResponse()
