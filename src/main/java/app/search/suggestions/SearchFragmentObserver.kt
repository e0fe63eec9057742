/*
 * Applies LiveData changes to the fullscreen search fragment, with kind deciding what the data
 * means. A suggestion list triggers a one-time animation, hides one of the two included layouts
 * and goes to the suggestions adapter. A destination id picks the navigator's shared view. The
 * fragment's binding must be set whenever a change arrives.
 */
package app.search.suggestions

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.planner.toolbar.EndPoint
import quebec.artm.chrono.ui.search.SearchFullscreenFragment
import suggestion.model.BaseSuggestionItem

// kind 0 observes the suggestion list, any other kind observes the current destination id
class SearchFragmentObserver(val fragment: SearchFullscreenFragment,val kind: Int) : Observer<Any?>  {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                (data as List<BaseSuggestionItem>).let {
                    // An empty list changes nothing: the adapter keeps its previous suggestions
                    // and no layout is hidden.
                    if (it.isNotEmpty()) {
                        val fragmentResult = fragment
                        // enabled gates the animation, and clearing it here means that later lists
                        // skip it until something sets it again.
                        if (fragmentResult.enabled) {
                            fragmentResult.enabled = false
                            fragmentResult.binding!!.recyclerView.apply {
                                this.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(
                                    this.context,
                                    R.anim.layout_animation_fall_down))
                                // The layout animation is set and the adapter notified before
                                // scheduleLayoutAnimation, so the next layout pass runs the
                                // fall-down animation on the rows.
                                this.adapter!!.notifyDataSetChanged()
                                this.scheduleLayoutAnimation()
                            }
                        }
                        // With no end point chosen the results layout is hidden; otherwise the
                        // search layout is hidden.
                        if (fragment.searchViewModel.endPoint == EndPoint.NONE)
                            fragment.binding!!.resultsInclude.rootLayout.visibility = View.GONE
                        else
                            fragment.binding!!.searchInclude.rootLayout.visibility = View.GONE
                        fragmentResult.suggestionsAdapter
                            .setSuggestions(it)
                    }
                }
            }
            else -> {
                (data as Int?).let {
                    // A null id or any other destination leaves the shared view as it is; the
                    // planner toolbar and the fullscreen search both share the search layout.
                    when (it) {
                        R.id.fragment_search_idle -> {
                            fragment.navigator.setSharedView(fragment.binding!!.resultsInclude.rootLayout)
                        }
                        R.id.fragment_planner_toolbar -> {
                            fragment.navigator.setSharedView(fragment.binding!!.searchInclude.rootLayout)
                        }
                        R.id.fragment_search_fullscreen -> {
                            fragment.navigator.setSharedView(fragment.binding!!.searchInclude.rootLayout)
                        }
                    }
                }
            }
        }
    }
}
