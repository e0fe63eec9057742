package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * The configs list sits under the "reponse" key beside the BaseResponse fields.
 */
data class AppConfigsResponse(
    @Alias("reponse")
    val appConfigs: List<ConfigResponse>
) : BaseResponse()
