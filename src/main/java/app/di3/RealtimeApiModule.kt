package app.di3

import app.api.RealtimeApi
import app.continuation.RetrofitBuilder
import app.datastore2.ConfigProvider
import app.flags.LocationDefaults
import app.network.JsonConverterHolder
import app.net.Authenticator
import app.net.HttpClientAdapter
import app.net.HttpClientBuilder
import app.net.Interceptor
import app.realtime.RealtimeUpdater
import app.retrofit.CallAdapterFactory
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

class RealtimeApiModule
{
    @Provides
    @Singleton
    fun provideRealtimeApi(
        @Named ("ChronoInterceptor") chronoInterceptor : Interceptor,
        @Named ("ChronoAuthenticator") chronoAuthenticator : Authenticator,
        @Named ("ChronoApiExceptionInterceptor") chronoApiExceptionInterceptor : Interceptor,
        config : ConfigProvider,
        httpClientBuilder: HttpClientBuilder
    ) : RealtimeApi
    {

        val retrofitBuilder = RetrofitBuilder()
        // The cast throws ClassCastException when the injected ConfigProvider is not a
        // LocationDefaults.
        retrofitBuilder.baseUrl((config as LocationDefaults).baseUrl)
        retrofitBuilder.addCallAdapterFactory(CallAdapterFactory.create())
        retrofitBuilder.addConverterFactory(JsonConverterHolder.getInstance())

        // These calls change the injected HttpClientBuilder itself; any other user of the same
        // builder instance also gets this authenticator and both interceptors.
        httpClientBuilder.authenticator(chronoAuthenticator)
        httpClientBuilder.addInterceptor(chronoInterceptor)
        httpClientBuilder.addInterceptor(chronoApiExceptionInterceptor)
        retrofitBuilder.callFactory = HttpClientAdapter(httpClientBuilder)

        return retrofitBuilder.build().create(RealtimeApi::class.java) as RealtimeApi
    }

    // Singleton, so one RealtimeUpdater wraps the single RealtimeApi.
    @Provides
    @Singleton
    fun provideRealtimeApiClient(realtimeApi: RealtimeApi) : RealtimeUpdater
    {
        return RealtimeUpdater(realtimeApi)
    }
}
