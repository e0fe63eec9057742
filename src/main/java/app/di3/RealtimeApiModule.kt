/*
 * Assembles the Retrofit client for RealtimeApi: a base URL from the config, a coroutine call
 * adapter and a Gson converter, all over an OkHttp client that carries the named authenticator and
 * two interceptors. Both providers are singletons, so the app shares one API proxy and one
 * RealtimeUpdater built on it.
 */
package app.di3

import app.api.RealtimeApi
import app.datastore2.ConfigProvider
import app.flags.LocationDefaults
import app.realtime.RealtimeUpdater
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Named
import javax.inject.Singleton

@Module
class RealtimeApiModule
{
    @Provides
    @Singleton
    fun provideRealtimeApi(
        @Named ("ChronoInterceptor") chronoInterceptor : Interceptor,
        @Named ("ChronoAuthenticator") chronoAuthenticator : Authenticator,
        @Named ("ChronoApiExceptionInterceptor") chronoApiExceptionInterceptor : Interceptor,
        config : ConfigProvider,
        httpClientBuilder: OkHttpClient.Builder
    ) : RealtimeApi
    {

        val retrofitBuilder = Retrofit.Builder()
        // The cast requires the injected ConfigProvider to be a LocationDefaults, otherwise it
        // throws ClassCastException. Retrofit also rejects a base URL whose path does not end in
        // '/'.
        retrofitBuilder.baseUrl((config as LocationDefaults).baseUrl)
        retrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

        // These are added to the injected builder before build(). Interceptors run in the order
        // they are added, so chronoInterceptor sees each request before
        // chronoApiExceptionInterceptor does.
        httpClientBuilder.authenticator(chronoAuthenticator)
        httpClientBuilder.addInterceptor(chronoInterceptor)
        httpClientBuilder.addInterceptor(chronoApiExceptionInterceptor)
        retrofitBuilder.callFactory(httpClientBuilder.build())

        return retrofitBuilder.build().create(RealtimeApi::class.java) as RealtimeApi
    }

    @Provides
    @Singleton
    fun provideRealtimeApiClient(realtimeApi: RealtimeApi) : RealtimeUpdater
    {
        // Because this is a singleton, all consumers share one RealtimeUpdater over the singleton
        // API.
        return RealtimeUpdater(realtimeApi)
    }
}
