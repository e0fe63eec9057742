/*
 * A continuation for DataRefresher.handleUnauthorized: on resumption it keeps the incoming value,
 * sets the top bit of label and calls handleUnauthorized again with itself; failure is not touched
 * here.
 */
package app.repository

import app.result.Failure
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationForF(private val refresher: DataRefresher, completion: Continuation<Any?>?) :
    ContinuationImpl(completion as Continuation<Any?>?) {
    var result: Any? = null
    var label: Int = 0
    var failure: Failure? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrNull()
        this.label = this.label or Int.MIN_VALUE
        return refresher.handleUnauthorized(null, this)
    }

}
