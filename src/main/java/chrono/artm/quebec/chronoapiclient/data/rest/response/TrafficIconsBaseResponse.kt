package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * The icon list has no default, unlike the other list responses.
 */
data class TrafficIconsBaseResponse(
        @Alias("reponse") val response: List<TrafficIconResponse>
): BaseResponse()
