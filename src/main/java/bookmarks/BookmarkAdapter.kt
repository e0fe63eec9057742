/*
 * Backs a RecyclerView of bookmark cards. It inflates each card as a CardBinding3 and binds one
 * BookmarkItemData per row. In edit mode each row gets move up and move down accessibility
 * actions: MoveClickListener objects that hold the row's bound position and report to the optional
 * outer listener. The adapter is a ViewHolderListener as well: its onItemRangeInserted reorders
 * the list in place, its onItemRangeChanged rebinds the affected rows, and both then pass the
 * event on to the outer listener.
 */
package bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.bindings.ListProvider

import app.bookmark.BookmarkItemDataModel as BookmarkItemData
import app.bookmark.BookmarkTimeListener

import androidx.core.view.ViewCompat

import quebec.artm.chrono.R

import androidx.databinding.DataBindingUtil

import app.ui.binding.CardBinding3

import adapter.ViewHolderListener

import java.util.Collections

class BookmarkAdapter(val listener: ViewHolderListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ListProvider<BookmarkItemData>, ViewHolderListener {
    /**
     * Replaced as a whole by setItems, while onItemRangeInserted reorders its entries in place.
     */
    private var items: List<BookmarkItemData> = emptyList()
    /**
     * Must be assigned before the first view holder is created, because onCreateViewHolder passes
     * it to every binding and reading an unset lateinit throws.
     */
    lateinit var onBookmarkItemListener: BookmarkTimeListener

    /**
     * True from onViewAttached until onViewDetached, and only those two callbacks change it.
     */
    var dragging: Boolean = false
        private set

    /**
     * Stable ids let RecyclerView match rows across changes by getItemId instead of by position.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * A null list is ignored and the current items stay. Any other list replaces them and triggers
     * a full rebind.
     */
    override fun setItems(list: List<BookmarkItemData>?) {
        list?.let {
            this.items = it
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<BookmarkItemData> = items

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        dragging = true
        listener?.onViewAttached(holder)
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        listener?.onViewDetached(holder)
        dragging = false
    }

    override fun getItemCount(): Int = items.size

    /**
     * A position outside the list yields -1 instead of throwing.
     */
    override fun getItemId(position: Int): Long = items.getOrNull(position)?.id ?: -1

    /**
     * Handles both directions the same way: from 4 to 1 rebinds rows 1 to 4 (start 1, count 4),
     * and so does from 1 to 4.
     */
    override fun onItemRangeChanged(from: Int, to: Int) {
        // A drag's drop: the rows it moved are bound again, so that their move actions take the
        // positions they now stand at.
        notifyItemRangeChanged(minOf(from, to), Math.abs(to - from) + 1)
        listener?.onItemRangeChanged(from, to)
    }

    /**
     * Holders always come from onCreateViewHolder, so the cast to BookmarkViewHolder holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BookmarkViewHolder) {
            val bookmark = items[position]
            val v = binding.root
            val edit = bookmark.isEditMode

            // The ids stored by the previous bind are removed first, so a recycled view doesn't
            // keep actions tied to another row's position.
            ViewCompat.removeAccessibilityAction(
                v,
                upActionId
            )
            ViewCompat.removeAccessibilityAction(v, downActionId)
            if (edit) {
                // Up uses kind 0 and down uses kind 1. The returned ids are saved on the holder so
                // the next bind can remove them.
                upActionId = ViewCompat.addAccessibilityAction(
                    v,
                    v.context.getString(
                        R.string.bookmark_list_move_up_action_accessibility
                    ), MoveClickListener(
                        adapter,
                        position,
                        0
                    )
                )
                downActionId = ViewCompat.addAccessibilityAction(
                    v,
                    v.context.getString(
                        R.string.bookmark_list_move_down_action_accessibility
                    ), MoveClickListener(
                        adapter,
                        position,
                        1
                    )
                )
            }

            // Taps on the card are turned off while the item is in edit mode.
            container.isClickable = !bookmark.isEditMode

            // Only row 0 gets the top-rounded background; every other row gets the plain one.
            binding.setIndex(
                if (position == 0) {
                    R.drawable.background_white_top_radius_12dp
                } else {
                    R.drawable.background_white
                }
            )
            binding.setItem(bookmark)
        }
    }

    /**
     * Inflates item_bookmark_layout without attaching it, since RecyclerView adds the view itself.
     * The time listener is set once per holder, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BookmarkViewHolder(
            this,
            DataBindingUtil.inflate<CardBinding3>(
                LayoutInflater.from(parent.context),
                R.layout.item_bookmark_layout, parent, false
            ) as CardBinding3
        ).apply {
            binding.setTime(onBookmarkItemListener)
        }

    override fun onItemRemoved(position: Int) {
        listener?.onItemRemoved(position)
    }

    /**
     * Moves the entry at from to position to by swapping neighbours. For example, from 1 to 3
     * swaps (1,2) then (2,3), so the old rows 2 and 3 slide up to 1 and 2; from 3 to 1 swaps (3,2)
     * then (2,1). A single move notification then animates the change.
     */
    override fun onItemRangeInserted(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(from, to)
        listener?.onItemRangeInserted(from, to)
    }
}
