/*
 * Wraps a DbLoadingException as a loading event whose text form reads Error(exception=…).
 */
package app.data2

import chrono.artm.quebec.realm_client.DbLoadingException
import data.DbLoadingEvent

data class ErrorStatus(
    val exception: DbLoadingException
) : DbLoadingEvent() {
    override fun toString(): String = "Error(exception=$exception)"
}
