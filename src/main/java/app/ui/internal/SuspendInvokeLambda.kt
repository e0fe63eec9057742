/*
 * Coroutine body that animates the holder's state by a fixed amount; the scope argument is not
 * read.
 */
package app.ui.internal

import kotlinx.coroutines.CoroutineScope
import list.StateHolder
import app.animation2.DelayHelper

class SuspendInvokeLambda(
    val holder: StateHolder,
    val amount: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DelayHelper.animateBy(holder.state, amount)
    }
}
