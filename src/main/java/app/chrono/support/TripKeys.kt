/*
 * Builds a cache key from itinerary id, departure and direction value, each enclosed by '#'.
 */
package app.chrono.support

import quebec.artm.chrono.data.DirectionType

object TripKeys {
    fun cacheKey(selectedItinId: Int, departure: Long, direction: DirectionType): String =
        "#$selectedItinId#$departure#${direction.value}#"
}
