/*
 * Sealed root of database loading failures, so a when over them can be exhaustive.
 */
package chrono.artm.quebec.realm_client

sealed class DbLoadingException: Exception()
