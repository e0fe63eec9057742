package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * The list defaults to empty, so this can be constructed without arguments.
 */
data class SupportAgencyArrayResponse(
    @Alias("reponse") val agencyResponse: List<AgencyResponse> = ArrayList()
): BaseResponse()
