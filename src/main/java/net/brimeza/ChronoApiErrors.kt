/*
 * Reads an error response body without consuming it and maps it to a ChronoApiException whose code
 * string is the HTTP status. It returns null when the JSON is malformed or carries no errorCode,
 * so callers can let such responses pass.
 */
package net.brimeza

import okhttp3.Response
import app.result.GsonBodyConverter
import app.result.GsonConverter
import chrono.artm.quebec.chronoutils.common.error.ChronoApiError
import chrono.artm.quebec.chronoutils.common.error.ChronoApiException
import com.google.gson.JsonSyntaxException

object ChronoApiErrors {
    fun parseApiException(response: Response, bodyConverter: GsonConverter): ChronoApiException? {
        val code = response.code.toString()
        // peekBody copies at most 1,000,000 bytes and leaves the original body readable for later
        // interceptors or the caller.
        val body = response.peekBody(1000000)
        val apiError = try {
            body.use {
                val responseString = it.string()
                when (bodyConverter) {
                    is GsonBodyConverter -> responseString?.let { responseStr ->
                        bodyConverter.gson.fromJson(responseStr, ChronoApiError::class.java)
                    }
                }
            }
        } catch (jse: JsonSyntaxException) {
            null
        }

        // For example, a 403 whose body is {} parses to an object with a null errorCode, so null
        // is returned.
        return if (apiError != null && apiError.errorCode != null) {
            ChronoApiException(code, apiError)
        } else null
    }
}
