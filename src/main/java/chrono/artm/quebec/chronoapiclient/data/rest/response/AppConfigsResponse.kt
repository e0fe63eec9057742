/*
 * Base response whose reponse key holds the list of app configuration entries.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class AppConfigsResponse(
    @SerializedName("reponse")
    val appConfigs: List<ConfigResponse>
) : BaseResponse()
