/*
 * Dagger module for the payment feature: it builds the Retrofit-backed PaymentApi, wraps the
 * injected Clock in a Timeout, and hands concrete classes to consumers that ask for
 * PaymentMethodProvider, PaymentMethodRepository or ShoppingBasketRepository. No provider carries
 * a scope annotation, so Dagger runs each one on every injection unless the component scopes it.
 */
package app.di.modules

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import ns.PaymentApi
import retrofit2.converter.gson.GsonConverterFactory
import app.repository2.PaymentMethodRepository
import app.repository2.PaymentMethodRepositoryImpl
import app.repository2.ShoppingBasketRepository
import app.repository2.ShoppingBasketRepositoryImpl
import app.result.Clock
import app.result.Timeout
import app.ticket.model.DialogViewModel
import app.ticket.model.PaymentMethodProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class PaymentModule {

    @Provides
    fun providePaymentApi(
        @Named("BaseUrl") baseUrl: String,
        defaultHttpClient: OkHttpClient,
    ): PaymentApi {
        // A new Retrofit instance is built per call from the named base URL and the shared
        // OkHttpClient. The coroutine adapter lets PaymentApi methods return Deferred, and Gson
        // converts bodies. Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder()
            .apply {
                baseUrl(baseUrl)
                client(defaultHttpClient)
                addCallAdapterFactory(CoroutineCallAdapterFactory())
                addConverterFactory(GsonConverterFactory.create())
            }
            .build().create(PaymentApi::class.java)
    }

    /**
     * DialogViewModel from app.ticket.model is handed out as the PaymentMethodProvider, so it must
     * implement that interface.
     */
    @Provides
    fun providePaymentMethodIdProvider(paymentMethodIdProviderImpl: DialogViewModel): PaymentMethodProvider =
        paymentMethodIdProviderImpl

    @Provides
    fun provideClock(clock: Clock): Timeout {
        return Timeout(clock)
    }

    @Provides
    fun providePaymentMethodRepository(paymentMethodRepositoryImpl: PaymentMethodRepositoryImpl): PaymentMethodRepository =
        paymentMethodRepositoryImpl

    @Provides
    fun provideShoppingBasketRepository(shoppingBasketRepositoryImpl: ShoppingBasketRepositoryImpl): ShoppingBasketRepository =
        shoppingBasketRepositoryImpl
}
