/*
 * Wires the main screen's map layers and home feed for Dagger, building each view model directly
 * from repositories, data providers and a navigation holder. MainActivity's support fragment
 * manager feeds provideMapNavigator, and the resulting NavigationStateHolder is passed into the
 * map, marker-source, feed and bookmark view models. Every method is unscoped, so each request
 * constructs a new view model and a new navigation holder, and separate view models do not share
 * one holder instance. Most methods expose their result only as ViewModel, which hides the
 * concrete class.
 */
package app.injection

import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.dashboard.BookmarksViewModel
import app.dashboard.MeltarioStationProvider
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.LocationFlexProvider
import app.dashboard.LocationUseCase
import app.dashboard.NearbySalePoints
import app.dashboard.SessionManager
import app.dashboard.StationListController
import app.data2.TransitRepository
import app.logging.RemoteLogger
import app.main.HomeViewModel
import app.map.element.NavigationStateHolder
import app.map.markers.MeltarioMarkerSource
import app.map.markers.FlexMarkerSource
import app.map.markers.MarkerViewModel
import app.map.markers.RalriVioNearbyFilter
import app.map.viewmodel.MapViewModel
import app.navigation5.MainNavigator
import app.repository.ConfigRepository
import app.repository.FeedRepository
import app.repository.MarkerFilterConfigRepository
import app.settings.AppPreferences
import bookmarks.BookmarkViewModel
import dagger.Module
import dagger.Provides
import quebec.artm.chrono.ui.main.MainActivity
import ralrivio.RalriVioViewModel

@Module
class MapViewModelModule {

    @Provides
    fun provideLocationViewModelFactory(
        application: Application,
        mapNavigator: NavigationStateHolder,
        locationProvider: LocationUseCase
    ): ViewModel

            = MapViewModel(application, mapNavigator, locationProvider)



    @Provides
    fun provideSupportFragmentManager(activity: MainActivity): FragmentManager {
        // Unqualified, so this is the FragmentManager that provideMapNavigator receives.
        return activity.supportFragmentManager
    }

    /**
     * The marker sources here share one argument shape: the application, the filter config
     * repository, one data provider and a navigation holder.
     */
    @Provides
    fun provideRalriVioViewModelFactory(
        application: Application,
        markerFilterConfigRepository: MarkerFilterConfigRepository,
        ralriVioDataProvider: NearbySalePoints,
        mapNavigator: NavigationStateHolder
    ): ViewModel

            = RalriVioNearbyFilter(application, markerFilterConfigRepository, ralriVioDataProvider, mapNavigator)

    @Provides
    fun provideFlexViewModelFactory(
        application: Application,
        markerFilterConfigRepository: MarkerFilterConfigRepository,
        flexDataProvider: LocationFlexProvider,
        mapNavigator: NavigationStateHolder
    ): ViewModel

            = FlexMarkerSource(application, markerFilterConfigRepository, flexDataProvider, mapNavigator)

    @Provides
    fun provideFeedViewModelFactory(
        application: Application,
        configRepository: ConfigRepository,
        sharedPreferenceManager: AppPreferences,
        feedRepository: FeedRepository,
        userProvider : SessionManager,
        placeProvider: CurrentPlaceUseCase,
        mapNavigator: NavigationStateHolder,
        analytics: AnalyticsTracker,
        ): ViewModel
    = HomeViewModel(application, configRepository, sharedPreferenceManager, feedRepository, userProvider,  placeProvider, mapNavigator, analytics)

    @Provides
    fun provideSalePointsViewModel(
        application: Application,
        ralriVioDataProvider: NearbySalePoints,
        locationProvider: LocationUseCase,
        placeProvider: CurrentPlaceUseCase,
        analytics: AnalyticsTracker,
        chronoLog: RemoteLogger,
    ):RalriVioViewModel
    = RalriVioViewModel(application, ralriVioDataProvider, locationProvider,placeProvider, analytics)


    @Provides
    fun provideMeltarioViewModelFactory(
        application: Application,
        markerFilterConfigRepository: MarkerFilterConfigRepository,
        meltarioStationDataProvider: MeltarioStationProvider,
        mapNavigator: NavigationStateHolder
    ): ViewModel

            = MeltarioMarkerSource(application, markerFilterConfigRepository, meltarioStationDataProvider, mapNavigator)

    @Provides
    fun provideNearbyViewModelFactory(
        application: Application,
        markerFilterConfigRepository: MarkerFilterConfigRepository,
        mapNavigator: NavigationStateHolder,
        nearByDataService : TransitRepository,
        stationDataProvider : StationListController,
        analytics: AnalyticsTracker
    ): ViewModel
            = MarkerViewModel(application,  markerFilterConfigRepository, nearByDataService, stationDataProvider, mapNavigator, analytics)

    @Provides
    fun provideMapNavigator(
        activity: MainActivity,
        fragmentManager: FragmentManager,
        navigator: MainNavigator
    ) = NavigationStateHolder(activity, fragmentManager, navigator)

    @Provides
    fun provideBookmarkViewModelFactory(
        application: Application,
        bookmarkDataProvider: BookmarksViewModel,
        mapNavigator: NavigationStateHolder): ViewModel

            = BookmarkViewModel(application, bookmarkDataProvider, mapNavigator)
}
