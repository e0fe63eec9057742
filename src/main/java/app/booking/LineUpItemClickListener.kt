/*
 * Dispatches a click on a lineup row by an action code fixed when the listener is built, and reads
 * the fragment's lineUpAdapter.lineups at the position captured then. Codes 0 to 3 call
 * onFavoriteClick, open a vehicle station, show disruptions or open a stop; any other code shows
 * alert creation.
 */
package app.booking

import android.view.View
import app.schedule2.BixiLineup
import app.schedule2.StopLineup
import quebec.artm.chrono.data.DirectionType

class LineUpItemClickListener(
    private val owner: FavoriteLineupAdapter,
    private val position: Int,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.onClickListener.onFavoriteClick(position)
                return
            }
            1 -> {
                val fragment = owner.onClickListener.fragment
                val lineup = fragment.lineUpAdapter.lineups[position]
                // Only BixiLineup rows carry a stationId; for any other lineup type the click does
                // nothing.
                if (lineup is BixiLineup) {
                    fragment.navigator.openVehicleStation(lineup.stationId)
                    return
                }
                return
            }
            2 -> {
                val fragment = owner.onClickListener.fragment
                val adapter = fragment.lineUpAdapter
                // Skips positions past the adapter's current item count; after that, the row is
                // assumed to be a StopLineup, and activity!! needs the fragment to be attached.
                if (position < adapter.itemCount) {
                    val disruptions = (fragment.lineUpAdapter.lineups[position] as StopLineup).disruptions
                    fragment.dataRepository.showDisruptions(fragment.activity!!, disruptions)
                }
                return
            }
            3 -> {
                val fragment = owner.onClickListener.fragment
                val lineup = fragment.lineUpAdapter.lineups[position]
                if (lineup is StopLineup) {
                    val navigator = fragment.navigator
                    // Passes the stop's identifiers plus a constant 1 as the last argument;
                    // direction is converted to Int before it is mapped to a DirectionType.
                    navigator.openStop(
                        lineup.routeId,
                        lineup.routeIdGtfs,
                        lineup.routeShortName,
                        DirectionType.toDirectionType(lineup.direction.toInt()),
                        lineup.stopId,
                        lineup.stopIdGtfs,
                        lineup.stopCode,
                        lineup.agencyId,
                        1,
                    )
                    return
                }
                return
            }
            else -> {
                owner.onClickListener.showCreateAlert(position)
                return
            }
        }
    }
}
