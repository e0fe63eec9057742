/*
 * Adapts a State holding a one-argument function into a function object, where callbackType picks
 * how the incoming value is converted and what is returned.
 */
package app.animation2

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

class AnimationValueCallback(val stateHolder: State<*>, val callbackType: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (callbackType) {
            0 -> {
                // For types 0 and 1, any Number is converted to Float, so an Int 3 arrives as
                // 3.0f.
                val floatValue = (value as Number).toFloat()
                (stateHolder.value as (Any?) -> Any?).invoke(floatValue)
                return Unit
            }
            1 -> {
                val floatValue = (value as Number).toFloat()
                // Throws ClassCastException if the function returns a non-null value that is not a
                // Float.
                return (stateHolder.value as (Any?) -> Any?).invoke(floatValue) as Float?
            }
            else -> {
                // Any other type rewraps field a in a new instance before passing it on.
                val packed = (value as s1.e_2).a
                (stateHolder.value as (Any?) -> Any?).invoke(s1.e_2(packed))
                return Unit
            }
        }
    }
}
