package chrono.artm.quebec.chronoapiclient.data.rest.response

/** One remote setting of the app (AppConfigsResponse): a key and its value. */
data class ConfigResponse(
    val key: String,
    val value: String
)
