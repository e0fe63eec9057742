package app.booking4

import app.result.Result2
import app.result.Failure
import app.result.Success

/**
 * Loads the feeds newer than [feedId] and returns the number read from the
 * response, or a failure when the call or the response fails.
 */
class FeedIdLoader(
    private val repository: BookingDetailRepository,
    private val feedId: Long
) {
    suspend fun loadFeedId(): Result2<Long> {
        return try {
            val response = repository.api.getFeedsSince(feedId, true).await()
            // A missing response or count throws through !!, is caught below, and becomes a
            // Failure. A null is never returned as Success.
            Success(response.response?.numberUnseenFeed!!)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
