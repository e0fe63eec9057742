/*
 * Asks the server to move one bookmark to newPos with a move request that holds a single entry
 * keyed by the bookmark id. A completed call yields Success(Unit), and any exception becomes
 * Failure unchanged.
 */
package app.booking4

import app.result.Result2 as Result
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.rest.requests.MoveBookmarkInfo
import chrono.artm.quebec.chronoapiclient.data.rest.requests.MoveBookmarkRequest
import app.result.Failure
import app.result.Success

suspend fun moveBookmarkFetch(repo: ChronoApiHolder3, fav: Bookmark, newPos: Int): Result<Unit> {
    return try {
        repo.chronoApi.moveBookmark(
            MoveBookmarkRequest(listOf(MoveBookmarkInfo(fav.id, newPos)))
        ).await()
        Success(Unit)
    } catch (e: Exception) { Failure(e) }
}
