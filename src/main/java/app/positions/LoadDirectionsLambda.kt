/*
 * Loads a line's route bundle for a date and stop, then turns it into the view model's direction
 * choices, per-direction shapes and per-direction stops, and asks for live updates. Directions
 * come only from the keys of routeStopMap. The current direction is kept when it is still offered;
 * otherwise the first one is used. On failure nothing is changed and a missing-data error is
 * logged.
 */
package app.positions

import android.util.Pair
import app.schedule2.StopData
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import app.result.Failure
import app.result.Success
import app.routes.RouteBundle
import app.schedule2.value
import quebec.artm.chrono.data.DirectionType
import java.util.ArrayList

suspend fun PositionsViewModel.loadDirections(
    lineId: String,
    stopId: String,
    date: Long
) {
    val result = mDataService.getRoute(date, lineId, stopId)
    when (result) {
        is Success -> {
            val data = result.value as RouteBundle
            if (data.route != null) {
                val line = data.route?.toRouteInfo()
                selectedLine.set(line)
            }

            val directionsList = arrayListOf<Pair<DirectionType, String>>()
            val Map = data.routeStopMap
            // Keys are direction numbers held as strings. A key that matches none of the three
            // direction values is dropped, a missing headsign becomes an empty label, and
            // UNDEFINED reuses the outbound headsign.
            Map.forEach { (key, _) ->
                when (key.toInt()) {
                    DirectionType.OUTBOUND.value -> directionsList.add(
                        Pair(
                            DirectionType.OUTBOUND,
                            (data.route?.headsignOutbound ?: "")
                        )
                    )

                    DirectionType.INBOUND.value -> directionsList.add(
                        Pair(
                            DirectionType.INBOUND,
                            (data.route?.headsignInbound ?: "")
                        )
                    )

                    DirectionType.UNDEFINED.value -> directionsList.add(
                        Pair(
                            DirectionType.UNDEFINED,
                            (data.route?.headsignOutbound ?: "")
                        )
                    )
                }
            }

            if (directionsList.size > 1)
                directionsList.sortWith(PairDirectionComparator())

            // With exactly two directions the current selectedDirection is left alone (OUTBOUND
            // from init on a first load) and only loadingState is set to DEFAULT_INDEX. With one
            // direction or none, the first pair, or null, is selected.
            if (directionsList.size == 2) {
                loadingState.set(PositionsViewModel.DEFAULT_INDEX)
            } else {
                val default = directionsList.firstOrNull()
                selectedDirection.setValue(default?.first)
            }
            // Falls back to the first pair when the selection is not offered, for example INBOUND
            // kept from an earlier line whose new route has only OUTBOUND stops.
            val selected = directionsList.find { it.first == selectedDirection.value }
                ?: directionsList.firstOrNull()
            if (selected != null)
                selectedDirection.setValue(selected.first)

            directionPairs.setValue(directionsList)

            val hashMap = hashMapOf<DirectionType, ArrayList<PositionResponse>>()
            data.routeShapeMap.forEach { (key, value) ->
                val key = DirectionType.toDirectionType(key.toInt())
                hashMap[key] = value as ArrayList<PositionResponse>
            }
            positionsByDirection.setValue(hashMap)
            // Stops are rebuilt as StopData tagged with their direction, and onDisruptionsUpdated
            // later fills their pending lists.
            val temp = hashMapOf<DirectionType, ArrayList<StopData>>()
            Map.forEach { (key, value) ->
                val stops = mutableListOf<StopData>()
                value.forEach {
                    val direction = DirectionType.toDirectionType(key.toInt())
                    val stopData = it.toStopData(direction)
                    stops.add(stopData)
                }
                val direction = DirectionType.toDirectionType(key.toInt())
                temp[direction] = stops as ArrayList<StopData>
            }
            disruptionsByDirection.setValue(temp)
            // Does nothing while the view model is inactive.
            requestRealtimeUpdate()
        }

        is Failure -> {
            // selectedLine is not updated on failure, so the route id logged is the one from the
            // last successful load, if there was one.
            val routeId = selectedLine.value?.gtfsRouteId
            val hasData = !disruptionsByDirection.value.isNullOrEmpty()
            logDataMissingError(
                result.error,
                date,
                routeId,
                null,
                null,
                hasData
            )
        }

        null -> Unit
    }
}
