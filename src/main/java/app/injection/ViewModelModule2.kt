/*
 * Turns repositories, use cases, loggers and trackers from the object graph into screen
 * ViewModels. Each @Provides method receives its inputs as parameters and hands them positionally
 * to one ViewModel constructor. The module has no fields and no constructor parameters, so a
 * method's result depends only on what it is given. Every constructor call made here passes the
 * Application first. Several input types, such as TransitRepository, SessionManager,
 * ConfigRepository and AnalyticsTracker, feed many ViewModels, so changing one of their bindings
 * affects many screens at once.
 */
package app.injection

import evdafen.EvdaFenViewModel
import app.alert.AlertViewModel
import analytics2.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import app.api.ChronoApi
import appstate.ApplicationLifeCycleStateUseCase
import bixiauth.BixiAuthViewModel
import bixibooking.BixiBookingViewModel
import app.booking2.BixiErrorFactory
import app.booking2.BookingUseCase2
import app.dralarix.detail.BixiStationViewModel
import booking.BookingViewModel
import app.bookmark.list.BookmarkListViewModel
import obnevio.ObneVioViewModel
import ui.bottomsheet.BottomSheetDialogViewModel
import app.cardinfo.CardInfoViewModel
import app.cardinfo.CardViewModel
import app.meltario.booking.MeltarioBookingViewModel
import app.meltario.booking.MeltarioStationBookingViewModel2
import communautobooking.MeltarioStationViewModel
import chrono.meltario.flex.MeltarioFlexViewModel
import communautomap.MeltarioMapViewModel
import contactus.ContactUsViewModel
import ui.account.CreateAccountViewModel
import app.bookmark2.CreateBookmarkViewModel
import dagger.Module
import dagger.Provides
import app.dashboard.AuthViewModel
import app.dashboard.BookmarksViewModel
import app.dashboard.MeltarioStationProvider
import app.dashboard.CommunicationViewModel
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.IsMeltarioLinkedUseCase
import app.dashboard.ItineraryLoader
import app.dashboard.LocationFlexProvider
import app.dashboard.LocationUseCase
import app.dashboard.NearbySalePoints
import app.dashboard.SessionManager
import app.dashboard.StationListController
import dashboard.SuggestionsProvider
import app.dashboard.TrafficDataUseCase
import app.data2.TransitRepository
import app.utility.DatabaseViewModel
import app.dbsync.GtfsDbLoader
import account.delete.DeleteAccountViewModel
import app.dialog.GenericDialogViewModel
import com.google.common.eventbus.EventBus
import app.bookmark.FavoriteAddressViewModel
import favorites.FavoritesManager
import favorites.FavoritesViewModel
import app.feed.NewsFeedViewModel
import app.viewmodel.FilterViewModel
import app.flags.SettingsStore
import evsatix.TordeZaDetailViewModel
import evsatix.FlexViewModel
import lorsatia.LorsaTiaViewModel
import app.help.HelpViewModel
import itinerary.ItineraryViewModel
import app.logging.RemoteLogger
import app.login.LoginViewModel
import app.main.MainSwitchViewModel
import app.main.MainViewModel
import agency.messages.AgencyMessageViewModel
import app.navigation5.MainNavigator
import app.nearby.NearbyViewModel
import nearby.NearByTypesDataProvider
import nearby.NearByTypesViewModel
import app.passwordrecovery.PasswordRecoveryViewModel
import planner.PlannerViewModel
import ui.plate.PlateNumberViewModel
import app.positions.PositionsViewModel
import app.settings.AppPreferences
import app.realtime.RealtimeUpdater
import app.repository.ChronoProfileRepository
import app.repository.ConfigRepository
import app.repository.DisruptionRepository2
import app.repository.FeedRepository
import app.repository.MarkerFilterConfigRepository
import app.review.prompt.ReviewPromptManager
import app.review.prompt.ScrollEventHolder
import app.review.prompt.SupportAgencies
import routesearch.RouteSearchViewModel
import ralrivio.RalriVioViewModel
import ui.ralrivio.RalriVioDetailViewModel
import app.settings2.SettingViewModel
import app.meltario.station.MeltarioStationMainViewModel
import app.meltario.station.StationBookingViewModel
import station.StationPlaceViewModel
import stationbooking.MeltarioStationBookingViewModel
import stopinfo.StopInfoViewModel
import stopschedule.StopScheduleViewModel
import suggestions.SearchViewModel
import app.search.suggestions.SearchViewModel2
import app.chrono.support.FormValidator
import app.traffic.TrafficInfoViewModel
import app.transit.TripInfoViewModel
import app.transporttypes.TransportTypeFilter
import app.transporttypes.TransportTypesViewModel
import app.tutorial2.TutorialViewModel
import account.update.form.UpdateAccountViewModel
import app.glide.CountdownState
import app.glide.ViewModelHolder
import app.ui.vehicle.VehicleAccessoriesViewModel
import app.worker.GtfsUpdateScheduler
import app.worker.WorkManagerHolder

/**
 * Module to provide dependency injections of ViewModels
 */
@Module
class ViewModelModule2 {

    /**
     * Dagger keys each binding on its return type and qualifiers, not on the method name. Every
     * provider here returns the base ViewModel type, so callers cannot request the concrete class
     * through these methods. None of them carries a scope annotation, so each request runs the
     * method again and builds a new instance. This one builds MeltarioFlexViewModel from the
     * flex, location and current-place sources.
     */
    @Provides
    fun provideFlexLocationPlaceViewModel(
        application: Application,
        flexDataProvider: LocationFlexProvider,
        locationProvider: LocationUseCase,
        placeProvider: CurrentPlaceUseCase,
        analytics: AnalyticsTracker
    ): ViewModel =
        MeltarioFlexViewModel(application, flexDataProvider, locationProvider, placeProvider, analytics)

    /**
     * LorsaTiaViewModel is built from the flex source alone.
     */
    @Provides
    fun provideFlexViewModel(
        application: Application,
        flexDataProvider: LocationFlexProvider
    ): ViewModel =
        LorsaTiaViewModel(application, flexDataProvider)

    /**
     * Builds GenericDialogViewModel from the Application and the SettingsStore. When tracing which
     * screen gets this instance, go by the constructor called here rather than by the method name.
     */
    @Provides
    fun provideSettingsViewModel(
        application: Application,
        settings: SettingsStore
    ): ViewModel =
        GenericDialogViewModel(application, settings)

    /**
     * SearchViewModel receives the suggestions source and then the current-place source, in
     * parameter order. Compare provideSuggestionsListViewModel, whose SearchViewModel2 takes the
     * suggestions source alone.
     */
    @Provides
    fun provideSuggestionsViewModel(
        application: Application,
        suggestionsProvider: SuggestionsProvider,
        placeProvider: CurrentPlaceUseCase
    ): ViewModel =
        SearchViewModel(application, suggestionsProvider, placeProvider)

    /**
     * HelpViewModel reads only from ConfigRepository. The same type is also handed to
     * ContactUsViewModel, FilterViewModel, SettingViewModel, MainViewModel, DatabaseViewModel and
     * the two Bixi ViewModels.
     */
    @Provides
    fun provideConfigViewModel(
        application: Application,
        configRepository: ConfigRepository
    ): ViewModel =
        HelpViewModel(application, configRepository)

    /**
     * LoginViewModel takes the session source, the form validator and analytics, passed in the
     * same order as this method's parameters.
     */
    @Provides
    fun provideProfileFormViewModel(
        application: Application,
        profileDataProvider: SessionManager,
        formValidationHelper: FormValidator,
        analytics: AnalyticsTracker
    ): ViewModel =
        LoginViewModel(application, profileDataProvider, formValidationHelper, analytics)

    /**
     * The constructor call reorders the inputs: the navigator and analytics are passed before the
     * FavoritesViewModel, although FavoritesViewModel is listed first here. Keep the call in
     * MainSwitchViewModel's constructor order if either side changes. The FavoritesViewModel
     * arrives as a graph dependency and is not built in this method.
     */
    @Provides
    fun provideLineupViewModel(
        application: Application,
        lineupDataProvider: FavoritesViewModel,
        navigator: MainNavigator,
        analytics: AnalyticsTracker
    ): ViewModel =
        MainSwitchViewModel(application, navigator, analytics, lineupDataProvider)

    /**
     * FilterViewModel combines the marker-filter configuration, the general ConfigRepository, the
     * settings store and analytics, passed in parameter order. The trailing comma is only Kotlin
     * syntax.
     */
    @Provides
    fun provideMarkerFilterViewModel(
        application: Application,
        markerFilterConfigRepository: MarkerFilterConfigRepository,
        configRepository: ConfigRepository,
        settings: SettingsStore,
        analytics: AnalyticsTracker
    ): ViewModel =
        FilterViewModel(
            application,
            markerFilterConfigRepository,
            configRepository,
            settings,
            analytics,
        )

    /**
     * AgencyMessageViewModel gets the CommunicationViewModel source, the transit repository and
     * analytics. These are the same three inputs, in the same order, that CardInfoViewModel
     * receives in provideCommunicationAlertViewModel.
     */
    @Provides
    fun provideCommunicationViewModel(
        application: Application,
        communicationDataProvider: CommunicationViewModel,
        dataService: TransitRepository,
        analytics: AnalyticsTracker
    ): ViewModel =
        AgencyMessageViewModel(
            application,
            communicationDataProvider,
            dataService,
            analytics,
        )

    /**
     * NearByTypesViewModel combines three sources: nearby types, flex and Meltario stations.
     */
    @Provides
    fun provideNearByTypesViewModel(
        application: Application,
        nearByTypesDataProvider: NearByTypesDataProvider,
        flexDataProvider: LocationFlexProvider,
        meltarioStationDataProvider: MeltarioStationProvider
    ): ViewModel =
        NearByTypesViewModel(application, nearByTypesDataProvider, flexDataProvider, meltarioStationDataProvider)

    /**
     * NearbyViewModel pairs the transit repository with the current-place source.
     */
    @Provides
    fun provideDataPlaceViewModel(
        application: Application,
        dataService: TransitRepository,
        placeProvider: CurrentPlaceUseCase
    ): ViewModel = NearbyViewModel(application, dataService, placeProvider)

    /**
     * PasswordRecoveryViewModel takes the session source before the validator.
     * CreateAccountViewModel and UpdateAccountViewModel use that same constructor order, even
     * though their providers list the validator first.
     */
    @Provides
    fun provideProfileViewModel(
        application: Application,
        profileDataProvider: SessionManager,
        formValidationHelper: FormValidator
    ): ViewModel =
        PasswordRecoveryViewModel(application, profileDataProvider, formValidationHelper)

    /**
     * TripInfoViewModel needs seven arguments, passed in parameter order: transit data, realtime
     * updates, support agencies, the event bus, the remote logger and analytics. Its
     * support-agencies argument comes before the event bus, which is the reverse of
     * StopScheduleViewModel.
     */
    @Provides
    fun provideRealtimeSupportViewModel(
        application: Application,
        dataService: TransitRepository,
        realtimeService: RealtimeUpdater,
        supportAgencies: SupportAgencies,
        eventBus: EventBus,
        chronoLog: RemoteLogger,
        analytics: AnalyticsTracker
    ): ViewModel =
        TripInfoViewModel(
            application,
            dataService,
            realtimeService,
            supportAgencies,
            eventBus,
            chronoLog,
            analytics
        )

    /**
     * ItineraryViewModel is built from the Application and the ItineraryLoader only.
     * PlannerViewModel below uses the same loader together with location, analytics and review
     * prompting.
     */
    @Provides
    fun providePlannerViewModel(
        application: Application,
        plannerDataProvider: ItineraryLoader,
        analytics: AnalyticsTracker
    ): ViewModel =
        ItineraryViewModel(application, plannerDataProvider)

    /**
     * PlateNumberViewModel needs nothing but the Application, so this binding requires nothing
     * from the graph beyond the Application.
     */
    @Provides
    fun provideStartupViewModel(application: Application): ViewModel =
        PlateNumberViewModel(application)

    /**
     * PositionsViewModel takes analytics before the remote logger. TripInfoViewModel and
     * StopScheduleViewModel receive those two in the opposite order, so check each constructor
     * separately when editing.
     */
    @Provides
    fun provideRealtimeChronoViewModel(
        application: Application,
        dataService: TransitRepository,
        realtimeService: RealtimeUpdater,
        analytics: AnalyticsTracker,
        chronoLog: RemoteLogger
    ): ViewModel =
        PositionsViewModel(application, dataService, realtimeService, analytics, chronoLog)

    /**
     * RalriVioDetailViewModel takes the sale-point source, then location, then analytics.
     */
    @Provides
    fun provideRalriVioViewModel(
        application: Application,
        ralriVioDataProvider: NearbySalePoints,
        locationProvider: LocationUseCase,
        analytics: AnalyticsTracker
    ): ViewModel =
        RalriVioDetailViewModel(application, ralriVioDataProvider, locationProvider, analytics)

    /**
     * RalriVioViewModel adds the current-place source to the inputs used by
     * RalriVioDetailViewModel.
     */
    @Provides
    fun provideRalriVioListViewModel(
        application: Application,
        ralriVioDataProvider: NearbySalePoints,
        locationProvider: LocationUseCase,
        placeProvider: CurrentPlaceUseCase,
        analytics: AnalyticsTracker,
        chronoLog: RemoteLogger
    ): ViewModel =
        RalriVioViewModel(
            application,
            ralriVioDataProvider,
            locationProvider,
            placeProvider,
            analytics
        )

    /**
     * PlannerViewModel is the only ViewModel in this module that receives ReviewPromptManager, and
     * it is passed last. The loader, location and analytics come before it in parameter order.
     */
    @Provides
    fun providePlannerReviewViewModel(
        application: Application,
        plannerDataProvider: ItineraryLoader,
        locationProvider: LocationUseCase,
        analytics: AnalyticsTracker,
        reviewManager: ReviewPromptManager
    ): ViewModel =
        PlannerViewModel(
            application,
            plannerDataProvider,
            locationProvider,
            analytics,
            reviewManager
        )

    /**
     * RouteSearchViewModel combines the transit repository with DisruptionRepository2. It is the
     * only consumer of that repository here, and the remote logger is its final argument.
     */
    @Provides
    fun provideDisruptionViewModel(
        application: Application,
        dataService: TransitRepository,
        disruptionRepositoryImpl: DisruptionRepository2,
        analytics: AnalyticsTracker,
        chronoLog: RemoteLogger
    ): ViewModel =
        RouteSearchViewModel(
            application,
            dataService,
            disruptionRepositoryImpl,
            analytics,
            chronoLog
        )

    /**
     * SearchViewModel2 takes only the suggestions source, without the current-place input that
     * SearchViewModel receives.
     */
    @Provides
    fun provideSuggestionsListViewModel(
        application: Application,
        suggestionsProvider: SuggestionsProvider
    ): ViewModel =
        SearchViewModel2(application, suggestionsProvider)

    /**
     * The call passes SessionManager before ConfigRepository, which is the reverse of this
     * method's parameter order, and it passes AppPreferences last. SettingViewModel's constructor
     * therefore expects settings, session, config and preferences, in that order.
     */
    @Provides
    fun provideSharedPreferencesViewModel(
        application: Application,
        settings: SettingsStore,
        configRepository: ConfigRepository,
        profileDataProvider: SessionManager,
        sharedPreferenceManager: AppPreferences,
        eventBus: EventBus
    ): ViewModel =
        SettingViewModel(
            application,
            settings,
            profileDataProvider,
            configRepository,
            sharedPreferenceManager
        )

    /**
     * StationBookingViewModel receives the Meltario station source, the link-check use case,
     * location and analytics. MeltarioMapViewModel receives exactly the same sequence.
     */
    @Provides
    fun provideMeltarioViewModel(
        application: Application,
        meltarioStationDataProvider: MeltarioStationProvider,
        meltarioDataProvider: IsMeltarioLinkedUseCase,
        locationProvider: LocationUseCase,
        analytics: AnalyticsTracker
    ): ViewModel =
        StationBookingViewModel(
            application,
            meltarioStationDataProvider,
            meltarioDataProvider,
            locationProvider,
            analytics
        )

    /**
     * StationPlaceViewModel receives the current-place source followed by analytics.
     */
    @Provides
    fun providePlaceViewModel(
        application: Application,
        placeProvider: CurrentPlaceUseCase,
        analytics: AnalyticsTracker
    ): ViewModel =
        StationPlaceViewModel(application, placeProvider, analytics)

    /**
     * StopInfoViewModel is constructed from the Application alone.
     */
    @Provides
    fun provideOnboardingViewModel(application: Application): ViewModel =
        StopInfoViewModel(application)

    /**
     * StopScheduleViewModel is built from eight arguments in parameter order. The event bus is
     * passed before the support agencies and the FavoritesManager, and analytics comes before the
     * logger. The support-agencies and event-bus order differs from TripInfoViewModel's
     * constructor.
     */
    @Provides
    fun provideFavoriteRealtimeViewModel(
        application: Application,
        dataService: TransitRepository,
        realtimeService: RealtimeUpdater,
        eventBus: EventBus,
        supportAgencies: SupportAgencies,
        favoriteDataProvider: FavoritesManager,
        analytics: AnalyticsTracker,
        chronoLog: RemoteLogger
    ): ViewModel =
        StopScheduleViewModel(
            application,
            dataService,
            realtimeService,
            eventBus,
            supportAgencies,
            favoriteDataProvider,
            analytics,
            chronoLog
        )

    /**
     * EvdaFenViewModel takes only the current-place source.
     */
    @Provides
    fun providePlaceSearchViewModel(
        application: Application,
        placeProvider: CurrentPlaceUseCase,
    ): ViewModel =
        EvdaFenViewModel(application, placeProvider)

    /**
     * TrafficInfoViewModel reads traffic data through TrafficDataUseCase alone.
     */
    @Provides
    fun provideTrafficViewModel(
        application: Application,
        trafficDataProvider: TrafficDataUseCase
    ): ViewModel =
        TrafficInfoViewModel(application, trafficDataProvider)

    /**
     * MainViewModel is the widest constructor in this module, taking ten arguments in parameter
     * order. They are: session, favorites, the GTFS database loader, config, the profile
     * repository, two background-work schedulers, the application lifecycle use case and the
     * remote logger. Any reordering in its constructor must be copied here, because the arguments
     * are positional.
     */
    @Provides
    fun provideAppInitViewModel(
        application: Application,
        profileDataProvider: SessionManager,
        lineupDataProvider: FavoritesViewModel,
        dbManager: GtfsDbLoader,
        configRepository: ConfigRepository,
        chronoProfileRepository: ChronoProfileRepository,
        predictiveDBUpdateWorkManager: WorkManagerHolder,
        gtfsUpdateWorkManager: GtfsUpdateScheduler,
        applicationLifeCycleStateUseCase: ApplicationLifeCycleStateUseCase,
        chronoLog: RemoteLogger
    ): ViewModel = MainViewModel(
        application,
        profileDataProvider,
        lineupDataProvider,
        dbManager,
        configRepository,
        chronoProfileRepository,
        predictiveDBUpdateWorkManager,
        gtfsUpdateWorkManager,
        applicationLifeCycleStateUseCase,
        chronoLog
    )

    /**
     * TransportTypesViewModel pairs the transport-type filter with transit data and the GTFS
     * database loader, followed by analytics and the logger.
     */
    @Provides
    fun provideTransportTypesViewModel(
        application: Application,
        transportTypesDataProvider: TransportTypeFilter,
        dataService: TransitRepository,
        dbManager: GtfsDbLoader,
        analytics: AnalyticsTracker,
        chronoLog: RemoteLogger
    ): ViewModel = TransportTypesViewModel(
        application,
        transportTypesDataProvider,
        dataService,
        dbManager,
        analytics,
        chronoLog
    )

    /**
     * BixiAuthViewModel receives an AuthViewModel instance from the graph as its data source, plus
     * analytics.
     */
    @Provides
    fun provideBixiAuthViewModel(
        application: Application,
        bixiAuthProvider: AuthViewModel,
        analytics: AnalyticsTracker
    ): ViewModel = BixiAuthViewModel(application, bixiAuthProvider, analytics)

    /**
     * TutorialViewModel depends only on the Application.
     */
    @Provides
    fun provideBixiIntroViewModel(application: Application): ViewModel =
        TutorialViewModel(application)

    /**
     * BixiBookingViewModel receives seven arguments in parameter order, starting with
     * CountdownState. CountdownState is also given to FlexViewModel in
     * provideFlexCountdownViewModel, and BookingUseCase2 also goes to BixiStationViewModel and
     * BookingViewModel.
     */
    @Provides
    fun provideBixiBookingViewModel(
        application: Application,
        countDown: CountdownState,
        stationDataProvider: StationListController,
        bookingUseCase: BookingUseCase2,
        bixiErrorFactory: BixiErrorFactory,
        configRepository: ConfigRepository,
        analytics: AnalyticsTracker
    ): ViewModel = BixiBookingViewModel(
        application,
        countDown,
        stationDataProvider,
        bookingUseCase,
        bixiErrorFactory,
        configRepository,
        analytics
    )

    /**
     * UpdateAccountViewModel is passed the session source before the validator, which is the
     * reverse of the parameter list. This matches the order PasswordRecoveryViewModel's provider
     * uses.
     */
    @Provides
    fun provideRegistrationViewModel(
        application: Application,
        formValidationHelper: FormValidator,
        profileDataProvider: SessionManager,
        eventBus: EventBus
    ): ViewModel =
        UpdateAccountViewModel(application, profileDataProvider, formValidationHelper)

    /**
     * BookmarkListViewModel takes the BookmarksViewModel source and analytics.
     * CreateBookmarkViewModel and FavoriteAddressViewModel are built from the same two inputs.
     */
    @Provides
    fun provideBookmarkViewModel(
        application: Application,
        bookmarkDataProvider: BookmarksViewModel,
        analytics: AnalyticsTracker
    ): ViewModel =
        BookmarkListViewModel(application, bookmarkDataProvider, analytics)

    /**
     * BixiStationViewModel receives six arguments: station list, config, booking use case,
     * favorites and analytics, in that order after the Application.
     */
    @Provides
    fun provideBixiStationViewModel(
        application: Application,
        stationDataProvider: StationListController,
        configRepository: ConfigRepository,
        bookingUseCase: BookingUseCase2,
        favoriteDataProvider: FavoritesManager,
        analytics: AnalyticsTracker,
        navigator: MainNavigator
    ): ViewModel = BixiStationViewModel(
        application,
        stationDataProvider,
        configRepository,
        bookingUseCase,
        favoriteDataProvider,
        analytics
    )

    /**
     * CreateBookmarkViewModel is built from the bookmarks source and analytics, with the same
     * inputs as BookmarkListViewModel.
     */
    @Provides
    fun provideBookmarkListViewModel(
        application: Application,
        boookmarkProvider: BookmarksViewModel,
        analytics: AnalyticsTracker
    ): ViewModel =
        CreateBookmarkViewModel(application, boookmarkProvider, analytics)

    /**
     * DatabaseViewModel pairs the GTFS database loader with ConfigRepository, the same two inputs
     * MainViewModel also receives.
     */
    @Provides
    fun provideDatabaseViewModel(
        application: Application,
        dbManager: GtfsDbLoader,
        configRepository: ConfigRepository
    ): ViewModel = DatabaseViewModel(application, dbManager, configRepository)

    /**
     * ObneVioViewModel takes the navigator before the scroll event holder.
     */
    @Provides
    fun provideScrollerViewModel(
        application: Application,
        navigator: MainNavigator,
        scrollerEvent: ScrollEventHolder
    ):
            ViewModel = ObneVioViewModel(application, navigator, scrollerEvent)

    /**
     * Unlike every other provider here, this one constructs nothing. It returns the
     * BottomSheetDialogViewModel that the graph supplies, so that instance's inputs and any reuse
     * come from that type's own binding, not from this method.
     */
    @Provides
    fun provideBottomSheetViewModel(bottomSheetDialogViewModel: BottomSheetDialogViewModel): ViewModel =
        bottomSheetDialogViewModel

    /**
     * VehicleAccessoriesViewModel reads from the Meltario station source.
     */
    @Provides
    fun provideMeltarioStationViewModel(
        application: Application,
        meltarioStationDataProvider: MeltarioStationProvider
    ): ViewModel =
        VehicleAccessoriesViewModel(application, meltarioStationDataProvider)

    /**
     * CardInfoViewModel receives the CommunicationViewModel source, transit data and analytics,
     * the same inputs as AgencyMessageViewModel.
     */
    @Provides
    fun provideCommunicationAlertViewModel(
        application: Application,
        communicationDataProvider: CommunicationViewModel,
        dataService: TransitRepository,
        analytics: AnalyticsTracker
    ): ViewModel =
        CardInfoViewModel(application, communicationDataProvider, dataService, analytics)

    /**
     * CardViewModel reads only from the CommunicationViewModel source.
     */
    @Provides
    fun provideCommunicationBannerViewModel(
        application: Application,
        communicationDataProvider: CommunicationViewModel
    ): ViewModel =
        CardViewModel(application, communicationDataProvider)

    /**
     * The navigator comes before the station source in MeltarioStationMainViewModel's
     * constructor.
     */
    @Provides
    fun provideMeltarioNavigationViewModel(
        application: Application,
        navigator: MainNavigator,
        meltarioStationDataProvider: MeltarioStationProvider
    ): ViewModel = MeltarioStationMainViewModel(application, navigator, meltarioStationDataProvider)

    /**
     * MeltarioStationViewModel is built from the station source alone.
     */
    @Provides
    fun provideMeltarioBookingViewModel(
        application: Application,
        meltarioStationDataProvider: MeltarioStationProvider
    ): ViewModel =
        MeltarioStationViewModel(application, meltarioStationDataProvider)

    /**
     * MeltarioBookingViewModel takes location without the link check.
     */
    @Provides
    fun provideMeltarioLocationViewModel(
        application: Application,
        meltarioStationDataProvider: MeltarioStationProvider,
        locationProvider: LocationUseCase,
        analytics: AnalyticsTracker
    ): ViewModel =
        MeltarioBookingViewModel(
            application,
            meltarioStationDataProvider,
            locationProvider,
            analytics
        )

    /**
     * MeltarioStationBookingViewModel needs only the station source.
     */
    @Provides
    fun provideMeltarioPricingViewModel(
        application: Application,
        meltarioStationDataProvider: MeltarioStationProvider
    ): ViewModel =
        MeltarioStationBookingViewModel(application, meltarioStationDataProvider)

    /**
     * MeltarioStationBookingViewModel2 takes the link check but no location source.
     */
    @Provides
    fun provideMeltarioFleetViewModel(
        application: Application,
        meltarioStationDataProvider: MeltarioStationProvider,
        meltarioDataProvider: IsMeltarioLinkedUseCase,
        analytics: AnalyticsTracker
    ): ViewModel =
        MeltarioStationBookingViewModel2(
            application,
            meltarioStationDataProvider,
            meltarioDataProvider,
            analytics
        )

    /**
     * MeltarioMapViewModel takes the same four sources as StationBookingViewModel, in the same
     * order.
     */
    @Provides
    fun provideMeltarioMapViewModel(
        application: Application,
        meltarioStationDataProvider: MeltarioStationProvider,
        meltarioDataProvider: IsMeltarioLinkedUseCase,
        locationProvider: LocationUseCase,
        analytics: AnalyticsTracker
    ): ViewModel =
        MeltarioMapViewModel(
            application,
            meltarioStationDataProvider,
            meltarioDataProvider,
            locationProvider,
            analytics
        )

    /**
     * ContactUsViewModel is built from ConfigRepository alone.
     */
    @Provides
    fun provideAppConfigViewModel(
        application: Application,
        configRepository: ConfigRepository
    ): ViewModel =
        ContactUsViewModel(application, configRepository)

    /**
     * CreateAccountViewModel takes the session source first and then the validator, so the call
     * swaps the order in which this method declares them.
     */
    @Provides
    fun provideFormViewModel(
        application: Application,
        formValidationHelper: FormValidator,
        profileDataProvider: SessionManager
    ): ViewModel =
        CreateAccountViewModel(application, profileDataProvider, formValidationHelper)

    /**
     * AlertViewModel is the only consumer of ChronoApi and ViewModelHolder in this module. It also
     * receives FavoritesManager last.
     */
    @Provides
    fun provideChronoApiViewModel(
        application: Application,
        chronoApi: ChronoApi,
        messageManager: ViewModelHolder,
        favoriteDataProvider: FavoritesManager
    ): ViewModel =
        AlertViewModel(application, chronoApi, messageManager, favoriteDataProvider)

    /**
     * DeleteAccountViewModel works from the session source only.
     */
    @Provides
    fun provideProfileSummaryViewModel(
        application: Application,
        profileDataProvider: SessionManager
    ): ViewModel =
        DeleteAccountViewModel(application, profileDataProvider)

    /**
     * FavoriteAddressViewModel receives the bookmarks source and analytics, in parameter order.
     */
    @Provides
    fun provideBookmarkSyncViewModel(
        application: Application,
        bookmarkDataProvider: BookmarksViewModel,
        analytics: AnalyticsTracker
    ): ViewModel =
        FavoriteAddressViewModel(application, bookmarkDataProvider, analytics)

    /**
     * BookingViewModel takes the FavoritesViewModel source, the FavoritesManager and
     * BookingUseCase2, passed in parameter order after the Application.
     */
    @Provides
    fun provideLineupFavoriteViewModel(
        application: Application,
        lineupDataProvider: FavoritesViewModel,
        favoriteDataProvider: FavoritesManager,
        bookingUseCase: BookingUseCase2
    ): ViewModel =
        BookingViewModel(application, lineupDataProvider, favoriteDataProvider, bookingUseCase)

    /**
     * NewsFeedViewModel is the only consumer of FeedRepository here. It combines it with transit
     * data and analytics.
     */
    @Provides
    fun provideFeedViewModel(
        application: Application,
        feedRepository: FeedRepository,
        dataService: TransitRepository,
        analytics: AnalyticsTracker
    ): ViewModel =
        NewsFeedViewModel(application, feedRepository, dataService, analytics)

    /**
     * FlexViewModel pairs the flex source with CountdownState, the same countdown input that
     * BixiBookingViewModel receives.
     */
    @Provides
    fun provideFlexCountdownViewModel(
        application: Application,
        flexDataProvider: LocationFlexProvider,
        countDown: CountdownState
    ): ViewModel =
        FlexViewModel(application, flexDataProvider, countDown)

    /**
     * TordeZaDetailViewModel takes the flex source in place of the station source, then the same
     * link check, location and analytics.
     */
    @Provides
    fun provideFlexMeltarioViewModel(
        application: Application,
        flexDataProvider: LocationFlexProvider,
        meltarioDataProvider: IsMeltarioLinkedUseCase,
        locationProvider: LocationUseCase,
        analytics: AnalyticsTracker
    ): ViewModel =
        TordeZaDetailViewModel(
            application,
            flexDataProvider,
            meltarioDataProvider,
            locationProvider,
            analytics
        )
}
