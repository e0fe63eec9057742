package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * The sale-points payload under "reponse" is non-null.
 */
data class SalePointsBaseResponse(
    @Alias("reponse")
    val response: SalePointsResponse
) : BaseResponse()
