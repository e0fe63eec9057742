/*
 * Gson request body holding only an anonymous token, sent under the key "jetonAnonyme".
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class AnonymousLoginRequest(
    @field:SerializedName("jetonAnonyme")
    private val anonymousToken: String
)
