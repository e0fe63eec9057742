/*
 * Opens a favorite row's overflow menu: a non-zero action shows the stop menu and zero shows the
 * BIXI menu, each anchored at that holder's more button.
 */
package app.booking

import android.view.View
import quebec.artm.chrono.R

class FavoriteClickListener(
    private val owner: FavoriteLineupAdapter,
    private val holder: BaseLineUpViewHolder,
    private val position: Int,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action != 0) {
            // Casts holder to StopLineUpViewHolder, so a non-zero action must come with a stop row
            // or the cast throws ClassCastException.
            FavoriteLineupAdapter.showItemMenu(
                owner,
                (holder as StopLineUpViewHolder).moreButton,
                R.menu.menu_favorite_stop,
                position,
            )
            return
        }
        val bixi = holder as BixiFavoriteViewHolder
        FavoriteLineupAdapter.showItemMenu(
            owner,
            bixi.moreButton,
            R.menu.menu_favorite_bixi,
            position,
        )
    }
}
