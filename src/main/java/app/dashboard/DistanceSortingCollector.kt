/*
 * Wraps a downstream collector. It turns each upstream list result into a sorted list of
 * (distance, item) pairs. Failures are forwarded unchanged. The mode picks both the item type and
 * the comparator.
 */
package app.dashboard

import app.ApplicationScopeHolder
import app.result.Failure
import app.result.Result2 as Result
import app.result.Success
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 treats Success values as MeltarioVehicleStation items. Any other mode treats them as
 * TordeZa items.
 */
class DistanceSortingCollector(
    private val downstream: FlowCollector<Any?>,
    private val currentLocation: Location,
    private val mode: Int
) : FlowCollector<Result<*>> {

    // Pairs each item that has a location with its distance in kilometres, then sorts the pairs
    override suspend fun emit(value: Result<*>) {
        // Each upstream value yields exactly one downstream emission, whichever mode and result
        // kind apply.
        val result: Result<*> = when (mode) {
            0 -> when (value) {
                is Success -> {
                    val pairs = ArrayList<Pair<Float, MeltarioVehicleStation>>()
                    // Unchecked cast: an element that is not a MeltarioVehicleStation throws
                    // ClassCastException during iteration.
                    for (station in value.value as Iterable<MeltarioVehicleStation>) {
                        val loc = station.location
                        val pair = if (loc != null) {
                            // Dividing by 1000 turns a raw distance of 2500 into 2.5, the
                            // kilometre value used for sorting.
                            Pair(
                                ApplicationScopeHolder.distanceBetween(currentLocation, loc) / 1000.0f,
                                station
                            )
                        } else null
                        // Stations with a null location are dropped, so the output list can be
                        // shorter than the input.
                        if (pair != null) pairs.add(pair)
                    }
                    // sortedWith builds a new list and is stable, so stations at equal distances
                    // keep their input order.
                    Success(pairs.sortedWith(DistanceComparator()))
                }
                is Failure -> Failure(value.value)
            }
            else -> when (value) {
                is Success -> {
                    // Same pairing as mode 0, but each element must be a TordeZa or the cast
                    // throws.
                    val pairs = ArrayList<Pair<Float, TordeZa>>()
                    for (car in value.value as Iterable<TordeZa>) {
                        val loc = car.location
                        val pair = if (loc != null) {
                            Pair(
                                ApplicationScopeHolder.distanceBetween(currentLocation, loc) / 1000.0f,
                                car
                            )
                        } else null
                        if (pair != null) pairs.add(pair)
                    }
                    // This mode orders with PlaceDistanceComparator instead of DistanceComparator.
                    Success(pairs.sortedWith(PlaceDistanceComparator()))
                }
                is Failure -> Failure(value.value)
            }
        }
        // The downstream collector receives a Result of pairs, not of raw items.
        downstream.emit(result)
    }
}
