package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The configs list sits under the "reponse" key beside the BaseResponse fields.
 */
data class AppConfigsResponse(
    @Alias("reponse")
    val appConfigs: List<ConfigResponse>
) : BaseResponse()
