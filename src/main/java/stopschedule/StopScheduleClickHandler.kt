/*
 * Routes taps on stop schedule rows. The disruption icon opens the row's pending disruptions, and
 * the traffic button opens the traffic dialog. A tap on a plain scheduled departure moves the
 * bottom sheet to its planned trip, then asks the map to remove the vehicles of the fragment's
 * pending rows. All state is read from the fragment when the click happens.
 */
package stopschedule

import android.view.View
import app.map.element.MapElements
import quebec.artm.chrono.R
import app.schedule2.StopScheduleData
import app.meltario.Disruption
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment
import app.traffic.TrafficInfoDialog

class StopScheduleClickHandler(
    private val fragment: StopScheduleFragment
) {

    fun handleClick(view: View, position: Int) {
        val adapter = fragment.mStopScheduleAdapter
        // A position at or past the end, for example 5 in a list of 5 items, returns with no
        // action.
        if (adapter.getItems().size  <= position) return

        val stopScheduleData = adapter.getItems()[position] ?: return
        // View ids are tested first, so a tap on either button never opens a trip, even when the
        // row qualifies.
        when {
            view.id == R.id.ic_disruption -> {
                fragment.disruptionsHelper.showDisruptions(
                    checkNotNull(fragment.activity),
                    stopScheduleData.pending.filterIsInstance<Disruption>()
                )
            }

            view.id == R.id.traffic_button -> {
                TrafficInfoDialog().show(fragment.parentFragmentManager, "TrafficInfoDialog")
            }

            // a regular scheduled departure opens its planned trip
            stopScheduleData.dataType == StopScheduleData.DataType.DEFAULT
                    && !stopScheduleData.hasFrequency
                    && fragment.stopScheduleViewModel.stopSelectionLive.get()?.agencyCode != null
                    && fragment.stopScheduleViewModel.selectedRoute.get() != null
                    && fragment.stopScheduleViewModel.selectedDirection.value != null -> {

                // A missing tripId, tripLive value or stopData ends the click silently, before any
                // navigation.
                val tripId = stopScheduleData.tripId ?: return
                fragment.stopScheduleViewModel.tripLive.value ?: return
                val data = stopScheduleData.stopData ?: return

                // Each checkNotNull throws IllegalStateException if its value is null: gtfsTripId,
                // the route's gtfsRouteId or the selection id.
                fragment.navigator.bottomSheetNavController.navigate(ActionStopScheduleToPlannedTrip(
                    tripId = tripId,
                    gtfsTripId = checkNotNull(stopScheduleData.gtfsTripId),
                    gtfsRouteId = checkNotNull(fragment.stopScheduleViewModel.selectedRoute.get()?.gtfsRouteId),
                    agencyId = checkNotNull(fragment.stopScheduleViewModel.stopSelectionLive.get()?.id),
                    stopId = data.gtfsStopId,
                    occurrence = checkNotNull(fragment.stopScheduleViewModel.tripLive.value)
                ))

                // Runs only after navigate returns without throwing.
                fragment.mapViewmodel.onMapRequest(
                    MapElements.createVehicleRemovals(fragment.pendingRows)
                )
            }
        }
    }
}
