/*
 * On each scroll of the route list, posts whether the list has moved away from its top, but only
 * while the fragment's mIsFirstLoad flag is set. RouteTouchListener sets that flag when a drag
 * happens. Both modes behave the same way.
 */
package app.positions

import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.ui.component.RecyclerViewName
import quebec.artm.chrono.ui.route.RouteFragment
import app.review.prompt.ScrollEvent

class RouteScrollListener(val fragment: RouteFragment, val mode: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // canScrollVertically(-1) is true when content lies above the visible part, so
                // elevated is false only at the very top.
                val elevated = recyclerView.canScrollVertically(-1)
                if (fragment.mIsFirstLoad) {
                    fragment.scrollerEvent.postScrollEvent(ScrollEvent(RecyclerViewName.ROUTE, elevated))
                }
            }

            else -> {
                val elevated = recyclerView.canScrollVertically(-1)
                if (fragment.mIsFirstLoad) {
                    fragment.scrollerEvent.postScrollEvent(ScrollEvent(RecyclerViewName.ROUTE, elevated))
                }
            }
        }
    }
}
