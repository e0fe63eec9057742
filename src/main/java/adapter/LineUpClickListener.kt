/*
 * Handles clicks on lineup rows, using the position as an index into the fragment's lineUpAdapter
 * lineups. A create-alert click expects a stop lineup and shows an alert dialog. A favorite click
 * acts only on Bixi lineups and starts booking or authentication.
 */
package adapter

import app.booking.LineupClickHandler
import app.schedule2.BixiLineup
import app.schedule2.StopLineup
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.alert.CreateAlertDialog

class LineUpClickListener(val fragment: FavoritesFragment) : LineupClickHandler {
    override fun showCreateAlert(position: Int) {
        // This is a hard cast, so it throws if the row is not a StopLineup. If fragmentManager is
        // null, no dialog is shown.
        val lineup = fragment.lineUpAdapter.lineups[position] as StopLineup
        fragment.fragmentManager?.let {
            CreateAlertDialog.newInstance(
                CreateAlertDialog.InstanceOrigin.FAVORITES, fragment, lineup, position
            ).show(
                it,
                "FavoritesFragment"
            )
        }
    }

    override fun onFavoriteClick(position: Int) {
        (fragment.lineUpAdapter.lineups[position] as? BixiLineup)?.also {
            fragment.launch {
                // If the profile check fails, the user is sent to Bixi auth. Otherwise a nested
                // coroutine books the station and opens vehicle booking only when bookLineup
                // returns true.
                if (fragment.favoritesViewModel.bookingUseCase.checkProfile()) {
                    fragment.launch {
                        if (fragment.favoritesViewModel.bookLineup(it.stationId)) {
                            fragment.navigator.openVehicleBooking(it.stationId)
                        }
                    }
                } else {
                    fragment.navigator.navigateToBixiAuth()
                }
            }
        }
    }
}
