/*
 * A one-argument lambda that ignores its input and always returns the same shared value, offered
 * as one reusable instance.
 */
package app.ui.content

import kotlin.jvm.internal.Lambda

class EmptyTransitionLambda : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return androidx.compose.animation.a_2.b
    }

    companion object {
        @JvmField
        val instance = EmptyTransitionLambda()
    }
}
