/*
 * Click handler for the fullscreen search fragment: action 0 empties the search field and hides
 * the clear button, and any other action runs the fragment's enter transition.
 */
package app.search.suggestions

import android.view.View
import quebec.artm.chrono.ui.search.SearchFullscreenFragment

class SearchFragmentClickListener(val fragment: SearchFullscreenFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view : View) {
        when (action) {

            0 -> {
                // The binding must be set when a click arrives, or the !! throws.
                fragment.binding!!.searchEditText.setText("")
                fragment.binding!!.clearButton.setVisibility(View.GONE)
            }

            else ->{
                fragment.runEnterTransition()
            }
        }
    }
}
