package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * The language is sent under the French key "langue".
 */
class UpdateUserLanguageRequest(
    @Alias("langue")
    val language: String
)
