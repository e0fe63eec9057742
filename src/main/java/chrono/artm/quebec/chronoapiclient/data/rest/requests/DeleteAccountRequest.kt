/*
 * Gson body for deleting an account: the password, a list of reasons, and a detail that may be
 * null.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(
    @SerializedName("password") private val password: String,
    @SerializedName("reasons") private val reasons: List<String>,
    @SerializedName("detail") private val detail: String?,
)
