/*
 * Fetches bookmarks and wraps them in Success, or wraps any thrown exception, unconverted, in
 * Failure.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import app.result.Either

class FetchBookmarksLambda(private val repository: ChronoApiHolder3) {
    suspend operator fun invoke(): Either<Exception, List<Bookmark>> {
        val value = try {
            // A null response makes !! throw NullPointerException, which becomes a Failure.
            val response = repository.chronoApi.getBookmarks().await().response!!

            Either.Success(response)
        } catch (e: Exception) {
            Either.Failure(e)
        }

        return value
    }
}
