package app.booking4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ParentContinuation(
    private val outer: BookmarkRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var stateFlags = 0
    var owner: BookmarkRepository? = null
    var result: Any? = null
    /**
     * Stores the result, then re-enters syncBookmarks with this same object so it resumes rather
     * than restarts.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark as resumed so the suspend function continues from its saved state
        stateFlags = stateFlags or Int.MIN_VALUE
        return outer.syncBookmarks(this)
    }
}
