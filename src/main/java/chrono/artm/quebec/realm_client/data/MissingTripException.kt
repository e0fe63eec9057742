package chrono.artm.quebec.realm_client.data

/**
 * Singleton error for missing trip data.
 */
object MissingTripException : MissingGtfsDataException()
