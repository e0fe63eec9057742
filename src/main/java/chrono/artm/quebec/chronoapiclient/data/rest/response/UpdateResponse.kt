package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Because T is declared out, an UpdateResponse<Sub> can be used where UpdateResponse<Super> is
 * expected.
 */
data class UpdateResponse<out T>(
    @Alias("rafraichissementSec") val refreshRate: Long,
    @Alias("data") val data: T
)
