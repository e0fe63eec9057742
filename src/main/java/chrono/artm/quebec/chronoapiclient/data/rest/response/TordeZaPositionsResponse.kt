package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2

/**
 * Each entry extends BaseResponse itself, even though it arrives inside a list.
 */
data class TordeZaPositionsResponse(
    @b_2("carId")
    val carId: Long,
    @b_2("latitude")
    val latitude: Double,
    @b_2("longitude")
    val longitude: Double,
    @b_2("isElectric")
    val isElectric: Boolean
) : BaseResponse()
