/*
 * One entry of a bookmark reorder: a bookmark id paired with the position sent as ordre.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class MoveBookmarkInfo(
    @SerializedName("utilisateurAdresseFavoriId") private val bookmarkId: Long,
    @SerializedName("ordre") private val index: Int
)
