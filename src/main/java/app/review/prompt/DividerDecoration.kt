/*
 * Paints a divider drawable under every attached row of a RecyclerView, spanning the list's width
 * between its left and right padding.
 */
package app.review.prompt

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import quebec.artm.chrono.R

class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The drawable must exist in resources, because a null result makes !! throw when the
     * decoration is constructed.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.divider_recycler)!!

    // Draws the divider below each child
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height; for example, a child ending at 200 with margin 8 and a 2-pixel
            // drawable gets bounds from 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
