/*
 * Draws a copy of the current section's header over the top of a RecyclerView. It walks back from
 * the first visible item to the nearest header, reuses or builds a measured holder for it, and
 * paints it at the top padding. When the child just below that copy is itself a header, the copy
 * is shifted up by the overlap and clipped, so the incoming header appears to push it out.
 */
package stopschedule

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.schedule.StopScheduleAdapter

/**
 * Keeps the header of the section at the top of the list pinned, and pushes it up
 * when the next header reaches it.
 */
class StickyHeaderDecoration() : RecyclerView.ItemDecoration() {
    /** The decoration of [list], whose adapter (a StopScheduleAdapter) tells its headers. */
    constructor(list: RecyclerView) : this() {
        // The list's adapter must already be set and be a StopScheduleAdapter, or this cast
        // throws; with the no-argument constructor, headerPredicate has to be assigned before the
        // first draw.
        headerPredicate = list.adapter as StopScheduleAdapter
    }


    lateinit var headerPredicate: StopScheduleAdapter
    /**
     * Last built header position and holder, reused across frames while both the position and the
     * view type match.
     */
    var cachedHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Nothing is drawn when no child sits under the top-left padding corner or when that child
        // has no adapter position.
        if ((parent.findChildViewUnder(
                parent.paddingLeft.toFloat(),
                parent.paddingTop.toFloat()
            ) ?: return).run { parent.getChildAdapterPosition(this) } == -1
        ) return

        val headerView = parent.adapter?.let { adapter ->
            headerPredicate.run {
                var position = parent.getChildAdapterPosition(parent.findChildViewUnder(
                    parent.paddingLeft.toFloat(),
                    parent.paddingTop.toFloat()
                )!!)

                // Walk back from the first visible item to the header of its section.
                while (!isHeaderPosition(position)) {
                    // For example, with headers at 0 and 5 and position 7 first visible, the loop
                    // checks 7, 6 and 5 and stops at 5; with no header at or above the first item
                    // it ends at NO_POSITION and nothing is drawn.
                    if (--position < 0) {
                        position = RecyclerView.NO_POSITION
                        break
                    }
                }
                position
            }.takeIf { position -> position != RecyclerView.NO_POSITION }?.let { headerPosition ->
                parent.adapter?.getItemViewType(headerPosition)?.let { viewType ->
                    cachedHeader.run {
                        val (cachedPosition, cachedHolder) = this ?: Pair(null, null)
                        if (cachedPosition == headerPosition && cachedHolder != null && cachedHolder.itemViewType == viewType) {
                            cachedHeader?.second

                        } else {
                            parent.adapter?.createViewHolder(parent, viewType)?.apply {
                                @Suppress("UNCHECKED_CAST")
                                (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)
                                    ?.onBindViewHolder(this, headerPosition)
                                itemView.apply {
                                    // Width is measured exactly against the list width minus
                                    // horizontal padding and height from the layout params with no
                                    // upper bound, then the view is laid out at the origin.
                                    measure(
                                        ViewGroup.getChildMeasureSpec(
                                            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                                            parent.paddingLeft + parent.paddingRight,
                                            layoutParams.width
                                        ),
                                        ViewGroup.getChildMeasureSpec(
                                            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED),
                                            parent.paddingTop + parent.paddingBottom,
                                            layoutParams.height
                                        )
                                    )
                                    layout(0, 0, measuredWidth, measuredHeight)
                                }
                                cachedHeader = Pair(headerPosition, this)
                            }
                        }?.itemView
                    }
                }
            }
        } ?: return

        parent.paddingTop.let { paddingTop ->
            val topChildPosition = parent.findChildViewUnderByY(headerView.bottom + paddingTop) ?: return
            headerPredicate.run {
                if (isHeaderPosition(parent.getChildAdapterPosition(topChildPosition))) {
                    // The next header is pushing the pinned one out of view.
                    canvas.run {
                        save()
                        clipRect(
                            0, paddingTop,
                            width, paddingTop + headerView.height
                        )
                        // With top padding 0, a 40px header and the next header's top at 30, the
                        // copy is drawn from -10 to 30 and clipped to the 0 to 40 band.
                        translate(0f, (topChildPosition.top - headerView.height).toFloat())
                        headerView.draw(this)
                        restore()
                    }
                } else {
                    canvas.run {
                        save()
                        translate(0f, paddingTop.toFloat())
                        headerView.draw(canvas)
                        restore()
                    }
                }
            }
        }
    }

    private fun RecyclerView.findChildViewUnderByY(y: Int): View? {
        val childCount = childCount

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val boundsRect = Rect()
            getDecoratedBoundsWithMargins(child, boundsRect)

            // Top is inclusive and bottom exclusive, so a y on a boundary picks the lower child; a
            // y in a gap or past the last child gives null.
            if (boundsRect.bottom > y && boundsRect.top <= y) {
                return child
            }
        }
        return null
    }
}
