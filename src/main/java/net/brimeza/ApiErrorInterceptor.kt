/*
 * Turns 401 and 403 responses whose body parses to an error with an error code into a thrown
 * ChronoApiException; other responses and unparseable ones are returned unchanged.
 */
package net.brimeza

import okhttp3.Interceptor
import okhttp3.Response
import app.result.GsonConverter
import javax.inject.Inject

class ApiErrorInterceptor @Inject constructor(
    private val gsonConverter: GsonConverter
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful && (response.code == 401 || response.code == 403)) {
            val apiError = ChronoApiErrors.parseApiException(response, gsonConverter)
            if (apiError != null) {
                // Closing before the throw releases the connection, because the caller never
                // receives this response.
                response.close()
                throw apiError
            }
        }

        return response
    }
}
