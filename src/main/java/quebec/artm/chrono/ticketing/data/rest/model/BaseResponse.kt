package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Both error fields start as empty strings, not null, when absent.
 */
open class BaseResponse {
    @b_2("regleEnErreur")
    private val businessError: String = ""

    @b_2("message")
    private val message: String = ""
}
