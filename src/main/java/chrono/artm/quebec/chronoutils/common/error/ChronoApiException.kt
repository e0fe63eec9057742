/*
 * Pairs an HTTP code, held as a string, with the parsed ChronoApiError; as an IOException, it can
 * pass through code that handles only I/O failures.
 */
package chrono.artm.quebec.chronoutils.common.error

import java.io.IOException

class ChronoApiException(
        val httpCode: String?,
        val apiError: ChronoApiError?) : IOException() {
    override fun toString(): String {
        return "ChronoApiException(httpCode=$httpCode, apiError=$apiError)"
    }

    /**
     * Equality and the hash ignore message and stack trace, so two instances match whenever both
     * fields match.
     */
    override fun hashCode() = (httpCode?.hashCode() ?: 0) * 31 +
            (apiError?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChronoApiException) return false

        if (httpCode != other.httpCode) return false
        if (apiError != other.apiError) return false

        return true
    }
}
