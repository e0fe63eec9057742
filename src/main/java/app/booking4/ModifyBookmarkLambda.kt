/*
 * Sends a bookmark's id, name, address and icon type to the update endpoint and returns the
 * bookmark from the response.
 */
package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ModifyBookmarkRequest

class ModifyBookmarkLambda(private val bookmark: Bookmark, private val repository: ChronoApiHolder3) {
    suspend operator fun invoke(): Result2<Bookmark> = try {
        val response = repository.chronoApi.updateBookmark(
                bookmarkId = bookmark.id,
                body = ModifyBookmarkRequest(bookmark.id, bookmark.name, bookmark.fullAddress, bookmark.iconType)
        ).await()
        // A null response body throws here and lands in the catch.
        Success(response.response!!)
    } catch (e: Exception) {
        // Returned as-is, without API conversion.
        Failure(e)
    }
}
