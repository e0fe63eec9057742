package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The list comes under the key "items", not under its property name, and is never null.
 */
data class SalePointsResponse(
    @Alias("isUpdated") val isUpdated: Boolean,
    @Alias("items") val salePointsResponse: List<RalriVioResponse>
) : BaseResponse()
