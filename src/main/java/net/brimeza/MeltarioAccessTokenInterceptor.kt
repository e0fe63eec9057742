/*
 * OkHttp interceptor that logs in to Meltario on every request and puts the result in a
 * TokenMeltario header. A failed login does not stop the call: the literal "no token" is sent, so
 * the server decides how to answer.
 */
package net.brimeza

import app.auth.MeltarioLoginUseCase
import kotlinx.coroutines.Job
import okhttp3.Interceptor
import okhttp3.Response
import app.result.Failure
import app.result.Success
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MeltarioAccessTokenInterceptor @Inject constructor(
    private val getMeltarioAccessToken: MeltarioLoginUseCase
) : Interceptor, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + Job()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // Blocks the calling thread until the Meltario login returns.
        val result = runBlocking(EmptyCoroutineContext) {
            getMeltarioAccessToken.loginMeltario()
        }
        // header() replaces any TokenMeltario value already present, so exactly one value is sent
        // in either branch.
        when (result) {
            is Success<String> -> requestBuilder.header("TokenMeltario", result.value)
            is Failure -> requestBuilder.header("TokenMeltario", "no token")
        }

        return chain.proceed(requestBuilder.build())
    }
}
