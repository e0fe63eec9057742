package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2

/**
 * Callers must null-check response before reading the feeds or the unseen count.
 */
data class FeedsResponse(
    @b_2("reponse")
    val response: Feeds?
) : BaseResponse()
