/*
 * Dagger factory that serves two bindings from two module types, chosen by providerId, each built
 * from three injected providers. The module is held as Object and cast to AppModule for id 0 and
 * to RealmModule2 otherwise, so the module passed in must match the id.
 */
package app.di2;

import android.content.Context;

import app.data2.GtfsPathStoreHolder;
import app.datastore2.ConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.logging.RemoteLogger;
import app.realm.RealmModule2;
import app.repo.PredictiveTrafficRepository;

import io.keen.client.java.KeenClient;
import io.keen.client.java.KeenEventStore;

import java.util.HashMap;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    public final Provider configProvider;
    public final Provider contextProvider;
    public final Object module;
    public final int providerId;
    public final Provider storeProvider;

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.providerId) {
            case 0:
                // The three providers are used by position, not by their names: here the first
                // supplies the event store, the second the config provider and the third a
                // HashMap.
                KeenClient keenClient = ((AppModule) this.module).provideKeenClient((KeenEventStore) this.contextProvider.get(), (ConfigProvider) this.configProvider.get(), (HashMap) this.storeProvider.get());
                Preconditions.checkNotNull(keenClient);
                return keenClient;
            default:
                // For every other id the same three providers must supply a Context, a
                // RemoteLogger and a GtfsPathStoreHolder.
                PredictiveTrafficRepository provideTrafficRepository = ((RealmModule2) this.module).provideTrafficRepository((Context) this.contextProvider.get(), (RemoteLogger) this.configProvider.get(), (GtfsPathStoreHolder) this.storeProvider.get());
                Preconditions.checkNotNull(provideTrafficRepository);
                return provideTrafficRepository;
        }
    }

    public RepositoryFactory(Object module, Provider provider, Provider provider2, Provider provider3, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.storeProvider = provider3;
    }
}
