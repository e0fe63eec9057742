/*
 * Turns a holder's index and offset into a float position, and adds 100 in non-zero modes while
 * the state is active.
 */
package app.ui.internal

import list.StateHolder

class FloatSupplierLambda(
    val holder: StateHolder,
    val mode: Int,
) : Function0<Float> {
    override fun invoke(): Float {
        return when (mode) {
            // With index 2 and offset 30 this gives 2 * 500 + 30 = 1030, or 1130 when the mode is
            // non-zero and the state is active.
            0 -> (holder.state.count.offset.intValue() + holder.state.count.index.intValue() * 500).toFloat()
            else -> {
                if (holder.state.isActive()) {
                    (holder.state.count.offset.intValue() + holder.state.count.index.intValue() * 500).toFloat() + 100f
                } else {
                    (holder.state.count.offset.intValue() + holder.state.count.index.intValue() * 500).toFloat()
                }
            }
        }
    }
}
