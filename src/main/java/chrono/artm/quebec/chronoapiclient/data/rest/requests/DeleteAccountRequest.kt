package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Nothing here requires reasons to be non-empty, and detail may be null.
 */
data class DeleteAccountRequest(
    @Alias("password") private val password: String,
    @Alias("reasons") private val reasons: List<String>,
    @Alias("detail") private val detail: String?,
)
