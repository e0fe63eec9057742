package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Holds only the target index; no favorite id is in it.
 */
data class MoveFavoriteRequest(
    @Alias("Index") private val index: Int,
)
