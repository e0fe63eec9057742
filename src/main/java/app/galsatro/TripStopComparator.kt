package app.galsatro

import app.data3.Newsletter
import app.data3.Playlist
import app.data3.Transfer
import app.model.ParsedResponse

/**
 * Orders the stops of a route direction or of a trip as its pattern lists them: [pattern] is a
 * direction's stop list (Transfer, kind 3) or a trip's stop-time pattern (Playlist, kind 4); the
 * stops compared are stop models or stop rows. A stop the pattern doesn't list goes last.
 */
class TripStopComparator(private val pattern: Any, private val kind: Int) : Comparator<Any> {
    private val order: List<Long> = when (kind) {
        3 -> (pattern as Transfer).sender
        4 -> (pattern as Playlist).tail
        else -> emptyList<Any>()
    }.map { (it as Number).toLong() }

    private fun rank(stop: Any): Int {
        val id = when (stop) {
            is ParsedResponse -> stop.id
            is Newsletter -> stop.newsletterId
            else -> return Int.MAX_VALUE
        }
        return order.indexOf(id).takeIf { it >= 0 } ?: Int.MAX_VALUE
    }

    override fun compare(a: Any, b: Any): Int = rank(a).compareTo(rank(b))
}
