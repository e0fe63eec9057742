package app.data2

import chrono.artm.quebec.realm_client.DbLoadingException
import data.DirectoryEvent

data class ErrorStatus(
    val exception: DbLoadingException
) : DirectoryEvent() {
    /**
     * The output starts with "Error", not the class name, and shows only the exception.
     */
    override fun toString(): String = "Error(exception=$exception)"
}
