package chrono.artm.quebec.chronoapiclient.data.domain

/**
 * An exception to be thrown when the booking status request times out.
 */
object BookingStatusTimeOutException : Exception()
