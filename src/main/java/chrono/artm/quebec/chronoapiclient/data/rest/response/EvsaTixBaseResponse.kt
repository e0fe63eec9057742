package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2

/**
 * response is nullable; check it before reading the booking's car or end date.
 */
data class EvsaTixBaseResponse(
    @b_2("reponse")
    val response: EvsaTixResponse?
) : BaseResponse()
