package app.booking

import adapter.LineUpClickListener
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import app.booking.TabCalls as CoroutineBuilders
import app.schedule2.Lineup
import quebec.artm.chrono.R.id as ViewIds

/**
 * Handles clicks on one favorite's popup menu. position is fixed when the menu is built and
 * indexes the fragment's lineups at click time.
 */
class LineUpMenuListener(
    private val owner: FavoriteLineupAdapter,
    private val position: Int,
) : OnMenuItemClickListener {

    /**
     * Returns true for the three handled ids so the click counts as consumed; any other id returns
     * false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.menu_unlock -> {
                (owner.onClickListener as LineUpClickListener).onFavoriteClick(position)
                return true
            }
            ViewIds.menu_delete -> {
                val fragment = (owner.onClickListener as LineUpClickListener).fragment
                // Assumes the item at position is a Lineup; any other type throws
                // ClassCastException.
                val lineup = fragment.lineUpAdapter.lineups[position] as Lineup
                val viewModel = fragment.favoritesViewModel
                CoroutineBuilders.launch(
                    viewModel,
                    null,
                    null,
                    { DeleteFavoriteLambda(viewModel, lineup)() },
                    3,
                )
                return true
            }
            ViewIds.menu_notification -> {
                (owner.onClickListener as LineUpClickListener).showCreateAlert(position)
                return true
            }
            else -> {
                return false
            }
        }
    }
}
