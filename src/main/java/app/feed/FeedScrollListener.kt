package app.feed

import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.ui.feed.FeedActivity

/**
 * The news list's scroll listener: kind 3 of the scroll listener the shrinker merged from the lists
 * of several screens (androidx.recyclerview.widget.s_2, which stands nowhere; the others post the
 * list's scroll to the map's sheet). The feed is no sheet: its floating refresh button gives way
 * while the list scrolls down and comes back when it scrolls up.
 */
class FeedScrollListener(private val activity: FeedActivity, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) activity.binding.fab.hide() else if (dy < 0) activity.binding.fab.show()
    }
}
