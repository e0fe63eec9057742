package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The list defaults to empty, so this can be constructed without arguments.
 */
data class SupportAgencyArrayResponse(
    @Alias("reponse") val agencyResponse: List<AgencyResponse> = ArrayList()
): BaseResponse()
