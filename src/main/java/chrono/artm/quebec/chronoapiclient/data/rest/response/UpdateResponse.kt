/*
 * Pairs any payload with a refresh value; out lets a subtype's wrapper stand in for a supertype's.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class UpdateResponse<out T>(
    @SerializedName("rafraichissementSec") val refreshRate: Long,
    @SerializedName("data") val data: T
)
