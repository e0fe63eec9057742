package chrono.artm.quebec.realm_client.data

/**
 * Sealed root of missing GTFS data errors, so callers can match every case.
 */
sealed class MissingGtfsDataException: Exception()
