/*
 * Carries an optional ChronoDeleteError code and ErrorText, and compares by these two fields only.
 */
package chrono.artm.quebec.chronoutils.common.error

import app.error.ChronoDeleteError
import app.error.ErrorText

 class ApiException(
        val errorCode: ChronoDeleteError? = null,
        val errorText: ErrorText? = null) : Exception() {

    override fun toString(): String {
        return "ApiException(errorCode=$errorCode, errorText=$errorText)"
    }

    /**
     * Null fields count as 0, so an exception with both fields null hashes to 0 and equals any
     * other such exception.
     */
    override fun hashCode() = (errorCode?.hashCode() ?: 0) * 31 +
            (errorText?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApiException) return false

        if (errorCode != other.errorCode) return false
        if (errorText != other.errorText) return false

        return true
    }
}
