package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2

/**
 * The field is named responseCar here, not response as in the other wrappers.
 */
data class TordeZaPositionsBaseResponse(
    @b_2("reponse")
    val responseCar: UpdateResponse<List<TordeZaPositionsResponse>>
) : BaseResponse()
