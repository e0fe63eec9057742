/*
 * One Dagger factory class that serves ten bindings of the app module, chosen by providerId. get
 * reads the single dependency provider, casts its result to the type the chosen module method
 * takes, calls that method and checks that the result is not null. Nothing is cached here, so
 * every get calls the module again.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.config.ConfigKeyEntryProvider;
import app.datasource.AppDataProvider;
import app.datasource.AppDataSource;
import app.flow4.ContextHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.tracking.Tracker;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.keen.client.java.KeenEventStore;

import javax.inject.Provider;

import location.LocationRepository;
import location.LocationRepository2;

public final class AppProvidersFactory implements Factory {
    /**
     * What it must supply depends on providerId: an AppDataProvider for 0, a Context for 1, 2, 4
     * and 7, an Application for 3, 6 and 8, a ContextHolder for 5, and a LocationRepository2 for
     * any other id. A mismatch fails with ClassCastException when get runs.
     */
    public final Provider dependency;
    public final AppModule module;
    public final int providerId;

    @Override // dagger.internal.Factory
    public final Object get() {
        // Ids 2 and 4 both yield SharedPreferences and share getSharedPreferences, which switches
        // on the id again.
        switch (this.providerId) {
            case 0:
                AppDataSource dataSource = this.module.provideDataSource((AppDataProvider) this.dependency.get());
                // Dagger's checkNotNull throws NullPointerException when a provides method returns
                // null.
                Preconditions.checkNotNull(dataSource);
                return dataSource;
            case 1:
                ContextHolder contextHolder = this.module.provideContextHolder((Context) this.dependency.get());
                Preconditions.checkNotNull(contextHolder);
                return contextHolder;
            case 2:
                return getSharedPreferences();
            case 3:
                ConnectivityManager connectivityManager = this.module.provideConnectivityManager((Application) this.dependency.get());
                Preconditions.checkNotNull(connectivityManager);
                return connectivityManager;
            case 4:
                return getSharedPreferences();
            case 5:
                ConfigKeyEntryProvider configKeyEntryProvider = this.module.provideConfigKeyEntryProvider((ContextHolder) this.dependency.get());
                Preconditions.checkNotNull(configKeyEntryProvider);
                return configKeyEntryProvider;
            case 6:
                FirebaseAnalytics analytics = this.module.provideFirebaseAnalytics((Application) this.dependency.get());
                Preconditions.checkNotNull(analytics);
                return analytics;
            case 7:
                Tracker tracker = this.module.provideTracker((Context) this.dependency.get());
                Preconditions.checkNotNull(tracker);
                return tracker;
            case 8:
                KeenEventStore keenEventWriter = this.module.provideKeenEventWriter((Application) this.dependency.get());
                Preconditions.checkNotNull(keenEventWriter);
                return keenEventWriter;
            default:
                // Any id not listed above, not only 9, lands here.
                LocationRepository locationRepository = this.module.provideLocationRepository((LocationRepository2) this.dependency.get());
                Preconditions.checkNotNull(locationRepository);
                return locationRepository;
        }
    }

    /**
     * Id 2 gives the main preferences; any other id, which from get can only be 4, gives the
     * alternate ones.
     */
    public final SharedPreferences getSharedPreferences() {
        switch (this.providerId) {
            case 2:
                SharedPreferences preferences = this.module.provideSharedPreferences((Context) this.dependency.get());
                Preconditions.checkNotNull(preferences);
                return preferences;
            default:
                SharedPreferences alternatePreferences = this.module.provideAlternateSharedPreferences((Context) this.dependency.get());
                Preconditions.checkNotNull(alternatePreferences);
                return alternatePreferences;
        }
    }

    public AppProvidersFactory(AppModule appModule, Provider provider, int providerId) {
        this.providerId = providerId;
        this.module = appModule;
        this.dependency = provider;
    }
}
