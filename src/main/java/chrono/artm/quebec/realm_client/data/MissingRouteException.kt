package chrono.artm.quebec.realm_client.data

/**
 * Singleton error for missing route data.
 */
object MissingRouteException : MissingGtfsDataException()
