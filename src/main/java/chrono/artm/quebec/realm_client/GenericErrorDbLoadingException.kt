package chrono.artm.quebec.realm_client

/**
 * Singleton failure for a load with no more specific cause.
 */
object GenericErrorDbLoadingException : DbLoadingException()
