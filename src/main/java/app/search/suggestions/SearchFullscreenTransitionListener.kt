/*
 * Focuses the fullscreen search field when a transition is cancelled; the other transition
 * callbacks do nothing.
 */
package app.search.suggestions

import androidx.transition.Transition

import quebec.artm.chrono.ui.search.SearchFullscreenFragment

class SearchFullscreenTransitionListener(val fragment: SearchFullscreenFragment) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
    }

    /**
     * The fragment's binding must be set when a cancel arrives, since each !! throws otherwise.
     */
    override fun onTransitionCancel(transition: Transition) {
        fragment.binding!!.searchEditText
        fragment.binding!!.searchEditText.requestFocus()
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
