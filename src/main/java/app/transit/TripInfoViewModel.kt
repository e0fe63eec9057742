/*
 * Holds the trip-detail screen state and turns real-time callbacks into LiveData for the view.
 * Trip updates replace trips and pass through buildTripList, which keeps only data matching the
 * selected values, marks the current stop and posts a list of StopTripData. Stop names come from
 * the stopNames cache or from a StopNameJob that reposts the same list once a name arrives.
 * Vehicle positions are filtered by selectedRouteId, and a reconnect clears trips and fetches the
 * schedule again through loadRouteData.
 */
package app.transit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data2.TransitRepository
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.realtime.RealtimeUpdater
import app.review.prompt.SupportAgencies
import app.schedule2.RouteInfo
import app.schedule2.StopTripData
import analytics2.AnalyticsTracker
import base.DataMissingErrorViewModel
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoResponse
import app.realtime.listener.RealtimeListener
import com.google.common.eventbus.EventBus
import javax.inject.Inject
import kotlinx.coroutines.launch
import quebec.artm.chrono.data.DirectionType

class TripInfoViewModel @Inject constructor(
    application: Application,
    val mDataService: TransitRepository,
    val mRealtimeService: RealtimeUpdater,
    val mSupportAgencies: SupportAgencies,
    eventBus: EventBus,
    val chronoLog: RemoteLogger,
    analytics: AnalyticsTracker
) : DataMissingErrorViewModel(
    application,
    eventBus,
    analytics,
    chronoLog,
), RealtimeListener {
    /** The schedule database and the real-time updater, under the names the trip helpers use. */
    val dataService: TransitRepository get() = mDataService
    val realtimeService: RealtimeUpdater get() = mRealtimeService

    val selectedDirection = MutableLiveData<DirectionType>()
    val selectedTripId = MutableLiveData<String>()
    val selectedRouteId = MutableLiveData<String>()
    val selectedAgency = MutableLiveData<String>()
    val stopLive = MutableLiveData<Any?>()
    val selectedServiceDate = MutableLiveData<String?>()
    val selectedTripIndex = MutableLiveData<Int>()
    val selectedStop = MutableLiveData<RouteInfo?>()
    val tripsLive = MutableLiveData<ArrayList<StopTripData>>()
    val alertsLive = MutableLiveData<Any?>()
    val positionsLive = MutableLiveData<ArrayList<PositionResponse>>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var trips = ArrayList<TripInfoResponse>()
    var positions = ArrayList<PositionResponse>()
    /**
     * Cache of stop names keyed by stopId. StopNameJob fills it and buildTripList reads it, so a
     * name is requested only while it is missing.
     */
    val stopNames = HashMap<Any?, String>()

    init {
        launch { observeAgencies() }
    }

    fun loadRouteData() {
        selectedRouteId.value?.let { currentRouteId ->
            launch { fetchTripSchedule(currentRouteId) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        positionsLive.value?.clear()
    }

    override fun onTripsReceived(service: List<*>) {
        if (selectedAgency.value != null) {
            // Updates are dropped only when an agency is selected and it is not in
            // tripUpdateAgencies. With no agency selected, they are always processed.
            selectedAgency.value!! in mSupportAgencies.tripUpdateAgencies || return
        }
        (service as? ArrayList<TripInfoResponse>)?.let { newTrips ->
            trips = newTrips
            buildTripList()
        }
    }


    override fun onPositionsUpdated(service: List<PositionResponse?>) {
        if (selectedAgency.value != null) {
            selectedAgency.value!! in mSupportAgencies.vehiclePositionAgencies || return
        }

        (service as? ArrayList<PositionResponse>)?.let { newPositions ->
            positions = newPositions
            val tempPositions = ArrayList<PositionResponse>()
            // Positions are matched on their tripId against selectedRouteId. When none match, the
            // else branch posts an empty list so earlier vehicles are cleared.
            val routePositions = positions.filter { it.tripId == selectedRouteId.value }
            if (routePositions.isNotEmpty()) {
                for (it in routePositions) {
                    if (selectedDirection.value == DirectionType.UNDEFINED) {
                        tempPositions.add(it)
                        // Posts the same growing list once per matching position. With three
                        // matches, observers may see it at sizes 1, 2 and 3.
                        positionsLive.postValue(tempPositions)
                    } else {
                        selectedStop.value?.let { stopExtraId ->
                            launch { addVehiclePosition(stopExtraId, it, tempPositions) }
                        }

                    }
                }
            } else {
                positionsLive.postValue(tempPositions)
            }
        }
    }

    fun onServiceUpdated(service: List<*>, isManualRefresh: Boolean) = Unit
    fun onServiceReceived(service: List<*>) = Unit
    /**
     * Only a reconnect (disconnect false) triggers a reload. Emptying trips first drops the data
     * received before the outage.
     */
    override fun onConnectivityChanged(disconnect: Boolean) {
        if (!disconnect) {
            trips.clear()
            loadRouteData()
        }
    }

    fun buildTripList() {
        if (trips.isNotEmpty()) {
            // Data is kept only when the first entry's routeId and tripId equal
            // selectedServiceDate and selectedRouteId. Otherwise nothing is posted and the
            // previous list stays.
            if (trips[DEFAULT_INDEX].routeId == selectedServiceDate.value && trips[DEFAULT_INDEX].tripId == selectedRouteId.value) {
                val tripList = ArrayList<StopTripData>()
                // One-based count of how often selectedTripId has appeared. It advances only on
                // matching stops, so selectedTripIndex picks one occurrence. For example, a stop
                // visited twice with selectedTripIndex 2 marks only the second visit as current.
                var currentIndex = 1
                for (trip in trips) {
                    val isCurrentStop = if (trip.stopId == selectedTripId.value) {
                        val selectedIndex = selectedTripIndex.value
                        val isSelectedIndex = selectedIndex != null && currentIndex == selectedIndex
                        currentIndex++
                        isSelectedIndex
                    } else {
                        false
                    }
                    val newTrip: StopTripData
                    try {
                        newTrip = StopTripData(
                            trip.stopId,
                            "",
                            trip.time,
                            isCurrentStop,
                            trip.isRealTime,
                            trip.isStopIgnore,
                        )
                        tripList.add(newTrip)
                    } catch (exception: Exception) {
                        // Any failure logs and returns without posting, so observers keep the
                        // previous list.
                        chronoLog.log(ChronoLogEvent.REAL_TIME_NULL, exception = exception)
                        return
                    }
                    try {
                        if (stopNames.containsKey(trip.stopId)) {
                            newTrip.stopName = stopNames[trip.stopId] ?: ""
                        } else {
                            // A stop whose name is not cached keeps the empty name for now. The
                            // job later writes into newTrip and reposts tripList, the same
                            // instance posted below.
                            launch { StopNameJob(trip, newTrip, tripList) }
                        }
                    } catch (exception: Exception) {
                        chronoLog.log(ChronoLogEvent.REAL_TIME_NULL, exception = exception)
                        return
                    }
                }
                tripsLive.postValue(tripList)
            }
        }
    }

}
