/*
 * Fetches feeds from the API; a null response or null feeds list also ends as Failure.
 */
package app.booking4

import app.result.Failure
import app.result.Success

class FeedsFetchTask(private val repository: BookingDetailRepository) {

    suspend fun fetchFeeds() = try {
        val feeds = repository.api.getFeeds().await()
        Success(feeds.response?.feeds!!)

    } catch (e: Exception) {
        Failure(e)
    }
}
