/*
 * Gson model of an API error body with a rule code, a legacy message and an optional structured
 * ErrorTextResponse. resolveErrorCode turns the raw code into a ChronoDeleteError, and equality
 * compares all three fields.
 */
package chrono.artm.quebec.chronoutils.common.error

import com.google.gson.annotations.SerializedName
import app.error.ChronoDeleteError

class ChronoApiError(
        @SerializedName("regleEnErreur") val errorCode: String?,
        @SerializedName("message") val messageLegacy: String?,
        @SerializedName("erreur") val errorTextResponse: ErrorTextResponse? = null) {

    /**
     * Scans the enum constants in declaration order and returns the first whose code equals
     * errorCode; if none matches, it returns UNKNOWN_ERROR.
     */
    fun resolveErrorCode() = ChronoDeleteError.values().find { it.code == errorCode } ?: ChronoDeleteError.UNKNOWN_ERROR

    override fun toString(): String {
        return "ChronoApiError(errorCode=$errorCode, messageLegacy=$messageLegacy, errorTextResponse=$errorTextResponse)"
    }

    override fun hashCode() = ((errorCode?.hashCode() ?: 0) * 31 +
            (messageLegacy?.hashCode() ?: 0)) * 31 +
            (errorTextResponse?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChronoApiError) return false

        if (errorCode != other.errorCode) return false
        if (messageLegacy != other.messageLegacy) return false
        if (errorTextResponse != other.errorTextResponse) return false

        return true
    }
}
