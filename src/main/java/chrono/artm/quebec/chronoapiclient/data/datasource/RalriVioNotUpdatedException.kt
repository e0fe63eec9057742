/*
 * Exception for when no update is available, carrying a default message.
 */
package chrono.artm.quebec.chronoapiclient.data.datasource

data class RalriVioNotUpdatedException(override val message: String = "No update available") : Exception()
