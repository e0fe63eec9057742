/*
 * Reacts to LiveData emissions for the stop schedule screen, with observerType deciding at
 * construction which update a single instance handles. onChanged casts the untyped argument by
 * type and either acts on the fragment directly or passes it to showStatusMessage, updateSchedules
 * or updateMap, which branch on observerType again. Status messages are reset to 0 after being
 * shown, and the 0 that comes back is ignored. The map and vehicle cases keep their last data in
 * fragment.items and fragment.pendingRows, which later emissions compare against or remove.
 */
package stopschedule

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import utils.ColorHelper
import quebec.artm.chrono.ui.error.showErrorDialog
import app.chrono.support.TripKeys
import app.map.element.CenterAndZoomRequest
import app.map.element.HideIcon
import app.map.element.isDifferent
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import app.map.element.MapElements
import app.ui.messages.MessageHelper
import quebec.artm.chrono.R
import app.schedule2.StopScheduleData
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.misc.MessageManager
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment
import app.schedule2.StopData
import app.schedule2.StopInfo

class StopScheduleObserver(val fragment: StopScheduleFragment, val observerType: Int) : Observer<Any?> {

    /**
     * Called only for the rating and alert types, so the else branch serves TYPE_ALERT; a message
     * of 0 means nothing to show.
     */
    private fun showStatusMessage(message: Int) {
        when (observerType) {
            TYPE_RATING -> {
                if (message != 0) {
                    val messageHelper: MessageHelper
                    messageHelper = MessageHelper
                    messageHelper.showSnackbarAndFocus(fragment.view, message)
                    // Setting 0 notifies this observer again, and the message != 0 guard makes
                    // that second call do nothing, so the snackbar is not repeated.
                    fragment.stopScheduleViewModel.stopsLive.setValue(0)
                    StopScheduleFragment.restoreCheckStates(fragment)
                }
            }
            else -> {
                if (message != 0) {
                    val messageHelper: MessageHelper
                    messageHelper = MessageHelper
                    messageHelper.showSnackbarAndFocus(fragment.view, message)
                    fragment.stopScheduleViewModel.alertsLive.setValue(0)
                }
            }
        }
    }

    /**
     * Reached for TYPE_REALTIME and TYPE_PENDING_REQUEST; only the realtime case fills the
     * adapter.
     */
    private fun updateSchedules(schedules: ArrayList<StopScheduleData>?) {
        when (observerType) {
            TYPE_REALTIME -> {
                val adapter = fragment.mStopScheduleAdapter
                // A null list throws here; the adapter gets its own copy, so later changes to the
                // emitted list do not reach it.
                adapter.setItems(schedules!!.toMutableList() as ArrayList<StopScheduleData>)
                fragment.mStopScheduleAdapter.notifyDataSetChanged()
                val scrollListener = fragment.scrollListener
                if (scrollListener != null) {
                    // Calling onScrolled with zero offsets lets the scroll listener re-evaluate
                    // the list position against the new rows without a real scroll.
                    scrollListener.onScrolled(fragment.binding!!.scheduleList, 0, 0)
                }
            }
            else -> {
                if (schedules != null) {
                    if (fragment.secondListener != null) {
                        fragment.requireActivity()
                    }
                }
            }
        }
    }

    /**
     * For TYPE_MAP_VIEW the route line is drawn from view model state and rows is not read; any
     * other type replaces the realtime vehicle markers with rows.
     */
    private fun updateMap(rows: List<*>) {
        when (observerType) {
            TYPE_MAP_VIEW -> {
                val color = ColorHelper.parseColor(R.color.colorPrimary, fragment.stopScheduleViewModel.selectedRoute.get()?.color)
                val route = fragment.stopScheduleViewModel.selectedRoute.get()
                // The route, the errorLive value, the selected direction and the emptyStateLive
                // positions must all be non-null, otherwise nothing is drawn.
                if (route != null) {
                    val time = fragment.stopScheduleViewModel.errorLive.value
                    if (time != null) {
                        val direction = fragment.stopScheduleViewModel.selectedDirection.value
                        if (direction != null) {
                            val positions = fragment.stopScheduleViewModel.emptyStateLive.value
                            if (positions != null) {
                                val cacheKey = TripKeys.cacheKey(color, route.id, direction)
                                val items = fragment.items
                                // The route is redrawn only when the positions differ from the
                                // ones last drawn, which are kept in fragment.items; the icon is
                                // hidden before the new elements are sent.
                                if ((positions as ArrayList<List<*>>).isDifferent(items)) {
                                    fragment.items = positions
                                    fragment.mapViewmodel.onMapRequest(HideIcon.instance)
                                    val appearance = MapElements.createRouteElements(fragment.requireContext(), positions, cacheKey, color, ArrayList(time), route.id, route.gtfsRouteId, route.shortName, direction)
                                    fragment.mapViewmodel.onMapRequest(appearance)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Without a selected route, the label is empty and the vehicles use the TRAIN
                // type.
                val label = fragment.stopScheduleViewModel.selectedRoute.get()?.description ?: ""
                val transportType = fragment.stopScheduleViewModel.selectedRoute.get()?.routeType ?: TransportType.TRAIN
                // The removal is built from the previous pendingRows before they are overwritten:
                // with old rows [a, b] and new rows [c], markers a and b are removed and c is
                // added.
                val removeMarker = MapElements.createVehicleRemovals(fragment.pendingRows)
                fragment.mapViewmodel.onMapRequest(removeMarker)
                fragment.pendingRows = ArrayList(rows as List<PositionResponse>)
                val addMarker = MapElements.createRealtimeVehicles(fragment.pendingRows, transportType, label)
                fragment.mapViewmodel.onMapRequest(addMarker)
            }
        }
    }

    override fun onChanged(argument: Any?) {
        when (observerType) {
            // A null argument fails the Number cast for these two types.
            TYPE_RATING -> showStatusMessage((argument as Number).toInt())
            TYPE_ALERT -> showStatusMessage((argument as Number).toInt())
            TYPE_DISRUPTIONS -> {
                val data = argument as ErrorData?
                if (data != null) {
                    // The dialog is shown only for a non-null ErrorData, and the check states are
                    // restored after it.
                    val fragmentManager = fragment.parentFragmentManager
                    showErrorDialog(data, fragmentManager)
                    StopScheduleFragment.restoreCheckStates(fragment)
                }
            }
            TYPE_REALTIME -> updateSchedules(argument as ArrayList<StopScheduleData>?)
            TYPE_DESCRIPTION -> {
                val stop = argument as StopData

                // The arrival of the description re-syncs the favorite and alert toggles with the
                // stored state before the map is centred on the stop at zoom 18.
                fragment.binding!!.favoriteIconButton.checked = fragment.isFavorite()
                fragment.binding!!.favoriteIconButton.isEnabled = true
                fragment.binding!!.favoriteIcon.checked = fragment.isAlertActive()
                StopScheduleFragment.showTutorialsIfNeeded(fragment)

                fragment.mapViewmodel.onMapRequest(CenterAndZoomRequest(18f, stop.location))
            }
            TYPE_MAP_VIEW -> updateMap(argument as List<*>)
            TYPE_LOGO -> {
                val visible = argument as Boolean?
                fragment.binding!!.disruptionButton.visibility = if (visible == true) {
                    for (disruptionItem in fragment.stopScheduleViewModel.disruptionItems) {
                        if (disruptionItem?.code == "MAJEUR") {
                            DrawableCompat.setTint(
                                    fragment.binding!!.disruptionButton.drawable,
                                    ContextCompat.getColor(fragment.requireContext(), R.color.disruption_major)
                            )
                            break
                        }
                    }
                    fragment.binding!!.disruptionButton.setOnClickListener(StopScheduleClickListener(fragment, StopScheduleClickListener.TYPE_DISRUPTIONS))
                    View.VISIBLE
                } else View.GONE
            }
            TYPE_THUMBNAIL -> {
                val stopInfo = argument as StopInfo?
                fragment.binding!!.infoIcon.visibility = if (stopInfo != null) {
                    fragment.binding!!.infoIcon.setOnClickListener(StopScheduleSheetClick(10, fragment, stopInfo))
                    View.VISIBLE
                } else View.GONE
            }
            TYPE_PENDING_REQUEST -> updateSchedules(argument as ArrayList<StopScheduleData>?)
            // Whatever behavior is emitted, the favorite and alert toggles are refreshed the same
            // way.
            TYPE_COUNTER -> {
                val behavior = argument as MessageManager.Behavior?

                fragment.binding!!.favoriteIconButton.checked = fragment.isFavorite()
                fragment.binding!!.favoriteIconButton.isEnabled = true
                fragment.binding!!.favoriteIcon.checked = fragment.isAlertActive()

            }
            else -> updateMap(argument as List<*>)
        }
    }

    /**
     * Types 0 to 9 are handled by name; any other value falls to the else branches and drives the
     * realtime vehicle markers.
     */
    companion object {
        private const val TYPE_ALERT = 1
        private const val TYPE_RATING = 0
        private const val TYPE_DISRUPTIONS = 2
        private const val TYPE_REALTIME = 3
        private const val TYPE_DESCRIPTION = 4
        private const val TYPE_MAP_VIEW = 5
        private const val TYPE_LOGO = 6
        private const val TYPE_THUMBNAIL = 7
        private const val TYPE_PENDING_REQUEST = 8
        private const val TYPE_COUNTER = 9
    }

}
