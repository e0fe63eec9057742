/*
 * Hilt module in the singleton component that binds the realm configuration store, its entry
 * provider, the transit repository, the traffic repository and the GTFS repository. The named
 * DataStore feeds the named ConfigKeyEntryProvider, and the transit repository receives GTFS and
 * traffic objects that Dagger resolves from bindings. Every provider except the traffic one is
 * @Singleton, so those objects are built once per application component.
 */
package app.realm

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.config.ConfigKeyEntryProvider
import app.config.PreferenceRepository
import app.data2.GtfsPathStoreHolder
import app.data2.TransitRepository
import app.logging.RemoteLogger
import app.repo.GtfsRepository
import app.repo.PredictiveTrafficCache
import app.repo.PredictiveTrafficRepository
import app.repo.TransitRepository as RealmGtfsRepository
import app.routes.DepartureFinder
import app.routes.DepartureScheduler
import app.routes.HeadsignLoader
import app.routes.NearbyRoutesLoader
import app.routes.RouteAgencyLoader
import app.routes.RouteDataLoader
import app.routes.RouteDataLoader2
import app.routes.RouteDataLoaderFactory
import app.routes.RouteDetailsLoader
import app.routes.RouteStopSearch
import app.routes.RoutesUseCase
import app.routes.ScheduleDataSource
import app.routes.StopRouteResolver
import app.routes.TripIdFinder
import app.routes.TripNameLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class RealmModule2 {
    @Provides
    @Singleton
    @Named("RealmConfigDataStore")
    fun provideConfigDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
        // with(RealmConfigHolder) brings the member extension property into scope; the
        // preferencesDataStore delegate returns one DataStore per name for the process.
        return with(RealmConfigHolder) { context.realConfigDataStore }

    }

    /**
     * The PredictiveTrafficCache parameter is a different Dagger key from the
     * PredictiveTrafficRepository returned by provideTrafficRepository, so that provider does not
     * supply it.
     */
    @Provides
    @Singleton
    fun provideRealmRepository(
        @ApplicationContext context: Context,
        chronoLog: RemoteLogger,
        realmGtfsRepository: GtfsRepository,
        realmPredictiveTrafficRepository: PredictiveTrafficCache,
        realmConfigurationRepository: GtfsPathStoreHolder,
        fillFavoriteData: DepartureScheduler,
        gtfsStopName: TripNameLoader,
        searchAgencyData: RouteAgencyLoader,
        searchRouteData: RouteDataLoader,
        routeData: RouteDataLoader2,
        scheduleData: DepartureFinder,
        tripData: RouteDetailsLoader,
        nearByData: NearbyRoutesLoader,
        routeStopDirection: StopRouteResolver,
        routesAndStopsBySearch: RouteStopSearch,
        gtfsTripDirection: TripIdFinder,
        routeIdFromGtfs: RoutesUseCase,
        agencyIdFromGtfs: RouteDataLoaderFactory,
        stopIdFromGtfs: ScheduleDataSource,
        headsignFromGtfs: HeadsignLoader,
    ): TransitRepository {

        // Arguments are positional, so their order must match the app.data2.TransitRepository
        // constructor.
        return TransitRepository(
            context,
            chronoLog,
            realmGtfsRepository,
            realmPredictiveTrafficRepository,
            realmConfigurationRepository,
            fillFavoriteData,
            gtfsStopName,
            searchAgencyData,
            searchRouteData,
            routeData,
            scheduleData,
            tripData,
            nearByData,
            routeStopDirection,
            routesAndStopsBySearch,
            gtfsTripDirection,
            headsignFromGtfs
        )
    }

    @Provides
    @Singleton
    @Named("RealmConfigEntryProvider")
    fun provideConfigEntryProvider(@Named("RealmConfigDataStore")  dataStore: DataStore<Preferences>): ConfigKeyEntryProvider {
        return PreferenceRepository(dataStore)
    }


    /**
     * Unscoped, so each injection point receives a new PredictiveTrafficCache.
     */
    @Provides
    fun provideTrafficRepository(
        @ApplicationContext context: Context,
        chronoLog: RemoteLogger,
        realmConfigurationRepository: GtfsPathStoreHolder,

        ): PredictiveTrafficRepository {

        return PredictiveTrafficCache(
            context,
            chronoLog,
            realmConfigurationRepository
        )
    }

    @Provides
    @Singleton
    fun provideGtfsRepository(
        chronoLog: RemoteLogger,

        ): GtfsRepository {

        // RealmGtfsRepository is the alias for app.repo.TransitRepository, a different class from
        // the app.data2 one built above; it is bound as GtfsRepository.
        return RealmGtfsRepository(
            chronoLog,
        )
    }


}
