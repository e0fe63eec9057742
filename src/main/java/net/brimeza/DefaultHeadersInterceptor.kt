/*
 * OkHttp interceptor that adds JSON Content-Type and Accept headers, plus an Authorization header
 * built from an empty token, to every request before forwarding it.
 */
package net.brimeza

import kotlinx.coroutines.Job
import okhttp3.Interceptor
import okhttp3.Response
import app.ui.ComposeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class DefaultHeadersInterceptor @Inject constructor() : Interceptor,
    CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + Job()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // addHeader appends, so a request that already has any of these headers carries two
        // values, whereas header() replaces the existing value.
        val newRequest = request.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .addHeader("Authorization", ComposeUtils.toBearer(""))
        newRequest
            .method(request.method,request.body)

        return chain.proceed(newRequest.build())
    }
}
