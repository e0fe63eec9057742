/*
 * Passes the clicked view and the position fixed at construction to an ItemClickCallback, for any
 * type value.
 */
package app.schedule

import android.view.View
import listeners.ItemClickCallback

class PositionClickListener(private val listener: ItemClickCallback, private val position: Int, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> listener.onItemClick(view, position)
            else -> listener.onItemClick(view, position)
        }

    }
}
