/*
 * Envelope whose reponse key holds the SalePointsResponse; it extends BaseResponse.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class SalePointsBaseResponse(
    @SerializedName("reponse")
    val response: SalePointsResponse
) : BaseResponse()
