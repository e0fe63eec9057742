/*
 * Dagger factory that, on each get(), calls one TicketingModule method chosen by id, passes it the
 * object from the single Provider, and returns the result. The id fixes both which module method
 * runs and what type the provider must yield, and a mismatch fails with ClassCastException at the
 * cast. Every case but 3 null-checks the result before returning it.
 */
package app.injection3;

import android.app.Application;

import com.google.android.gms.wallet.PaymentsClient;

import app.connectivity.NetworkConnectivityRepository;
import app.repository2.AccountEmailRepositoryImpl;
import app.repository2.AccountRepository;

import config.ConfigRepository;
import config.SharedPrefsConfigRepository;

import config2.ConfigRepositoryImpl;
import config2.NetworkConnectivityRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchingProvider implements Factory {
    public final TicketingModule module;
    /**
     * Supplies the single argument of the chosen module method and is asked again on every get()
     * call.
     */
    public final Provider provider;

    /**
     * Binding selector: 0 AccountRepository, 1 ConfigRepository, 2 app ConfigRepository, 3
     * connectivity manager, 4 PaymentsClient, anything else NetworkConnectivityRepository.
     */
    public final int id;

    public SwitchingProvider(TicketingModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        TicketingModule module = this.module;
        Provider provider = this.provider;
        // Each id selects one binding of the module, fed by the single provider.
        switch (id) {
            case 0:
                AccountRepository accountRepository = module.bindAccountRepository((AccountEmailRepositoryImpl) provider.get());
                Preconditions.checkNotNullFromProvides(accountRepository);
                return accountRepository;
            case 1:
                ConfigRepository configRepository = module.bindConfigPreferenceDataSource((SharedPrefsConfigRepository) provider.get());
                Preconditions.checkNotNullFromProvides(configRepository);
                return configRepository;
            case 2:
                app.repository.ConfigRepository appConfigRepository = module.bindConfigRepository((ConfigRepositoryImpl) provider.get());
                Preconditions.checkNotNullFromProvides(appConfigRepository);
                return appConfigRepository;
            case 3:
                // This result is returned without the null check the other cases apply.
                return module.provideTicketingConnectivityManager((Application) provider.get());
            case 4:
                // For example, id 4 with a provider yielding the Application builds a
                // PaymentsClient from it.
                PaymentsClient paymentsClient = module.providePaymentsClient((Application) provider.get());
                Preconditions.checkNotNullFromProvides(paymentsClient);
                return paymentsClient;
            // Every id outside 0 to 4, negative ones included, lands here and builds the
            // NetworkConnectivityRepository binding.
            default:
                NetworkConnectivityRepository networkConnectivityRepository = module.bindNetworkConnectivityRepository((NetworkConnectivityRepositoryImpl) provider.get());
                Preconditions.checkNotNullFromProvides(networkConnectivityRepository);
                return networkConnectivityRepository;
        }
    }
}
