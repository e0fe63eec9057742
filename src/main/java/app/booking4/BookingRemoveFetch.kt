package app.booking4

import app.common.Result

suspend fun bookingRemoveFetch(repo: ChronoApiHolder3, deleteId: Long): Result<Any> {
    return try {
        // Success always carries true. Failures keep the original exception.
        repo.chronoApi.deleteBookmark(deleteId).await()
        Result.Success(true)
    } catch (e: Exception) { Result.Failure<Any>(e) }
}
