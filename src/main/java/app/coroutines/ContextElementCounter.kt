package app.coroutines

import coroutinecontext.CoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

/**
 * Function for the CoroutineContext#fold method to create a naive counter of the amount of CoroutineContextElement in the current context
 */
object ContextElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    /**
     * Folding from 0 returns the first matching element. Later steps treat that non-Int as 1, so
     * the next match gives 2.
     */
    override fun invoke(acc: Any?, next: CoroutineContext.Element): Any? =
        when {
            next !is CoroutineContextElement -> acc
            else -> ((acc as? Int) ?: 1).let { if (it == 0) next else it + 1 }
        }
}
