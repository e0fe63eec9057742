package app.review.prompt

import adapter.FavoritesFragment
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.ui.bookmark.list.BookmarkListFragment
import quebec.artm.chrono.ui.component.RecyclerViewName
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment

/**
 * The scroll listener of the sheet's lists: kinds 1 (the saved addresses, [fragment] a
 * BookmarkListFragment) and 2 (the favourites tab, a FavoritesFragment) of the listener the shrinker
 * merged (androidx.recyclerview.widget.s_2, which stands nowhere), and kind 4 (a stop's timetable, a
 * StopScheduleFragment); a line's stops post theirs with RouteScrollListener, the news feed has its
 * own. Each scroll posts whether the list has left its top, for the overlay of that list's cards and
 * messages.
 */
class SheetScrollListener(private val fragment: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrolled = recyclerView.canScrollVertically(-1)
        when (kind) {
            4 -> (fragment as StopScheduleFragment).settingsRepository.postScrollEvent(ScrollEvent(RecyclerViewName.STOP, scrolled))
            1 -> (fragment as BookmarkListFragment).injectedRepository.postScrollEvent(ScrollEvent(RecyclerViewName.BOOKMARK, scrolled))
            else -> (fragment as FavoritesFragment).sessionManager.postScrollEvent(ScrollEvent(RecyclerViewName.FAVORITE, scrolled))
        }
    }
}
