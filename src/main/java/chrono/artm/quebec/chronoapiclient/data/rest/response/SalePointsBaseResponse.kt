package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The sale-points payload under "reponse" is non-null.
 */
data class SalePointsBaseResponse(
    @Alias("reponse")
    val response: SalePointsResponse
) : BaseResponse()
