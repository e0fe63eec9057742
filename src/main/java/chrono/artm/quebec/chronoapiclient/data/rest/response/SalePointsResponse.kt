package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * The list comes under the key "items", not under its property name, and is never null.
 */
data class SalePointsResponse(
    @Alias("isUpdated") val isUpdated: Boolean,
    @Alias("items") val salePointsResponse: List<RalriVioResponse>
) : BaseResponse()
