/*
 * Exception whose message defaults to null; as a data class, two instances with equal messages are
 * equal.
 */
package chrono.artm.quebec.dralarix.exceptions

data class StationNotFoundException(override val message: String? = null) : Exception()
