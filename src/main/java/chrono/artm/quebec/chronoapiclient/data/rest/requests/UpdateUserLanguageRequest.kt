package chrono.artm.quebec.chronoapiclient.data.rest.requests

import config.annotations.Alias

/**
 * The language is sent under the French key "langue".
 */
class UpdateUserLanguageRequest(
    @Alias("langue")
    val language: String
)
