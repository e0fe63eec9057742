package app.ui3

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Both variants ignore the numeric argument and return the captured value.
class ConstantLambda(
    private val value: Any?,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The cast still throws for a non-Number argument, even though its result is discarded.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as Number).toInt()
            value
        }
        else -> {
            (p1 as Number).toInt()
            value
        }
    }
}
