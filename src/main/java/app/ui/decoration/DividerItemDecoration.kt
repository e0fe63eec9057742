/*
 * Paints a divider drawable below each child currently laid out in a recycler view, spanning the
 * list's width inside its left and right padding.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas

import androidx.recyclerview.widget.RecyclerView

import app.resources.DrawableIds

/**
 * Provides support for dividers between items in a recycler view.
 *
 * @constructor Constructs the item decoration.
 *
 */
class DividerItemDecoration (context: Context) : RecyclerView.ItemDecoration () {
    /**
     * Loaded once per decoration; the non-null assertion throws at construction if the drawable
     * cannot be resolved.
     */
    private val divider = androidx.core.content.ContextCompat.getDrawable(context, DrawableIds.divider_recycler)!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts below the child's bottom margin, e.g. bottom 200 plus margin 8 gives top 208,
            // with the drawable's intrinsic height added.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
