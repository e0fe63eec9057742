package chrono.artm.quebec.realm_client

/**
 * Singleton failure for a database load that timed out.
 */
object TimeoutLoadingException : DbLoadingException()
