/*
 * Gson body that moves a favorite, holding only its target position under Index.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class MoveFavoriteRequest(
    @SerializedName("Index") private val index: Int,
)
