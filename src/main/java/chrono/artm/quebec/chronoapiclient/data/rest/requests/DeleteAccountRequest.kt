package chrono.artm.quebec.chronoapiclient.data.rest.requests

import config.annotations.Alias

/**
 * Nothing here requires reasons to be non-empty, and detail may be null.
 */
data class DeleteAccountRequest(
    @Alias("password") private val password: String,
    @Alias("reasons") private val reasons: List<String>,
    @Alias("detail") private val detail: String?,
)
