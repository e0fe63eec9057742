package chrono.artm.quebec.realm_client.data

/**
 * Singleton error for missing agency data.
 */
object MissingAgencyException : MissingGtfsDataException()
