/*
 * Handles 403 responses whose body parses to a ChronoApiException. When the error resolves to
 * MELTARIO_UNAUTHORIZED, the interceptor refreshes the Meltario token and resends the request. Any
 * other parsed 403 error is thrown, and a failed refresh throws the original error. 403s without a
 * parseable error code, and all other responses, are returned as received.
 */
package net.brimeza

import app.auth.MeltarioTokenUseCase
import app.error.ChronoDeleteError
import okhttp3.Interceptor
import okhttp3.Response
import app.result.Failure
import app.result.GsonConverter
import app.result.Success
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class MeltarioRefreshInterceptor @Inject constructor(
    private val gsonConverter: GsonConverter,
    private val refreshMeltarioTokenUseCase: MeltarioTokenUseCase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful && response.code == 403) {
            val apiError = ChronoApiErrors.parseApiException(response, gsonConverter)
            if (apiError != null) {
                // A null inner error, or any resolved code other than MELTARIO_UNAUTHORIZED, takes
                // the else branch and throws.
                when (apiError.apiError?.resolveErrorCode()) {
                    ChronoDeleteError.MELTARIO_UNAUTHORIZED -> {
                        // Only MELTARIO_UNAUTHORIZED triggers a token refresh. The retry happens
                        // once and is not checked again.
                        val result = runBlocking(EmptyCoroutineContext) { refreshMeltarioTokenUseCase.authenticate(request) }
                        return when (result) {
                            is Success<String> -> {
                                // The builder starts from the original request, so only the
                                // TokenMeltario header differs on the retry.
                                val requestBuilder = request.newBuilder()
                                requestBuilder.header("TokenMeltario", result.value)
                                // OkHttp refuses a second proceed while the earlier response is
                                // still open, so the 403 must be closed first.
                                response.close()
                                chain.proceed(requestBuilder.build())
                            }
                            is Failure -> {
                                response.close()
                                // A failed refresh surfaces the original 403 error to the caller,
                                // not the cause of the refresh failure.
                                throw apiError
                            }
                        }
                    }
                    else -> {
                        response.close()
                        throw apiError
                    }
                }
            }
        }

        return response
    }
}
