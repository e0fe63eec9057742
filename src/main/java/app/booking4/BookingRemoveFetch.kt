/*
 * Calls deleteBookmark on the holder's API and returns Success(true) once it completes, or any
 * thrown exception wrapped in Failure.
 */
package app.booking4

import app.result.Result2 as Result
import app.result.Failure
import app.result.Success

suspend fun bookingRemoveFetch(repo: ChronoApiHolder3, deleteId: Long): Result<Any> {
    return try {
        repo.chronoApi.deleteBookmark(deleteId).await()
        Success(true)
    } catch (e: Exception) { Failure(e) }
}
