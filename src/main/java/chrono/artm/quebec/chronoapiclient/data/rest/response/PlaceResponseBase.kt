package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * Unlike the profile and message wrappers, this payload is non-null.
 */
data class PlaceResponseBase(
    @Alias("reponse")
    val response: PlaceResponse
) : BaseResponse()
