/*
 * Resumes MainActivity.checkLatestVersion. Each resume stores the incoming Result, marks label,
 * and re-enters checkLatestVersion with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import quebec.artm.chrono.ui.main.MainActivity

class MainActivityContinuation(private val activity: MainActivity, completion: Continuation<Any?>?) :
        ContinuationImpl(completion) {
    var result: Any? = null

    var savedActivity: MainActivity? = null

    var savedCount: Int? = null

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as being resumed
        label = label or Integer.MIN_VALUE
        return activity.checkLatestVersion(this)
    }
}
