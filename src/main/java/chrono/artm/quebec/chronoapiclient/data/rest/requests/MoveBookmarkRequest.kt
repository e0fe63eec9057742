package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * One entry per moved bookmark; an empty list is not rejected here.
 */
data class MoveBookmarkRequest(
    @Alias("AddressList") private val bookmarksToMove: List<MoveBookmarkInfo>
)
