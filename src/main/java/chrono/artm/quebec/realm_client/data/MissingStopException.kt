package chrono.artm.quebec.realm_client.data

/**
 * Singleton error for missing stop data.
 */
object MissingStopException : MissingGtfsDataException()
