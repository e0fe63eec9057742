/*
 * Lets the user long-press and drag Selectable rows up or down, and reports the drag to a
 * ViewHolderListener; the swipe directions are 0, so swiping is off. Each hover step is passed on
 * through onItemRangeInserted. When the row is dropped, a single onItemRangeChanged carries the
 * start and final positions, framed by onViewAttached at pick-up and onViewDetached at drop.
 */
package adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.review.prompt.Selectable

class LineUpDragCallback(private val listener: ViewHolderListener) : ItemTouchHelper.Callback() {

    /**
     * A value of -1 in fromPosition or toPosition means not yet recorded; both are reset on every
     * drop.
     */
    private var draggedViewHolder: RecyclerView.ViewHolder? = null
    private val swipeEscapeVelocityScale = 10
    private val swipeThreshold = 0.6f
    private var fromPosition = -1
    private var toPosition = -1

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = if (viewHolder is Selectable) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        return makeMovementFlags(dragFlags, 0)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold // Adjust this value as desired
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * swipeEscapeVelocityScale // Adjust this value as desired
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows that are not Selectable cannot be drop targets; returning false leaves the dragged
        // row where it is.
        if (target is Selectable) {
            toPosition = target.adapterPosition
            listener.onItemRangeInserted(
                viewHolder.adapterPosition,
                target.adapterPosition
            )
            return true
        }
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // Example: a row picked up at 1, hovered over 3, then over 2, and dropped gives
                // one onItemRangeChanged(1, 2). Dropping it back at 1, or never hovering a target,
                // reports nothing.
                if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
                    listener.onItemRangeChanged(
                        fromPosition,
                        toPosition
                    )
                }
                fromPosition = -1
                toPosition = -1
                listener.onViewDetached(draggedViewHolder)
                draggedViewHolder = null
            }

            ItemTouchHelper.ACTION_STATE_DRAG -> {
                viewHolder?.let {
                    fromPosition = it.adapterPosition
                    draggedViewHolder = it
                    listener.onViewAttached(it)
                }
            }
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onItemRemoved(viewHolder.adapterPosition)
    }
}
