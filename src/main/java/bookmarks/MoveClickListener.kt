/*
 * Accessibility command that either moves a bookmark row or sets a side sheet's state, depending
 * on kind. Up and down compute the neighbouring position. Only if that position lies inside the
 * list do they report the move to the adapter's outer listener and return true. At an edge they
 * return false; for example, up from row 0 targets -1. The position is fixed when the command is
 * built.
 */
package bookmarks

import android.view.View

import com.google.android.material.sidesheet.SideSheetBehavior

import androidx.core.view.accessibility.AccessibilityViewCommand

// kind 0 moves the item one up, kind 1 one down; any other kind hands the stored value to the side sheet behavior
class MoveClickListener(
        val owner: Any,
        val position: Int,
        val kind: Int
) : AccessibilityViewCommand {
    override fun perform(v: View, context: AccessibilityViewCommand.CommandArguments?): Boolean = when (kind) {
        0 -> (owner as BookmarkAdapter).let { adapter ->
            val target = position - 1
            if (target >= 0) {
                adapter.listener?.onItemRangeChanged(position, target)
                true
            } else {
                false
            }
        }
        1 -> (owner as BookmarkAdapter).let { adapter ->
            val target = position + 1
            if (target < adapter.getItems().size) {
                adapter.listener?.onItemRangeChanged(position, target)
                true
            } else {
                false
            }
        }
        else -> (owner as SideSheetBehavior<*>).run {
            // For a side sheet, position is used as the state to set.
            setState(position)
            true
        }
    }
}
