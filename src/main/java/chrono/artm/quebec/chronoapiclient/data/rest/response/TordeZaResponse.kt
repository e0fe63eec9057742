package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2

/**
 * Only carId and carNo are non-null; location, charge and descriptive fields may be absent, and
 * lastUsed stays an unparsed String.
 */
data class TordeZaResponse(
    @b_2("carId")
    val carId: Long,
    @b_2("carBrand")
    val brand: String?,
    @b_2("carModel")
    val model: String?,
    @b_2("type")
    val modelType: String?,
    @b_2("carColor")
    val color: String?,
    @b_2("vehicleAddress")
    val address: String?,
    @b_2("isElectric")
    val isElectric: Boolean?,
    @b_2("lastUseDate")
    val lastUsed: String?,
    @b_2("energyLevel")
    val charge: Float?,
    @b_2("latitude")
    val latitude: Double?,
    @b_2("longitude")
    val longitude: Double?,
    @b_2("carNo")
    val carNo: Long
)
