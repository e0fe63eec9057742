/*
 * Supplies the network pieces the app uses to reach the transit fare service through Dagger.
 * provideChronoHttpClient finishes a shared OkHttpClient.Builder by adding one authenticator and
 * two interceptors. provideTicketingApi then wraps that unqualified OkHttpClient binding in
 * Retrofit, together with the @Named base URL, to create the TransitFareApi. bindChronoAnalytics
 * exposes the AnalyticsTracker instance as the Analytics interface. Consumers must ask for the
 * same @Named strings used here, or Dagger cannot match the bindings.
 */
package app.injection3

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import analytics.Analytics
import analytics.AnalyticsTracker
import ns.TransitFareApi
import retrofit2.converter.gson.GsonConverterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class ChronoModule {

    /**
     * No scope annotation is present, so Dagger runs this method on every request for
     * TransitFareApi and builds a new Retrofit each time. The coroutine call adapter lets the
     * interface's methods return Deferred values, and Gson converts the bodies.
     */
    @Provides
    fun provideTicketingApi(
        @Named("BaseUrl") baseUrl: String,
        defaultHttpClient: OkHttpClient
    ): TransitFareApi {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(defaultHttpClient)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TransitFareApi::class.java)
    }

    @Provides
    fun provideChronoHttpClient(
        httpClientBuilder: OkHttpClient.Builder,
        @Named("ChronoInterceptor") chronoInterceptor: Interceptor,
        @Named("ChronoAuthenticator") chronoAuthenticator: Authenticator,
        @Named("ChronoApiExceptionInterceptor") chronoApiExceptionInterceptor: Interceptor
    ): OkHttpClient {
        // OkHttp consults the authenticator when a response comes back 401, so requests can be
        // retried with fresh credentials.
        httpClientBuilder.authenticator(chronoAuthenticator)
        // Application interceptors run in the order they are added. chronoInterceptor sees each
        // request first and each response last, while chronoApiExceptionInterceptor sits nearer
        // the network and sees responses before it.
        httpClientBuilder.addInterceptor(chronoInterceptor)
        httpClientBuilder.addInterceptor(chronoApiExceptionInterceptor)

        // The injected builder is changed in place before build, so the two interceptors and the
        // authenticator end up on the builder instance passed in.
        return httpClientBuilder.build()
    }

    @Provides
    fun bindChronoAnalytics(chronoAnalytics: AnalyticsTracker): Analytics = chronoAnalytics
}
