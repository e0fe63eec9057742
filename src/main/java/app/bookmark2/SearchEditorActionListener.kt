/*
 * Handles the keyboard's Next action on a search field: it hides the keyboard and sends an
 * accessibility focus event to the result list row at the index the activity provides. The type
 * selects whether the target is a CreateBookmarkActivity (0) or a GenericSearchBarActivity
 * (otherwise). Any other action returns false so the default handling runs.
 */
package app.bookmark2

import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.hideKeyboard
import base.BaseViewModelActivity
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity
import quebec.artm.chrono.ui.search.GenericSearchBarActivity

class SearchEditorActionListener(
  private val target: BaseViewModelActivity<*>,
  private val recycler: RecyclerView,
  private val type: Int
) : TextView.OnEditorActionListener {

  override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean =
    when (type) {
      0 -> {
        val activity = target as CreateBookmarkActivity
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          hideKeyboard(activity.binding.searchView)
          // Nothing is sent when the list has no adapter or no items, or when the row at that
          // position has no view holder.
          recycler.takeIf { it.adapter != null && it.adapter!!.itemCount > 0 }?.findViewHolderForAdapterPosition(
            activity.type
          )?.itemView?.also {
            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
          }
          true
        } else false
      }
      else -> {
        val activity = target as GenericSearchBarActivity
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          hideKeyboard(activity.binding.searchInput)
          recycler.takeIf { it.adapter != null && it.adapter!!.itemCount > 0 }?.findViewHolderForAdapterPosition(
            activity.searchMode
          )?.itemView?.also {
            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
          }
          true
        } else false
      }
    }
}
