package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * The coordinate sits under the payload key "reponse". Other fields come from BaseResponse.
 */
data class CoordinateResponseBase(
    @Alias("reponse") val response: CoordinateResponse,
) : BaseResponse()
