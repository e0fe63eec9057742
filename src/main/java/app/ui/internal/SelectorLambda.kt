/*
 * Runs one of four unrelated operations depending on mode: it finds an element's index, copies a
 * point, runs the source only for its effect, or builds a pay button that calls the source when
 * clicked.
 */
package app.ui.internal

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import geometry.Point
import list.ItemCollection
import app.ui.theme.ClickListenerAdapter
import payment2.PayButtonView
import payment.PayClickHandler
import app.resources.LayoutRes

class SelectorLambda(
    val source: Function0<Any?>,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // Linear scan using equals; it returns the first matching index, or -1 when nothing
            // matches or the collection is empty.
            0 -> {
                val state = source() as ItemCollection
                val count = state.size()
                for (index in 0 until count) {
                    if (state.get(index) == p1) return index
                }
                -1
            }
            1 -> {
                val packed = (source() as Point).packed
                Point(packed)
            }
            // The source's result is discarded and Unit is returned.
            2 -> {
                source()
                Unit
            }
            else -> {
                // p1 must be a Context; the inflated layout is attached to the button, and clicks
                // reach the source through the handler.
                val context = p1 as Context
                val btn = PayButtonView(context, null, 0)
                btn.mView = View.inflate(context, LayoutRes.pay_with_googlepay_button_no_shadow, btn) as RelativeLayout
                val action = PayClickHandler(source, 0)
                btn.mView?.isClickable = true
                btn.mView?.setOnClickListener(ClickListenerAdapter(action, 1))
                btn
            }
        }
    }
}
