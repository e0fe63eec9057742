package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Plain class, not data, so there is no generated equals, hashCode or toString.
 */
class EmailRequest(
    @Alias("courriel") private val email: String,
)
