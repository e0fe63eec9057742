/*
 * Carries the agency list under the reponse key; it defaults to empty when the key is missing.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class SupportAgencyArrayResponse(
    @SerializedName("reponse") val agencyResponse: List<AgencyResponse> = ArrayList()
): BaseResponse()
