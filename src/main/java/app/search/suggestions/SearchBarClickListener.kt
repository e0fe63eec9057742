/*
 * Handles clicks on the search bar of a GenericSearchBarActivity; view 0 clears the input and any
 * other value goes back.
 */
package app.search.suggestions

import android.view.View
import app.card.ui.AppUtils
import quebec.artm.chrono.ui.search.GenericSearchBarActivity

class SearchBarClickListener(private val activity: GenericSearchBarActivity, private val view: Int) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (view) {
            // Clearing only happens when the input holds non-blank text. It empties the
            // suggestions, refocuses the input, toggles the keyboard and hides the clear button; a
            // blank input leaves everything as is.
            0 -> {
                if (!activity.binding.searchInput.text.isBlank()) {
                    activity.binding.searchInput.setText("")
                    activity.searchAdapter.setSuggestions(listOf())
                    activity.binding.searchInput.requestFocus()
                    AppUtils.toggleKeyboard(activity.binding.searchInput)
                    activity.binding.clearButton.visibility = View.GONE
                }
            }
            else -> activity.onBackPressed()
        }
    }
}
