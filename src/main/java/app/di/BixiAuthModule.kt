/*
 * Dagger module that builds the BixiAuthApi client and binds the BixiAuthDataSource and AuthSource
 * interfaces to the concrete instances Dagger injects.
 */
package app.di

import bixi.api.BixiAuthApi
import auth.BixiAuthDataSource
import auth.BixiAuthDataSourceImpl
import calladapter.CallAdapterFactory
import app.datastore2.ConfigProvider
import app.network.JsonConverterHolder
import dagger.Module
import dagger.Provides
import app.data.AuthRepository
import app.data.AuthSource
import okhttp3.Authenticator
import http.HttpClient
import app.net.HttpClientBuilder
import okhttp3.Interceptor
import javax.inject.Named
import javax.inject.Singleton
import app.continuation.RetrofitBuilder
import settings.AppConfig

@Module
class BixiAuthModule {

    @Provides
    @Singleton
    fun provideBixiAuthApi(
        @Named("ChronoInterceptor") chronoInterceptor: Interceptor,
        @Named("ChronoAuthenticator") chronoAuthenticator: Authenticator,
        @Named("ChronoApiExceptionInterceptor") chronoApiExceptionInterceptor: Interceptor,
        config: ConfigProvider,
        httpClientBuilder: HttpClientBuilder
    ): BixiAuthApi {
        // The cast requires the injected ConfigProvider to be an AppConfig; any other
        // implementation makes this line throw ClassCastException.
        return RetrofitBuilder()
            .baseUrl((config as AppConfig).baseUrl)
            .addConverterFactory(JsonConverterHolder.get())
            .apply {
                client = HttpClient(httpClientBuilder.apply {
                    addInterceptor(chronoInterceptor)
                    setAuthenticator(chronoAuthenticator)
                    addInterceptor(chronoApiExceptionInterceptor)
                })
            }
            .addCallAdapterFactory(CallAdapterFactory.create())
            .build()
            .create(BixiAuthApi::class.java)
    }

    /**
     * Unscoped binding: each request for BixiAuthDataSource receives the BixiAuthDataSourceImpl
     * that Dagger injects here.
     */
    @Provides
    fun provideBixiAuthDataSource(bixiAuthDataSourceImpl: BixiAuthDataSourceImpl): BixiAuthDataSource {
        return bixiAuthDataSourceImpl
    }

    /**
     * Requests for AuthSource are served by the injected AuthRepository instance.
     */
    @Provides
    fun provideBixiAuthRepository(bixiAuthRepositoryImpl: AuthRepository): AuthSource {
        return bixiAuthRepositoryImpl
    }
}
