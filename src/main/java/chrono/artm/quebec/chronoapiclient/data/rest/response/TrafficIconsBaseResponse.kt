/*
 * Carries the traffic icon list under the reponse key, with no default.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class TrafficIconsBaseResponse(
        @SerializedName("reponse") val response: List<TrafficIconResponse>
): BaseResponse()
