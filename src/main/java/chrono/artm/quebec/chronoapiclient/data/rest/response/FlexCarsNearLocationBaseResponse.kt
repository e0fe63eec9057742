package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2

/**
 * Same UpdateResponse list wrapping as TordeZaPositionsBaseResponse, but the field is named
 * response.
 */
data class FlexCarsNearLocationBaseResponse(
    @b_2("reponse")
    val response: UpdateResponse<List<FlexCarsNearLocationResponse>>
) : BaseResponse()
