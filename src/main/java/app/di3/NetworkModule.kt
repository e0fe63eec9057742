package app.di3

import app.api.ChronoApi
import app.api.ChronoApiExtern
import app.api.MeltarioApi
import app.api.MeltarioSignupApi
import app.api.SignupApi
import app.booking3.BookingRequest
import app.datastore2.ConfigProvider
import app.favorite.AddedFavorite
import app.favorite.FavoriteItem
import chrono.artm.quebec.chronoapiclient.data.rest.response.AddedFavoriteResponseDeserializer
import chrono.artm.quebec.chronoapiclient.data.rest.response.CreateFavoriteRequestSerializer
import chrono.artm.quebec.chronoapiclient.data.rest.response.FavoriteDeserializer
import com.datatheorem.android.trustkit.TrustKit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import net.brimeza.AccessTokenInterceptor
import net.brimeza.MeltarioAccessTokenInterceptor
import net.brimeza.MeltarioRefreshInterceptor
import net.brimeza.DefaultHeadersInterceptor
import net.brimeza.TokenAuthenticator
import app.net.Authenticator
import app.net.Interceptor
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
        // HEADERS level logs headers only, never request or response bodies.
        val loggingInterceptor = HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.HEADERS)
        // Keep access tokens out of the log output.
        loggingInterceptor.redactHeader("Authorization")

        return Retrofit.Builder()
            .baseUrl(config.baseAddress)
            .addConverterFactory(GsonConverterFactory.create(customGson))
            .addCallAdapterFactory(ok.d_2.a())
            .run {
                // provideHttpClientBuilder is unscoped, so Dagger hands each API a fresh builder.
                // Interceptors added here do not reach the other clients.
                httpClientBuilder.authenticator(chronoAuthenticator)

                // OkHttp runs application interceptors in the order they are added for requests,
                // and in reverse for responses. Reordering these lines changes what logging sees.
                httpClientBuilder.addInterceptor(chronoInterceptor)
                httpClientBuilder.addInterceptor(chronoApiExceptionInterceptor)
                httpClientBuilder.addInterceptor(loggingInterceptor)

                httpClientBuilder.addInterceptor(meltarioInterceptor)
                httpClientBuilder.addInterceptor(meltarioAuthenticationInterceptor)

                // The client is built only after every interceptor and the authenticator are
                // added; later changes to the builder would not reach it.
                callFactory(httpClientBuilder.build())

                build().create(ChronoApi::class.java)
            }
    }

    @Provides
    @Singleton
    fun provideChronoApiExtern(config: ConfigProvider): ChronoApiExtern {
        // A plain builder with no pinning, tokens or custom Gson adapters.
        val httpClientBuilder = OkHttpClient().newBuilder()
        // Client timeouts
        httpClientBuilder.z = fn.b_2.b(TimeUnit.SECONDS)
        httpClientBuilder.A = fn.b_2.b(TimeUnit.SECONDS)
        httpClientBuilder.y = fn.b_2.b(TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl(config.baseAddress)
            .addCallAdapterFactory(ok.d_2.a())
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(httpClientBuilder.build())
            .build()
            .create(ChronoApiExtern::class.java)
    }

    @Provides
    @Singleton
    fun provideMeltarioApi(config: ConfigProvider): MeltarioApi {
        // Uses its own base address and only the mk.a_2 interceptor, with no pinning or token
        // handling.
        val httpBuilder = OkHttpClient().newBuilder()
            .addInterceptor(mk.a_2())

        // Client timeouts
        httpBuilder.z = fn.b_2.b(TimeUnit.SECONDS)
        httpBuilder.A = fn.b_2.b(TimeUnit.SECONDS)
        httpBuilder.y = fn.b_2.b(TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl(config.meltarioPasswordBaseAddress)
            .addCallAdapterFactory(ok.d_2.a())
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(httpBuilder.build())
            .build()
            .create(MeltarioApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMeltarioSignupApi(
        @Named(HTTP_INTERCEPTOR_CHRONO)
        chronoInterceptor: Interceptor,
        @Named(HTTP_AUTHENTICATOR_CHRONO)
        chronoAuthenticator: Authenticator,
        config: ConfigProvider,
        httpClientBuilder: OkHttpClient.Builder,
        @Named(CUSTOM_GSON)
        customGson: Gson
    ): MeltarioSignupApi {
        // Chrono token interceptor and authenticator only: no logging, exception interceptor or
        // Meltario tokens.
        return Retrofit.Builder()
            .baseUrl(config.baseAddress)
            .addConverterFactory(GsonConverterFactory.create(customGson))
            .addCallAdapterFactory(ok.d_2.a())
            .run {
                httpClientBuilder.authenticator(chronoAuthenticator)
                httpClientBuilder.addInterceptor(chronoInterceptor)
                callFactory(httpClientBuilder.build())
                build().create(MeltarioSignupApi::class.java)
            }
    }

    /**
     * Unscoped, so every injection builds a new Gson. Each adapter gets a plain Gson that has none
     * of these adapters registered.
     */
    @Provides
    @Named(CUSTOM_GSON)
    fun provideCustomGson(): Gson {
        val favoriteDeserializer = FavoriteDeserializer(Gson())
        val createFavoriteRequestSerializer = CreateFavoriteRequestSerializer(Gson())
        val bookingRideTokenDeserializer = AddedFavoriteResponseDeserializer(Gson())

        // Registration is per exact class; subclasses of these types fall back to default
        // reflection.
        return GsonBuilder()
            .registerTypeAdapter(FavoriteItem::class.java, favoriteDeserializer)
            .registerTypeAdapter(AddedFavorite::class.java, bookingRideTokenDeserializer)
            .registerTypeAdapter(BookingRequest::class.java, createFavoriteRequestSerializer)
            .create()
    }

    @Provides
    fun provideHttpClientBuilder(
        config: ConfigProvider,
        trustKit: TrustKit?,
    ): OkHttpClient.Builder {
        // The base address must be https or this cast throws ClassCastException. openConnection
        // only supplies the host and does not connect.
        val urlConnection = URL(config.baseAddress)
            .openConnection() as HttpsURLConnection
        if (trustKit != null) {
            urlConnection.sslSocketFactory = trustKit.getSSLSocketFactory(urlConnection.url.host)
        }
        val builder = OkHttpClient().newBuilder()

        // Client timeouts
        builder.z = fn.b_2.b(TimeUnit.SECONDS)
        builder.A = fn.b_2.b(TimeUnit.SECONDS)
        builder.y = fn.b_2.b(TimeUnit.SECONDS)

        // Without TrustKit the builder keeps the platform's default trust and no pinning is
        // applied.
        if (trustKit != null) {
            builder.sslSocketFactory(
                trustKit.getSSLSocketFactory(urlConnection.url.host),
                trustKit.getTrustManager(urlConnection.url.host)
            )
        }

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
    ): SignupApi {
        // Default Gson and no authenticator: only the default headers, then the exception
        // interceptor.
        return Retrofit.Builder()
            .baseUrl(config.baseAddress)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ok.d_2.a())
            .run {
                httpClientBuilder.addInterceptor(signupInterceptor)
                httpClientBuilder.addInterceptor(chronoApiExceptionInterceptor)

                callFactory(httpClientBuilder.build())

                build().create(SignupApi::class.java)
            }
    }

    @Provides
    @Singleton
    fun provideTrustKit(): TrustKit? {
        // getInstance throws IllegalStateException when TrustKit was never initialised. The error
        // goes to qi.f_2 and null is returned, so every client is built without pinning.
        return try {
            TrustKit.getInstance()
        } catch (e: IllegalStateException) {
            qi.f_2.a().b(e)
            null
        }
    }

    /**
     * These bindings map concrete interceptor and authenticator types onto the qualifiers used by
     * the providers above.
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

    /**
     * Changing one of these strings renames its qualifier everywhere it is used, including any
     * other module that injects it.
     */
    companion object {
        const val HTTP_INTERCEPTOR_CHRONO = "ChronoInterceptor"
        const val HTTP_INTERCEPTOR_MELTARIO = "MeltarioInterceptor"
        const val HTTP_AUTHENTICATION_MELTARIO = "MeltarioAuthenticationInterceptor"
        const val HTTP_AUTHENTICATOR_CHRONO = "ChronoAuthenticator"
        const val HTTP_INTERCEPTOR_CHRONO_API_GENERIC_EXCEPTION = "ChronoApiExceptionInterceptor"
        const val HTTP_INTERCEPTOR_SIGNUP = "SignupInterceptor"
        const val CUSTOM_GSON = "CustomGson"
    }
}
