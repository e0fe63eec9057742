/*
 * OkHttp interceptor that sets JSON Content-Type and Accept headers and runs a login call for
 * every request. A Success token is added as a bearer Authorization header before the request is
 * forwarded. A Failure aborts the call with an IOException, which OkHttp delivers to the caller
 * like a network error.
 */
package net.brimeza

import app.auth.AuthenticationUseCase
import kotlinx.coroutines.Job
import okhttp3.Interceptor
import okhttp3.Response
import app.result.Failure
import app.result.Success
import app.ui.ComposeUtils
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class AccessTokenInterceptor @Inject constructor(
    private val getAccessTokenUseCase: AuthenticationUseCase
) : Interceptor, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + Job()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.header("Content-Type", "application/json")
        requestBuilder.header("Accept", "application/json")
        requestBuilder.method(request.method, request.body)
        // runBlocking holds the OkHttp worker thread until the suspending login returns; with an
        // empty context it runs on that thread's own event loop rather than on this class's
        // coroutine scope.
        val accessToken =
            runBlocking(EmptyCoroutineContext) {
                getAccessTokenUseCase.loginWithCredentials()
            }
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        if( accessToken is Success<String>){requestBuilder.header("Authorization", ComposeUtils.toBearer(accessToken.value))
        }
        else if(accessToken is Failure)
            throw IOException("Could not retrieved access token")
        return chain.proceed(requestBuilder.build())
    }

}
