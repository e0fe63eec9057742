/*
 * Binds the ticketing feature's interfaces to their implementations and creates the Android and
 * Play services it needs. Most methods only return their argument as an interface type. The
 * remaining three construct objects: a connectivity manager under a @Named qualifier, a Google Pay
 * PaymentsClient, and a WorkManager under a @Named qualifier. Two different ConfigRepository types
 * are bound here. The import alias ConfigDataSource refers to the config package version, and the
 * plain name refers to app.repository.
 */
package app.injection3

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.work.WorkManager
import app.repository2.AccountEmailRepositoryImpl
import app.repository2.AccountRepository
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.gms.wallet.Wallet.WalletOptions
import config.ConfigRepository as ConfigDataSource
import config.SharedPrefsConfigRepository
import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl
import config2.NetworkConnectivityRepositoryImpl
import app.connectivity.NetworkConnectivityRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class TicketingModule {

    @Provides
    fun bindAccountRepository(
        accountRepositoryImpl: AccountEmailRepositoryImpl
    ): AccountRepository = accountRepositoryImpl

    @Provides
    fun bindConfigRepository(configRepositoryImpl: ConfigRepositoryImpl): ConfigRepository =
        configRepositoryImpl

    /**
     * The safe cast yields null if the system service is absent or has another type. Injection
     * sites must therefore accept ConnectivityManager? under this name.
     */
    @Provides
    @Named("TicketingConnectivityManager")
    fun provideTicketingConnectivityManager(application: Application): ConnectivityManager? =
        application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    @Provides
    fun providePaymentsClient(application: Application): PaymentsClient {
        // The environment is fixed to production, so every PaymentsClient built here talks to the
        // live Google Pay environment.
        val walletOptionsBuilder = WalletOptions.Builder()
        walletOptionsBuilder.setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
        return Wallet.getPaymentsClient(
            application,
            walletOptionsBuilder.build()
        )
    }

    @Provides
    fun bindNetworkConnectivityRepository(networkConnectivityRepositoryImpl: NetworkConnectivityRepositoryImpl): NetworkConnectivityRepository =
        networkConnectivityRepositoryImpl

    @Provides
    fun bindConfigPreferenceDataSource(configSharedPreferenceDataSource: SharedPrefsConfigRepository): ConfigDataSource =
        configSharedPreferenceDataSource

    /**
     * No Context is passed, so WorkManager must already have been initialized when this binding is
     * first resolved.
     */
    @Provides
    @Named("TransitFareWorkManager")
    fun provideTransitFareWorkManager(): WorkManager = WorkManager.getInstance()
}
