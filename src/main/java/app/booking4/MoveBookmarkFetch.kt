package app.booking4

import app.common.Result
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.rest.requests.MoveBookmarkInfo
import chrono.artm.quebec.chronoapiclient.data.rest.requests.MoveBookmarkRequest

suspend fun moveBookmarkFetch(repo: ChronoApiHolder3, fav: Bookmark, newPos: Int): Result<Unit> {
    return try {
        // Sends a one-item move list pairing the bookmark's id with newPos. The response body is
        // ignored.
        repo.chronoApi.moveBookmark(
            MoveBookmarkRequest(listOf(MoveBookmarkInfo(fav.id, newPos)))
        ).await()
        Result.Success(Unit)
    } catch (e: Exception) { Result.Failure<Unit>(e) }
}
