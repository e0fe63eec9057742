package app.ui.clicks

import android.view.View
import quebec.artm.chrono.ui.search.SearchIdleFragment

/**
 * Kind 20 of app.ui.messages.ClickRouter (one listener class that the shrinker merged from many
 * screens' click listeners), split out for the idle search screen: a tap on its search bar clears the
 * search and opens the full-screen search. [action] is the merged class's kind (20).
 */
class SearchBarClick(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as SearchIdleFragment
        fragment.searchViewModel.reset()
        fragment.navigator.openSearchFullscreen()
    }
}
