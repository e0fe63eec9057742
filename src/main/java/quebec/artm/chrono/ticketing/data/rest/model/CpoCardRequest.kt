package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Card memory is sent as four blocks of four pages, pages 0 to 15.
 */
data class CpoCardRequest(
    @b_2("Pages0a3") val pages0a3: String,
    @b_2("Pages4a7") val pages4a7: String,
    @b_2("Pages8a11") val pages8a11: String,
    @b_2("Pages12a15") val pages12a15: String
)
