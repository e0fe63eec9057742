package chrono.artm.quebec.realm_client

/**
 * Singleton failure for a load made without connectivity.
 */
object NoConnectivityDBLoadingException : DbLoadingException()
