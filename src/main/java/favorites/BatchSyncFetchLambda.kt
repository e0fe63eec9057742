/*
 * Coroutine body that obtains the favorites list and passes it to FavoritesViewModel2.syncItems.
 * It uses already loaded favorites directly, otherwise awaits loadFavorites, then branches on the
 * Outcome type. The state field records where to resume: 1 after the load, 2 or 3 after the sync
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import app.result.Failure
import outcome.Outcome
import app.result.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class BatchSyncFetchLambda(val sync: FavoritesViewModel2, resultContinuation: Continuation<Any?>?) :
    SuspendLambda(2, resultContinuation), Function2<Any?, Any?, Any?> {
    var state: Int = 0

    /**
     * Each create builds a fresh instance whose state starts at 0, so invoke always runs the body
     * from the beginning.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return BatchSyncFetchLambda(sync, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BatchSyncFetchLambda).invokeSuspend(Result.success(Unit))
    }

    // Syncs the already loaded favorites, or loads them first; a failed load syncs an empty list.
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val result: Any?
        when (state) {
            0 -> {
                `$result`.getOrThrow()
                val manager = sync.favoritesManager
                // The label is set before the call so a suspended load resumes in branch 1; when
                // the favorites are already loaded, the code falls through without suspending.
                state = 1
                result = if (manager.loaded) {
                    Success(manager.favorites)
                } else {
                    manager.loadFavorites(this)
                }
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> result = `$result`.getOrThrow()
            // After syncItems resumes, only a failure matters: getOrThrow rethrows it; otherwise
            // the body ends.
            2, 3 -> {
                `$result`.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // An outcome that is neither Success nor Failure skips syncing and ends with Unit.
        val response = result as Outcome
        if (response is Success) {
            @Suppress("UNCHECKED_CAST")
            val list = response.data as List<Any?>
            state = 2
            if (sync.syncItems(list, this) === suspended) {
                return suspended
            }
        } else if (response is Failure) {
            val list = emptyList<Any?>()
            state = 3
            if (sync.syncItems(list, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
