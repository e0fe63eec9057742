package app.nearby

import android.view.View
import kotlinx.coroutines.launch
import listeners.ItemClickCallback
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment
import quebec.artm.chrono.ui.nearbyRoute.FindStatus

/**
 * A tap on a line of the lines near a point ([type] 0 of the click listener the shrinker merged for
 * the nearby lines, a line's stops and the lines of a mode, app/nearby/ListClickListener.kt; [target]
 * is the screen). The line's ids go to the view model, then the first stop found that the line
 * serves gives the direction: the screen then opens that stop's timetable, or the line (see
 * NearbyRouteObserver).
 */
class NearbyRouteClick(val target: NearbyRouteFragment, val type: Int) : ItemClickCallback {

    override fun onItemClick(v: View, position: Int) {
        val vm = target.nearByRouteViewModel
        // A missing list or a position past its end ignores the click.
        val lineList = vm.stopsLiveData.value ?: return
        if (lineList.size <= position) return
        val result = vm.cache[lineList[position].gtfsRouteId]

        // When the line is not cached, these fields all become null while the status still reads
        // SEARCHING.
        vm.run {
            routesLiveData.value = result?.extraId
            favoritesLiveData.value = result?.gtfsRouteId
            arrivalsLiveData.value = result?.id
            alertsLiveData.value = result?.shortName
            selectionLiveData.value = FindStatus.SEARCHING
            progressLiveData.value = DirectionType.UNDEFINED
        }
        if (result == null) return
        // No stop to look in: the line cannot be found.
        if (vm.agencies.isEmpty()) vm.selectionLiveData.value = FindStatus.NOT_FOUND
        // Only the first stop the line serves loads the direction. If no stop matches, the status
        // stays SEARCHING.
        val stop = vm.agencies.firstOrNull { s -> s.relatedRouteIds.any { it == result.id } } ?: return
        vm.launch { vm.loadRouteDirection(result, stop) }
    }
}
