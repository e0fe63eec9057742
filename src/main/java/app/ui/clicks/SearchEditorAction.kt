package app.ui.clicks

import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.card.ui.hideKeyboard
import base.BaseFragment
import quebec.artm.chrono.ui.search.SearchFullscreenFragment

/**
 * The search kind (any kind but 0-2) of account.delete.EditorActionHandler (one editor-action listener
 * that the shrinker merged from the account and search screens), split out for the full-screen search:
 * Next hides the keyboard and announces the row at accessibilityFocusPosition, if it is bound.
 * [kind] is the merged class's kind (3).
 */
class SearchEditorAction(val fragment: BaseFragment, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val searchFullscreenFragment = fragment as SearchFullscreenFragment
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            hideKeyboard(searchFullscreenFragment.view)
            searchFullscreenFragment.recycler.adapter?.let {
                if (it.itemCount > 0) {
                    searchFullscreenFragment.recycler.findViewHolderForAdapterPosition(
                        searchFullscreenFragment.accessibilityFocusPosition)?.itemView?.let {
                        it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
            return true
        }
        return false
    }
}
