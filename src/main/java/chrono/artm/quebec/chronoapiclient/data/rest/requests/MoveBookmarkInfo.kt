package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Pairs one bookmark id with its new position in the order.
 */
data class MoveBookmarkInfo(
    @Alias("utilisateurAdresseFavoriId") private val bookmarkId: Long,
    @Alias("ordre") private val index: Int
)
