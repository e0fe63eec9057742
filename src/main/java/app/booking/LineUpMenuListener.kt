/*
 * Handles item selection in a favorite row's popup menu, with the row position fixed when the
 * listener is built; unlock, delete and notification items are consumed by returning true, and any
 * other id returns false.
 */
package app.booking

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import app.booking.TabCalls as CoroutineBuilders
import quebec.artm.chrono.R

class LineUpMenuListener(
    private val owner: FavoriteLineupAdapter,
    private val position: Int,
) : OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_unlock -> {
                owner.onClickListener.onFavoriteClick(position)
                return true
            }
            R.id.menu_delete -> {
                val fragment = owner.onClickListener.fragment
                // The lineup is read before the launch, so the coroutine deletes the object that
                // was at this position at click time, even if the list changes afterwards.
                val lineup = fragment.lineUpAdapter.lineups[position]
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
            R.id.menu_notification -> {
                owner.onClickListener.showCreateAlert(position)
                return true
            }
            else -> {
                return false
            }
        }
    }
}
