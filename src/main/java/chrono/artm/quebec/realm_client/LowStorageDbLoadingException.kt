package chrono.artm.quebec.realm_client

/**
 * Low storage failure. size is optional and defaults to null.
 */
data class LowStorageDbLoadingException(val size: Long? = null): DbLoadingException()
