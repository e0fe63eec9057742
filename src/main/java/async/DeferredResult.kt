package async

import kotlinx.coroutines.CompletableDeferred

/**
 * A value that a callback hands over later (resolve, or fail with an exception) and that a
 * coroutine suspends for (awaitValue).
 */
class DeferredResult<T> {
    private val deferred = CompletableDeferred<T>()

    fun resolve(value: T) {
        deferred.complete(value)
    }

    fun fail(exception: Throwable) {
        deferred.completeExceptionally(exception)
    }

    /** The value once resolved; throws the exception it failed with. */
    suspend fun awaitValue(): T = deferred.await()
}
