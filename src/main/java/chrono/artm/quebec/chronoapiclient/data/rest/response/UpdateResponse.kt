package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * Because T is declared out, an UpdateResponse<Sub> can be used where UpdateResponse<Super> is
 * expected.
 */
data class UpdateResponse<out T>(
    @Alias("rafraichissementSec") val refreshRate: Long,
    @Alias("data") val data: T
)
