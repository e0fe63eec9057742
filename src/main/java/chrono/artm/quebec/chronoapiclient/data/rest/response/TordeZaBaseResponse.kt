package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2

/**
 * Unlike the other wrappers here, response is declared non-null.
 */
data class TordeZaBaseResponse(
    @b_2("reponse")
    val response: TordeZaResponse
) : BaseResponse()
