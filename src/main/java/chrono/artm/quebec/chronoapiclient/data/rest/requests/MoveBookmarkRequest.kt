/*
 * Gson body for reordering bookmarks, wrapping the MoveBookmarkInfo entries under the key
 * AddressList.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class MoveBookmarkRequest(
    @SerializedName("AddressList") private val bookmarksToMove: List<MoveBookmarkInfo>
)
