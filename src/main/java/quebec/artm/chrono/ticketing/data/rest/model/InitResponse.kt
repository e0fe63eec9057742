package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * All three fields are non-null; status stays raw text, not an enum.
 */
data class InitResponse(
    @b_2("clientSecret") val clientSecret: String,
    @b_2("id") val id: String,
    @b_2("status") val status: String
)
