/*
 * Builds one of thirty kinds of object from a single upstream Provider, as a Dagger Factory, with
 * the kind chosen by the index given at construction. get() switches on that index, calls the
 * provider once, casts the result to the one type that branch's constructor takes and returns a
 * new instance, so every call yields a newly constructed object. Indexes 0–28 have their own
 * branches and every other value falls to the default. Some branches consume types that other
 * branches produce: index 5 builds the MeltarioLoginUseCase that index 4 expects, and index 16
 * builds the GtfsPathStore that index 17 expects.
 */
package app.repository;

import android.app.Application;
import android.net.ConnectivityManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import app.analytics.AnalyticsDataProvider;
import app.datasource.AppDataProvider;
import app.datasource.AppDataSource;
import app.datasource.ApplicationDataSource;
import app.auth.AuthenticationUseCase;
import app.auth.MeltarioLoginUseCase;
import app.auth.MeltarioTokenUseCase;
import app.auth.CredentialAuthUseCase;
import app.booking4.ChronoApiProvider;
import app.booking4.ChronoClientConfig;
import ui.bottomsheet.BottomSheetDialogViewModel;
import app.config.ConfigKeyEntryProvider;
import connectivity.ConnectivityStatusProvider;
import dagger.internal.Factory;
import app.analytics2.FirebaseEventLogger;
import app.analytics2.KeenEventLogger;
import app.repo.GtfsRepository;
import app.data2.GtfsPathStore;
import app.data2.GtfsPathStoreHolder;
import net.brimeza.AccessTokenInterceptor;
import net.brimeza.MeltarioAccessTokenInterceptor;
import net.brimeza.TokenAuthenticator;
import lifecycle.ApplicationLifeCycleStateUseCase;
import location.FusedLocationProvider;
import location.LocationProvider;
import location.LocationRepository2;
import app.routes.HeadsignLoader;
import app.routes.NearbyRoutesLoader;
import app.routes.RouteAgencyLoader;
import app.routes.RouteDataLoader;
import app.routes.RouteDataLoader2;
import app.routes.RouteDataLoaderFactory;
import app.routes.RouteStopSearch;
import app.routes.RoutesUseCase;
import app.routes.ScheduleDataSource;
import app.routes.StopRouteResolver;
import app.routes.TripIdFinder;
import app.routes.TripNameLoader;
import tracker.Tracker;

public final class ComponentFactory implements Factory {
    /**
     * Branch selector for get(). It is final, so one instance always builds the same kind of
     * object, and any value outside 0–28 selects the default branch.
     */
    public final int index;
    /**
     * The only upstream source. Its get() result must be an instance of the type the chosen branch
     * casts to, or the cast throws ClassCastException: a ConnectivityManager for index 7, and a
     * GtfsRepository for 18 through 28 and the default.
     */
    public final Provider provider1;

    /**
     * Stores both values without checking them, so a provider whose type does not match the index
     * fails only later, at the cast inside get().
     */
    public ComponentFactory(Provider provider, int i) {
        this.index = i;
        this.provider1 = provider;
    }

    // Creates the dependency selected by index.
    @Override
    public final Object get() {
        int i = this.index;
        Provider provider = this.provider1;
        // Example: new ComponentFactory(p, 7).get() calls p.get() once, casts the result to
        // ConnectivityManager and returns new ConnectivityStatusProvider of that manager; a second
        // get() repeats this and returns a different object.
        switch (i) {
            case 0:
                ChronoClientConfig clientConfig = (ChronoClientConfig) provider.get();
                return new SuggestionApi(clientConfig);
            case 1:
                ChronoApiProvider apiProvider = (ChronoApiProvider) provider.get();
                return new TrafficRepository(apiProvider);
            // Indexes 2, 3 and 4 each wrap one authentication use case in an object from the
            // net.brimeza package; index 4 takes the exact type that index 5 constructs.
            case 2:
                CredentialAuthUseCase credentialAuthUseCase = (CredentialAuthUseCase) provider.get();
                return new TokenAuthenticator(credentialAuthUseCase);
            case 3:
                AuthenticationUseCase authenticationUseCase = (AuthenticationUseCase) provider.get();
                return new AccessTokenInterceptor(authenticationUseCase);
            case 4:
                MeltarioLoginUseCase meltarioLoginUseCase = (MeltarioLoginUseCase) provider.get();
                return new MeltarioAccessTokenInterceptor(meltarioLoginUseCase);
            case 5:
                // Indexes 5 and 6 read the same input type but build a login use case and a token
                // use case respectively.
                MeltarioAuthenticationRepository meltarioAuthenticationRepository = (MeltarioAuthenticationRepository) provider.get();
                return new MeltarioLoginUseCase(meltarioAuthenticationRepository);
            case 6:
                MeltarioAuthenticationRepository meltarioAuthenticationRepository2 = (MeltarioAuthenticationRepository) provider.get();
                return new MeltarioTokenUseCase(meltarioAuthenticationRepository2);
            case 7:
                ConnectivityManager connectivityManager = (ConnectivityManager) provider.get();
                return new ConnectivityStatusProvider(connectivityManager);
            case 8:
                Application context = (Application) provider.get();
                return new AnalyticsDataProvider(context);
            case 9:
                FirebaseAnalytics firebaseLogger = (FirebaseAnalytics) provider.get();
                return new FirebaseEventLogger(firebaseLogger);
            case 10:
                io.keen.client.java.KeenClient keenClient = (io.keen.client.java.KeenClient) provider.get();
                return new KeenEventLogger(keenClient);
            case 11:
                AppDataSource appDataSource = (AppDataSource) provider.get();
                return new ApplicationLifeCycleStateUseCase(appDataSource);
            case 12:
                ApplicationDataSource applicationDataSource = (ApplicationDataSource) provider.get();
                return new AppDataProvider(applicationDataSource);
            case 13:
                Application app2 = (Application) provider.get();
                return new BottomSheetDialogViewModel(app2);
            case 14:
                Tracker tracker = (Tracker) provider.get();
                return new FusedLocationProvider(tracker);
            case 15:
                LocationProvider locationProvider = (LocationProvider) provider.get();
                return new LocationRepository2(locationProvider);
            case 16:
                ConfigKeyEntryProvider configProvider = (ConfigKeyEntryProvider) provider.get();
                return new GtfsPathStore(configProvider);
            // The GtfsPathStore cast here is the type index 16 returns, so a provider backed by an
            // index-16 factory fits this branch.
            case 17:
                GtfsPathStore store = (GtfsPathStore) provider.get();
                return new GtfsPathStoreHolder(store);
            // From here through the default, every branch takes a GtfsRepository and differs only
            // in the class it constructs, so the provider for any of indexes 18–29 must yield the
            // same type.
            case 18:
                GtfsRepository gtfsRepository = (GtfsRepository) provider.get();
                return new RoutesUseCase(gtfsRepository);
            case 19:
                GtfsRepository gtfsRepository2 = (GtfsRepository) provider.get();
                return new TripNameLoader(gtfsRepository2);
            case 20:
                GtfsRepository gtfsRepository3 = (GtfsRepository) provider.get();
                return new TripIdFinder(gtfsRepository3);
            case 21:
                GtfsRepository gtfsRepository4 = (GtfsRepository) provider.get();
                return new HeadsignLoader(gtfsRepository4);
            case 22:
                GtfsRepository gtfsRepository5 = (GtfsRepository) provider.get();
                return new NearbyRoutesLoader(gtfsRepository5);
            case 23:
                GtfsRepository gtfsRepository6 = (GtfsRepository) provider.get();
                return new RouteDataLoader2(gtfsRepository6);
            case 24:
                GtfsRepository gtfsRepository7 = (GtfsRepository) provider.get();
                return new ScheduleDataSource(gtfsRepository7);
            case 25:
                GtfsRepository gtfsRepository8 = (GtfsRepository) provider.get();
                return new StopRouteResolver(gtfsRepository8);
            case 26:
                GtfsRepository gtfsRepository9 = (GtfsRepository) provider.get();
                return new RouteStopSearch(gtfsRepository9);
            case 27:
                GtfsRepository gtfsRepository10 = (GtfsRepository) provider.get();
                return new RouteAgencyLoader(gtfsRepository10);
            case 28:
                GtfsRepository gtfsRepository11 = (GtfsRepository) provider.get();
                return new RouteDataLoader(gtfsRepository11);
            // Reached for index 29 and for every value not matched above, negative ones included,
            // so an unknown index raises no error here; the result is a RouteDataLoaderFactory as
            // long as the provider yields a GtfsRepository.
            default:
                GtfsRepository gtfsRepository12 = (GtfsRepository) provider.get();
                return new RouteDataLoaderFactory(gtfsRepository12);
        }
    }
}
