/*
 * Request body carrying the user's language under the key langue.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

class UpdateUserLanguageRequest(
    @SerializedName("langue")
    val language: String
)
