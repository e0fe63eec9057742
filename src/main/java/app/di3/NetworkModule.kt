/*
 * Builds Retrofit clients for five API interfaces, plus the named interceptors, authenticator,
 * Gson and TrustKit they depend on. ChronoApi, MeltarioAccountApi and AuthApi each receive an
 * OkHttpClient.Builder from provideHttpClientBuilder, which sets 30-second timeouts and pins TLS
 * to the base host when TrustKit is available. Each of them then adds its own interceptors before
 * building. FileApi and MeltarioTokenApi build bare clients with only timeouts and a default Gson.
 * The small named providers bind concrete classes to Interceptor or Authenticator under the
 * companion constants, and injection sites must repeat those constants exactly.
 */
package app.di3

import app.api.ChronoApi
import app.api.AuthApi
import app.api.FileApi
import app.api.MeltarioAccountApi
import app.api.MeltarioTokenApi
import app.booking3.BookingRequest
import app.datastore2.ConfigProvider
import app.result.GsonBodyConverter
import app.result.GsonConverter
import favorite.FavoriteItem
import remote.FavoriteResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.AddedFavoriteResponseDeserializer
import chrono.artm.quebec.chronoapiclient.data.rest.response.CreateFavoriteRequestSerializer
import chrono.artm.quebec.chronoapiclient.data.rest.response.FavoriteDeserializer
import com.datatheorem.android.trustkit.TrustKit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import net.brimeza.AccessTokenInterceptor
import net.brimeza.MeltarioAccessTokenInterceptor
import net.brimeza.MeltarioRefreshInterceptor
import net.brimeza.DefaultHeadersInterceptor
import net.brimeza.TokenAuthenticator
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.HttpsURLConnection

@Module
internal class NetworkModule {

    /**
     * Uses the shared pinned builder with both Chrono and Meltario token handling, the Chrono
     * authenticator and the custom Gson.
     */
    @Provides
    @Singleton
    fun provideChronoApi(
        @Named(HTTP_INTERCEPTOR_CHRONO)
        chronoInterceptor: Interceptor,
        @Named(HTTP_INTERCEPTOR_MELTARIO)
        meltarioInterceptor: Interceptor,
        @Named(HTTP_AUTHENTICATION_MELTARIO)
        meltarioAuthenticationInterceptor: Interceptor,
        @Named(HTTP_AUTHENTICATOR_CHRONO)
        chronoAuthenticator: Authenticator,
        @Named(HTTP_INTERCEPTOR_CHRONO_API_GENERIC_EXCEPTION)
        chronoApiExceptionInterceptor: Interceptor,
        config: ConfigProvider,
        httpClientBuilder: OkHttpClient.Builder,
        @Named(CUSTOM_GSON)
        customGson: Gson
    ): ChronoApi {
        // Created inside the provider, so HEADERS logging applies to this client alone; HEADERS
        // records request and response lines and headers, never bodies.
        val loggingInterceptor = HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.HEADERS)
        // Keep access tokens out of the log output.
        loggingInterceptor.redactHeader("Authorization")

        // The custom Gson applies the adapters registered in provideCustomGson to this API, and
        // the coroutine adapter lets service methods return Deferred results.
        return Retrofit.Builder()
            .baseUrl(config.baseAddress)
            .addConverterFactory(GsonConverterFactory.create(customGson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .run {
                // OkHttp consults the authenticator when a response comes back 401 and retries
                // with the request it returns; a null return gives up and the 401 is delivered.
                httpClientBuilder.authenticator(chronoAuthenticator)

                // Application interceptors run in the order added, so this one sees each request
                // first and its response last. Logging sits after the Chrono and exception
                // interceptors, so it logs requests as those two changed them but before the
                // Meltario interceptors touch them.
                httpClientBuilder.addInterceptor(chronoInterceptor)
                httpClientBuilder.addInterceptor(chronoApiExceptionInterceptor)
                httpClientBuilder.addInterceptor(loggingInterceptor)

                // The Meltario access-token interceptor runs before the Meltario refresh
                // interceptor on the way out and after it on the way back.
                httpClientBuilder.addInterceptor(meltarioInterceptor)
                httpClientBuilder.addInterceptor(meltarioAuthenticationInterceptor)

                // The client takes the builder's state at this point, so every interceptor and the
                // authenticator must be added before this call.
                callFactory(httpClientBuilder.build())

                build().create(ChronoApi::class.java)
            }
    }

    @Provides
    @Singleton
    fun provideFileApi(config: ConfigProvider): FileApi {
        // Starts from a bare builder rather than provideHttpClientBuilder, so this client has no
        // certificate pinning, interceptors or authenticator; only the timeouts below apply.
        val httpClientBuilder = OkHttpClient().newBuilder()
        // Client timeouts
        httpClientBuilder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        httpClientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

        // GsonConverterFactory.create() with no argument uses a default Gson, so the custom
        // favourite and booking adapters do not apply to FileApi.
        return Retrofit.Builder()
            .baseUrl(config.baseAddress)
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(httpClientBuilder.build())
            .build()
            .create(FileApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMeltarioApi(config: ConfigProvider): MeltarioTokenApi {
        // Uses its own base address and only a logging interceptor (level NONE), with no pinning or token
        // handling.
        val httpBuilder = OkHttpClient().newBuilder()
            .addInterceptor(HttpLoggingInterceptor())

        // Client timeouts
        httpBuilder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        httpBuilder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        httpBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl(config.meltarioPasswordBaseAddress)
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(httpBuilder.build())
            .build()
            .create(MeltarioTokenApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMeltarioAccountApi(
        @Named(HTTP_INTERCEPTOR_CHRONO)
        chronoInterceptor: Interceptor,
        @Named(HTTP_AUTHENTICATOR_CHRONO)
        chronoAuthenticator: Authenticator,
        config: ConfigProvider,
        httpClientBuilder: OkHttpClient.Builder,
        @Named(CUSTOM_GSON)
        customGson: Gson
    ): MeltarioAccountApi {
        // Chrono token interceptor and authenticator only: no logging, exception interceptor or
        // Meltario tokens.
        return Retrofit.Builder()
            .baseUrl(config.baseAddress)
            .addConverterFactory(GsonConverterFactory.create(customGson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .run {
                httpClientBuilder.authenticator(chronoAuthenticator)
                httpClientBuilder.addInterceptor(chronoInterceptor)
                // httpClientBuilder is a fresh builder from the unscoped provideHttpClientBuilder,
                // so interceptors added in provideChronoApi are not on this client.
                callFactory(httpClientBuilder.build())
                build().create(MeltarioAccountApi::class.java)
            }
    }

    @Provides
    @Named(CUSTOM_GSON)
    fun provideCustomGson(): Gson {
        // Each adapter gets its own plain Gson that lacks the registrations below, so any parsing
        // an adapter does through it does not re-enter these adapters.
        val favoriteDeserializer = FavoriteDeserializer(Gson())
        val createFavoriteRequestSerializer = CreateFavoriteRequestSerializer(Gson())
        val bookingRideTokenDeserializer = AddedFavoriteResponseDeserializer(Gson())

        // registerTypeAdapter matches the exact class only, so subclasses of these three types get
        // default Gson handling; the method is unscoped, so each injection builds a new Gson.
        return GsonBuilder()
            .registerTypeAdapter(FavoriteItem::class.java, favoriteDeserializer)
            .registerTypeAdapter(FavoriteResponse::class.java, bookingRideTokenDeserializer)
            .registerTypeAdapter(BookingRequest::class.java, createFavoriteRequestSerializer)
            .create()
    }

    /**
     * Unscoped: Dagger calls this for every injection, so ChronoApi, MeltarioAccountApi and
     * AuthApi each get a separate builder and their interceptors stay apart.
     */
    @Provides
    fun provideHttpClientBuilder(
        config: ConfigProvider,
        trustKit: TrustKit?,
    ): OkHttpClient.Builder {
        // openConnection only supplies the host and does not connect. An http base address (the
        // stand-in server on this machine) has no TLS, so nothing is pinned for it.
        val urlConnection = URL(config.baseAddress)
            .openConnection() as? HttpsURLConnection
        if (trustKit != null && urlConnection != null) {
            urlConnection.sslSocketFactory = trustKit.getSSLSocketFactory(urlConnection.url.host)
        }
        val builder = OkHttpClient().newBuilder()

        // Client timeouts
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

        // Pinning needs both TrustKit and an https base address, with socket factory and trust
        // manager both taken for the base host. Otherwise the builder keeps the platform's default
        // trust.
        if (trustKit != null && urlConnection != null) {
            builder.sslSocketFactory(
                trustKit.getSSLSocketFactory(urlConnection.url.host),
                trustKit.getTrustManager(urlConnection.url.host)
            )
        }

        // Returned unbuilt so each caller can add interceptors and an authenticator before
        // building.
        return builder
    }

    @Provides
    @Singleton
    fun provideSignupApi(
        @Named(HTTP_INTERCEPTOR_CHRONO_API_GENERIC_EXCEPTION)
        chronoApiExceptionInterceptor: Interceptor,
        @Named(HTTP_INTERCEPTOR_SIGNUP)
        signupInterceptor: Interceptor,
        config: ConfigProvider,
        httpClientBuilder: OkHttpClient.Builder
    ): AuthApi {
        // The sign-up client has no authenticator and no token interceptors, and parses with a
        // default Gson rather than the custom one.
        return Retrofit.Builder()
            .baseUrl(config.baseAddress)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .run {
                httpClientBuilder.addInterceptor(signupInterceptor)
                httpClientBuilder.addInterceptor(chronoApiExceptionInterceptor)

                callFactory(httpClientBuilder.build())

                build().create(AuthApi::class.java)
            }
    }

    /**
     * Wraps a plain Gson without the custom adapters; unscoped, so each injection gets a new
     * converter.
     */
    @Provides
    fun provideGsonConverter(): GsonConverter = GsonBodyConverter(Gson())

    @Provides
    @Singleton
    fun provideTrustKit(): TrustKit? {
        // getInstance throws IllegalStateException when TrustKit was never initialised. The error
        // goes to Crashlytics and null is returned, so every client is built without pinning.
        return try {
            TrustKit.getInstance()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * This and the named providers below expose concrete classes that Dagger supplies under the
     * Interceptor or Authenticator type, keyed by the companion constants.
     */
    @Provides
    @Named(HTTP_AUTHENTICATOR_CHRONO)
    fun provideChronoAuthenticator(chronoAuthenticator: TokenAuthenticator): Authenticator {
        return chronoAuthenticator
    }

    @Provides
    @Named(HTTP_INTERCEPTOR_CHRONO)
    fun provideChronoInterceptor(chronoInterceptor: AccessTokenInterceptor): Interceptor {
        return chronoInterceptor
    }

    /**
     * HTTP_AUTHENTICATION_MELTARIO is the MeltarioRefreshInterceptor, while
     * HTTP_INTERCEPTOR_MELTARIO below is the MeltarioAccessTokenInterceptor.
     */
    @Provides
    @Named(HTTP_AUTHENTICATION_MELTARIO)
    fun provideMeltarioAuthenticationInterceptor(
        meltarioAuthenticationInterceptor: MeltarioRefreshInterceptor
    ): Interceptor {
        return meltarioAuthenticationInterceptor
    }

    @Provides
    @Named(HTTP_INTERCEPTOR_MELTARIO)
    fun provideMeltarioInterceptor(
        meltarioInterceptor: MeltarioAccessTokenInterceptor
    ): Interceptor {
        return meltarioInterceptor
    }

    @Provides
    @Named(HTTP_INTERCEPTOR_SIGNUP)
    fun provideSignupInterceptor(
        signupInterceptor: DefaultHeadersInterceptor
    ): Interceptor {
        return signupInterceptor
    }

    companion object {
        const val HTTP_INTERCEPTOR_CHRONO = "ChronoInterceptor"
        const val HTTP_INTERCEPTOR_MELTARIO = "MeltarioInterceptor"
        const val HTTP_AUTHENTICATION_MELTARIO = "MeltarioAuthenticationInterceptor"
        const val HTTP_AUTHENTICATOR_CHRONO = "ChronoAuthenticator"
        const val HTTP_INTERCEPTOR_CHRONO_API_GENERIC_EXCEPTION = "ChronoApiExceptionInterceptor"
        const val HTTP_INTERCEPTOR_SIGNUP = "SignupInterceptor"
        const val CUSTOM_GSON = "CustomGson"
        /**
         * Used by the three builders that set timeouts; read, write and connect are each 30
         * seconds.
         */
        const val TIMEOUT_SECONDS = 30L
    }
}
