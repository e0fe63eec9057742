/*
 * Acts as the continuation of CounterState.scroll: when resumed, it stores the Result, marks its
 * label and calls scroll again on the same owner with null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import scroll.ScrollPriority

internal class ContinuationForOwner(
    val owner: CounterState,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var savedState: CounterState? = null
    @JvmField var priority: ScrollPriority? = null
    @JvmField var block: Function2<*, *, *>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // This sets only the top bit and keeps the lower label bits.
        this.label = label or Integer.MIN_VALUE
        return owner.scroll(null, null, this)
    }
}
