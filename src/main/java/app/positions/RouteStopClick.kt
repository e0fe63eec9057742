package app.positions

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.schedule2.StopData
import listeners.ItemClickCallback
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.route.RouteFragment

/**
 * A tap on a row of a line's stops ([type] 1 of the click listener the shrinker merged for the
 * nearby lines, a line's stops and the lines of a mode, app/nearby/ListClickListener.kt; [target] is
 * the screen). The disruption icon shows the stop's disruptions; the row opens the stop's timetable
 * on the line, in the stop's own direction or else the selected one.
 */
class RouteStopClick(val target: RouteFragment, val type: Int) : ItemClickCallback {

    override fun onItemClick(v: View, position: Int) {
        val stops = target
        // Out-of-range positions and rows that are not StopData give null and are ignored.
        val data = stops.adapter?.items?.takeIf { it.size > position }?.get(position) as? StopData ?: return
        if (v.id == R.id.ic_disruption) {
            stops.disruptionsHelper.showDisruptions(stops.requireActivity(), data.disruptions)
        } else {
            stops.mRouteViewModel.selectedLine.get()?.let { line ->
                val direction = data.direction ?: stops.mRouteViewModel.selectedDirection.value!!
                stops.navigator.openStop(line.id, line.gtfsRouteId, line.shortName, direction, data.id, data.gtfsStopId,
                    data.code, line.extraId!!, data.occurrence)
                // The first fully visible row is kept, so the list comes back there.
                (stops.binding!!.list.layoutManager as? LinearLayoutManager)
                    ?.findFirstCompletelyVisibleItemPosition()
                    ?.let { f -> stops.mFragmentScrollPos[RouteFragment::class.java.simpleName] = f }
            }
        }
    }
}
