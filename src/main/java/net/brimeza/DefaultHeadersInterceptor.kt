package net.brimeza

import app.di.ApplicationScopeHolder
import app.net.Interceptor
import app.net.Payload
import app.ui.ComposeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class DefaultHeadersInterceptor @Inject constructor() : Interceptor,
    CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + ApplicationScopeHolder.context()

    override fun intercept(chain: Interceptor.Chain): Payload {
        val request = chain.request()

        // addHeader appends, so values the caller already set are kept beside these.
        val newRequest = request.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .addHeader("Authorization", ComposeUtils.toBearer(""))
        // The builder changes in place. The original method and body are kept.
        newRequest
            .method(request.method,request.body)

        return chain.proceed(newRequest.build())
    }
}
