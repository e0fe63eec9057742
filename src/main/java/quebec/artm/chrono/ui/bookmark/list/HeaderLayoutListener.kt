package quebec.artm.chrono.ui.bookmark.list

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import quebec.artm.chrono.R

/**
 * The saved addresses' header layout listener (kind 5 of the layout listener the shrinker merged,
 * which stands nowhere): on each layout pass of the header it keeps the header's height in
 * [fragment]'s bottomSheetYOffset, which the main screen's app bar listener adds to the sheet's
 * offset.
 */
class HeaderLayoutListener(private val fragment: BookmarkListFragment, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val header = fragment.view?.findViewById<ConstraintLayout>(R.id.header) ?: return
        fragment.bottomSheetYOffset = header.height
    }
}
