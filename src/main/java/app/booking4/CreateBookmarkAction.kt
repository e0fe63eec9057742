/*
 * Builds a CreateBookmarkRequest from the title, description and type, sends it through
 * repository.chronoApi and waits for the reply. The bookmark in the response body is returned as
 * Success, and any thrown exception becomes Failure.
 */
package app.booking4

import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import chrono.artm.quebec.chronoapiclient.data.rest.requests.CreateBookmarkRequest
import app.result.Failure
import app.result.Success

class CreateBookmarkAction(
    private val title: String,
    private val description: String,
    private val type: BookmarkType,
    private val repository: ChronoApiHolder3
){
    suspend fun createBookmark(): Result2<Bookmark> {
        return try {
            // The description is sent as completeAddress.
            val request = CreateBookmarkRequest(
                name = title,
                completeAddress = description,
                bookmarkType = type
            )
            val response = repository.chronoApi.createBookmark(request).await()
            // A missing body throws at !!, and the catch below turns that into Failure.
            Success(response.response!!)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
