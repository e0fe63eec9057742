/*
 * Keeps the state of a screen that shows a line's live vehicle positions and stop disruptions, one
 * direction at a time. loadDirections fills selectedLine, the direction pairs and the
 * per-direction shapes and stops. requestRealtimeUpdate then starts RealtimeUpdater with this
 * object as its listener, which needs selectedLine set and isActive true. Position updates are
 * filtered to the selected direction through a trip-to-direction cache that the repository fills
 * lazily. Disruption updates are attached to the pending lists of matching stops, and
 * cancellations and stop-less disruptions are published separately.
 */
package app.positions

import android.app.Application
import android.text.TextUtils
import android.util.Pair
import android.view.View
import analytics2.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.data2.TransitRepository
import app.data2.agencyZone
import app.schedule2.value
import app.db.ext.toDisruptionModel
import app.logging.RemoteLogger
import kotlinx.coroutines.launch
import app.realtime.RealtimeUpdater
import app.review.prompt.DisruptionCause
import app.schedule2.RouteInfo
import app.schedule2.StopData
import base.DataMissingErrorViewModel
import app.meltario.Disruption
import chrono.artm.quebec.chronoapiclient.data.rest.response.DisruptionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import app.realtime.listener.RealtimeListener
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableField
import app.result.Success
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.data.DirectionType
import java.util.ArrayList
import java.util.HashMap

class PositionsViewModel(
    application: Application,
    internal val mDataService: TransitRepository,
    private val mRealtimeService: RealtimeUpdater,
    private val analytics: AnalyticsTracker,
    chronoLog: RemoteLogger
) : DataMissingErrorViewModel(application, null, analytics, chronoLog), RealtimeListener {

    val selectedLine = ObservableField<RouteInfo>()

    internal val selectedDirection = MutableLiveData<DirectionType>()
    private val selectedStop = ObservableField<StopData>()
    val positionsLiveData = MutableLiveData<ArrayList<PositionResponse>>()
    val loadingState = ObservableInt()
    internal val directionPairs = MutableLiveData<ArrayList<Pair<DirectionType, String>>>()
    internal val disruptionsByDirection =
        MutableLiveData<HashMap<DirectionType, ArrayList<StopData>>>()
    internal val positionsByDirection =
        MutableLiveData<HashMap<DirectionType, ArrayList<PositionResponse>>>()
    private var currentStopId: String = ""
    private var currentLineId: String = ""
    private var pendingId: Long? = null
    /**
     * Maps a trip id to its direction and is filled by the lookups in assignDirections. It is kept
     * for the view model's lifetime, so a trip is looked up again only until one lookup returns a
     * direction.
     */
    private val directionByPosition = hashMapOf<String, DirectionType>()
    private var disruptionResponses = ArrayList<DisruptionResponse>()
    private var positionResponses = ArrayList<PositionResponse>()
    val hasDisruptions = MutableLiveData<Boolean>()
    /**
     * Holds disruptions that name a route but no stop. It is rebuilt on each disruption update and
     * drives hasDisruptions.
     */
    val emptyDisruptions = arrayListOf<Disruption>()
    val disruptionsLiveData = MutableLiveData<ArrayList<Disruption>>()
    /**
     * requestRealtimeUpdate does nothing while this is false.
     */
    var isActive: Boolean = false

    /** The stops of each direction, under the name the line's screen reads them by. */
    val directionLists get() = disruptionsByDirection
    val realtimeService: RealtimeUpdater get() = mRealtimeService

    /** Marks the stop of [stops] nearest [location] (the device's) as near, the one the list scrolls to. */
    fun updateNearbyStop(stops: List<StopData>, location: Location) {
        // A single reused output slot whose first element receives each distance in metres from
        // distanceBetween.
        val distance = FloatArray(1)
        val nearest = stops.minByOrNull {
            android.location.Location.distanceBetween(location.latitude, location.longitude, it.location.latitude, it.location.longitude, distance)
            distance[0]
        }
        // Compares by identity, so exactly one stop is marked even when equal copies exist. Of
        // equally near stops the first wins, and an empty list marks none.
        stops.forEach { it.nearBy = it === nearest }
    }

    fun onRealtimeUpdate(disruptions: List<DisruptionResponse>, agencyChange: Boolean) {
    }

    override fun onDisruptionsUpdated(disruptions: List<DisruptionResponse?>) {
        // Any list that is not an ArrayList is ignored, and all state stays unchanged.
        val disruptionsForLine = disruptions as? ArrayList<DisruptionResponse> ?: return
        disruptionResponses = disruptionsForLine
        val occurrenceHashMap = hashMapOf<String, ArrayList<Disruption>>()
        val cancelDisruptionModelList: ArrayList<Disruption> = arrayListOf<Disruption>()
        val cancelMessageList: ArrayList<String> = arrayListOf<String>()
        emptyDisruptions.clear()
        disruptionResponses.forEach {

            // Cancellations are kept once per message text: two cancellations with the same
            // message yield one entry, taken from the first.
            if (DisruptionCause.CANCELLATION == it.cause) {
                if (!cancelMessageList.contains(it.message)) {
                    cancelDisruptionModelList.add(it.toDisruptionModel())
                    cancelMessageList.add(it.message)
                }
            }

            // Disruptions without a route id only feed the cancellation list. Those with a route
            // but a null or empty stop id go to emptyDisruptions, and the rest are grouped by stop
            // id.
            if (it.routeId != null) {
                val stopId = it.stopId ?: ""
                if (TextUtils.isEmpty(stopId)) {
                    emptyDisruptions.add(it.toDisruptionModel())
                } else {
                    if (occurrenceHashMap.containsKey(stopId)) {
                        (occurrenceHashMap[stopId] as ArrayList<Disruption>).add(it.toDisruptionModel())
                    } else {
                        val occurrenceList = arrayListOf<Disruption>()
                        occurrenceList.add(it.toDisruptionModel())
                        occurrenceHashMap[stopId] = occurrenceList
                    }
                }
            }
        }

        val tmp_disruptionList = disruptionsByDirection.value
        if (tmp_disruptionList != null) {
            // Every stop's pending list is cleared first, so a stop no longer disrupted loses its
            // old entries, and a stop whose gtfsStopId matches no group stays empty.
            for (map_entry in tmp_disruptionList)
                for (temp_stop in map_entry.value) {
                    temp_stop.pending.clear()
                    val temp_disr_per_stop = occurrenceHashMap.get(temp_stop.gtfsStopId)
                    if (temp_disr_per_stop != null)
                        for (disr in temp_disr_per_stop)
                            temp_stop.pending.add(disr)
                }
        }

        // Sets the same map again so observers redraw the mutated stops. LiveData.setValue must
        // run on the main thread.
        disruptionsByDirection.setValue(disruptionsByDirection.value)
        disruptionsLiveData.postValue(cancelDisruptionModelList)

        if (emptyDisruptions.size > 0)
            hasDisruptions.postValue(true)
        // Posts false only while the flag is currently true, so an unchanged false is not sent
        // again.
        if (emptyDisruptions.size == 0 && hasDisruptions.value == true)
            hasDisruptions.postValue(false)
    }

    fun onStopsReceived(stopList: List<StopData>) {

    }

    override fun onPositionsUpdated(positions: List<PositionResponse?>) {
        // Stores the latest snapshot and refilters it for the selected direction. A list that is
        // not an ArrayList is ignored.
        val list = positions as? ArrayList<PositionResponse> ?: return
        positionResponses = list
        assignDirections()
    }

    init {
        // OUTBOUND is the selection that loadDirections keeps when a route offers exactly two
        // directions including it.
        selectedDirection.setValue(DirectionType.OUTBOUND)
        hasDisruptions.setValue(false)
        loadingState.set(View.GONE)

        launch {
            mDataService.agencyZone.collect {
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        positionsLiveData.value?.clear()
    }

    private fun assignDirections() {
        // Builds a new list on each update. It is posted after every position and again from each
        // lookup that adds one, so observers may see it grow.
        val positions = arrayListOf<PositionResponse>()
        positionResponses.forEach { position ->
            // Known direction, or every direction is shown: no lookup needed
            val defined =
                directionByPosition.containsKey(position.tripId).or(selectedDirection.value == DirectionType.UNDEFINED)
            when {
                // For example, with INBOUND selected, a trip cached as OUTBOUND is dropped and one
                // cached as INBOUND is kept. With UNDEFINED selected, every position is kept
                // without any lookup.
                defined -> {
                    if (selectedDirection.value == DirectionType.UNDEFINED
                        || directionByPosition[position.tripId] == selectedDirection.value
                    ) {
                        positions.add(position)
                    }
                }

                !defined -> {
                    val line = selectedLine.value
                    line?.let {
                        launch {
                            val lineId = line.extraId!!
                            val directionResult = mDataService.getGtfsTripDirection(lineId, line.gtfsRouteId, position.tripId)
                            // A failed lookup drops the position and caches nothing, so the trip
                            // is looked up again on the next update.
                            if (directionResult !is Success) return@launch
                            val direction = directionResult.value
                            direction?.let {
                                val temp = DirectionType.toDirectionType((direction as Number).toInt())
                                directionByPosition[position.tripId] = temp
                                if (temp == selectedDirection.value || temp == DirectionType.UNDEFINED) {
                                    positions.add(position)
                                    positionsLiveData.postValue(positions)
                                }
                            } ?: run {
                                positions.add(position)
                                positionsLiveData.postValue(positions)
                            }
                        }
                    }
                }
            }
            positionsLiveData.postValue(positions)
        }
    }

    fun requestRealtimeUpdate() {
        if (isActive.not()) return
        selectedLine.value?.run {
            // A null direction is sent as the text "null".
            val id = selectedDirection.value?.value.toString()
            // The line's description is passed as the agency id, and this object receives the
            // position and disruption callbacks.
            mRealtimeService.start(
                listener = this@PositionsViewModel,
                agencyId = description,
                routeId = gtfsRouteId,
                direction = id
            )
        }
    }

    companion object {
        /**
         * The value loadDirections writes to loadingState when a route has exactly two directions.
         */
        const val DEFAULT_INDEX = 0
    }
}
