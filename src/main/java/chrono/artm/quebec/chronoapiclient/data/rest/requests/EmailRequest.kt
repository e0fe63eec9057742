/*
 * Gson body that sends one email address under the key courriel.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

class EmailRequest(
    @SerializedName("courriel") private val email: String,
)
