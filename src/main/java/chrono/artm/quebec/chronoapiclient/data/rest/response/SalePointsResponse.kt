/*
 * Gson maps the JSON isUpdated flag and items array into this BaseResponse subtype.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class SalePointsResponse(
    @SerializedName("isUpdated") val isUpdated: Boolean,
    @SerializedName("items") val salePointsResponse: List<RalriVioResponse>
) : BaseResponse()
