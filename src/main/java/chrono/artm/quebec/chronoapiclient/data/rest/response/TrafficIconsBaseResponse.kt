package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The icon list has no default, unlike the other list responses.
 */
data class TrafficIconsBaseResponse(
        @Alias("reponse") val response: List<TrafficIconResponse>
): BaseResponse()
