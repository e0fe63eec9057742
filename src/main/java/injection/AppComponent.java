/*
 * Builds the application's object graph by hand, chaining factory objects so that each binding
 * receives the bindings built before it. The constructor first creates 73 injector providers. It
 * then assigns storage, configuration, network, session, user, analytics, location, search and
 * feature bindings in dependency order, and initializeRemainingBindings finishes the non-final
 * fields. Bindings passed through dagger.internal.DoubleCheck.provider hand out one cached
 * instance for the component's lifetime, while bare factories add no caching here.
 * activityInjectors maps Android classes to their injector providers, navigator wraps that map in
 * a dagger.android.DispatchingAndroidInjector, and createSessionManager builds an Analytics from
 * the cached storage manager.
 */
package injection;

import analytics.Analytics;
import analytics.AnalyticsProvider;
import obnevio.CardAlertFragment;
import obnevio.MessageAlertFragment;
import ui.bottomsheet.BottomSheetActionDialogFragment;
import app.cardinfo.CardInfoFragment;
import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver;
import core.CoreModule;
import core.CoreProviderFactory;
import core.CoreValueFactory;
import core.TripleDependencyFactory;
import data.ContentModule;
import data.DaoFactory;
import data.DaoModule;
import data.OctupleDependencyFactory;
import data.PairDependencyFactory;
import data.PersistenceFactory;
import data.PersistenceModule;
import data.PersistenceValueFactory;
import data.QuadDependencyFactory;
import data.QuintDependencyFactory;
import data.RepositoryFactory;
import data.RepositoryModule;
import data.SingleDependencyFactory;
import data.UseCaseFactory;
import data.UseCaseModule;
import app.dialog.GenericDialogFragment;
import dialogs.DialogStateFactory;
import error.dialog.ErrorDialogFragment;
import adapter.FavoritesFragment;
import lorsatia.LorsaTiaFragment;
import format.FormatterFactory;
import interactor.InteractorFactory;
import intents.IntentBuilder;
import intents.IntentBuilders;
import location.LocationSettingsFactory;
import lookup.LookupFactory;
import nearby.NearByTypesFragment;
import nearby.NearbyFilterFactory;
import places.PlaceMapper;
import places.PlaceMappers;
import ui.plate.PlateNumberFragment;
import remote.RemoteConfigFactory;
import remote.RemoteFactory;
import remote.RemoteModule;
import remote.TripPlanningModule;
import repository.DefaultValueFactories;
import repository.DefaultValueFactory;
import repository.PairRepositoryFactory;
import repository.TimeProviderFactory;
import repository.TripleRepositoryFactory;
import repository.VehicleCacheFactory;
import app.review.ReviewContactSheet;
import app.review.ReviewLikeAppSheet;
import scheduler.SchedulerModule;
import serialization.JsonFactory;
import source.SourceFactory;
import state.StateFactory;
import stopinfo.StopInfoFragment;
import storage.StorageManager;
import tracking.TrackingFactory;
import tracking.TrackingModule;
import tracking.TrackingServiceFactory;
import app.traffic.TrafficInfoDialog;
import app.transporttypes.TransportTypesFragment;
import app.tutorial2.NavigationTutorialFragment;
import app.tutorial2.TutorialDialogFragment;
import usecase.QuadUseCaseFactory;
import usecase.QuintUseCaseFactory;
import usecase.SimpleUseCaseFactory;

import javax.inject.Provider;

import quebec.artm.chrono.firebase.ChronoMessagingService;
import quebec.artm.chrono.receiver.NotificationReceiver;
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity;
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity;
import quebec.artm.chrono.ui.EmptyNavBarFragment;
import quebec.artm.chrono.ui.account.AccountActivity;
import quebec.artm.chrono.ui.account.create.CreateAccountFragment;
import quebec.artm.chrono.ui.account.delete.DeleteAccountFragment;
import quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment;
import quebec.artm.chrono.ui.account.login.LoginFragment;
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment;
import quebec.artm.chrono.ui.account.update.UpdateAccountFragment;
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity;
import quebec.artm.chrono.ui.alert.CreateAlertDialog;
import quebec.artm.chrono.ui.bookmark.create.BookmarkActivity;
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity;
import quebec.artm.chrono.ui.bookmark.list.BookmarkListFragment;
import quebec.artm.chrono.ui.meltario.flex.detail.TordeZaFragment;
import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment;
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment;
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment;
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment;
import quebec.artm.chrono.ui.meltario.station.accessories.CarAccessoriesActivity;
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment;
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment;
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment;
import quebec.artm.chrono.ui.meltario.station.characteristics.MeltarioVehicleCharacteristicsActivity;
import quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment;
import quebec.artm.chrono.ui.contactus.ContactUsActivity;
import quebec.artm.chrono.ui.feed.FeedActivity;
import quebec.artm.chrono.ui.help.HelpActivity;
import quebec.artm.chrono.ui.main.MainActivity;
import quebec.artm.chrono.ui.main.MainFragment;
import quebec.artm.chrono.ui.main.MainNavBarFragment;
import quebec.artm.chrono.ui.map.genericmap.MapFragment;
import quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment;
import quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment;
import quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment;
import quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment;
import quebec.artm.chrono.ui.planner.toolbar.PlannerToolbarFragment;
import quebec.artm.chrono.ui.route.RouteFragment;
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity;
import quebec.artm.chrono.ui.salepoints.list.SalePointsFragment;
import quebec.artm.chrono.ui.search.GenericSearchBarActivity;
import quebec.artm.chrono.ui.search.SearchFullscreenFragment;
import quebec.artm.chrono.ui.search.SearchIdleFragment;
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment;
import quebec.artm.chrono.ui.settings.SettingActivity;
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment;
import quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment;
import quebec.artm.chrono.ui.dralarix.booking.BookingFragment;
import quebec.artm.chrono.ui.dralarix.detail.DralaRixDetailFragment;
import quebec.artm.chrono.ui.webview.WebViewActivity;
import quebec.artm.chrono.widget.ChronoWidgetProvider;
import quebec.artm.chrono.widget.WidgetService;

/**
 * Application dependency graph: wires the bindings and builds the map of Android injectors.
 */
public final class AppComponent {
  /**
   * Fields from here through deleteReasonViewModelFactory are not final because
   * initializeRemainingBindings assigns them, not the constructor body; Java lets final instance
   * fields be assigned only in a constructor or initializer. They stay null until the
   * constructor's last statement runs, so anything that reads them before that point sees null.
   */
  public PairRepositoryFactory messageRemoteSource;
  public Provider workManagerProvider;
  public Provider messageDaoProvider;
  public Provider notificationChannelProvider;
  public Provider messageUseCaseProvider;
  public Provider widgetDataProvider;
  public BinaryViewModelFactory messageAlertViewModelFactory;
  public Provider widgetPreferencesProvider;
  public QuaternaryViewModelFactory cardAlertViewModelFactory;
  public Provider messagingHandlerProvider;
  public QuaternaryViewModelFactory feedMessagesViewModelFactory;
  public AppModuleFactory ticketingConfigSource;
  public Provider dialogStateProvider;
  public QuadDependencyFactory ticketingRetrofit;
  public TernaryViewModelFactory genericDialogViewModelFactory;
  public PairDependencyFactory ticketingApi;
  public UnaryViewModelFactory stopInfoViewModelFactory;
  public InteractorFactory ticketingStorage;
  public InteractorFactory trafficUseCase;
  public SingleDependencyFactory ticketingRepository;
  public BinaryViewModelFactory trafficInfoViewModelFactory;
  public BinaryViewModelFactory locationViewModelFactory;
  public Provider nearbyFilterProvider;
  public PairRepositoryFactory nearbyRemoteSource;
  public SourceFactory nearbyPreferencesSource;
  public PairRepositoryFactory nearbyRepositoryImpl;
  public Provider nearbyRepositoryProvider;
  public QuadUseCaseFactory nearbyUseCase;
  public SourceFactory dralaRixRemoteSource;
  public Provider vehicleCacheProvider;
  public Provider dralaRixRepositoryImplProvider;
  public Provider dralaRixRepositoryProvider;
  public PairRepositoryFactory dralaRixUseCase;
  public QuaternaryViewModelFactory nearbyViewModelFactory;
  public Provider flexDaoProvider;
  public SourceFactory flexLocalSource;
  public SourceFactory flexRemoteSource;
  public Provider flexRepositoryImplProvider;
  public RepositoryFactory flexRepository;
  public Provider flexUseCaseProvider;
  public SenaryViewModelFactory flexCarsNearbyViewModelFactory;
  public QuaternaryViewModelFactory tordeZaViewModelFactory;
  public TernaryViewModelFactory bookingViewModelFactory;
  public BinaryViewModelFactory vehicleDetailViewModelFactory;
  public BinaryViewModelFactory evdaFenViewModelFactory;
  public PairRepositoryFactory carSharingAccountSource;
  public QuinaryViewModelFactory stationMainViewModelFactory;
  public TernaryViewModelFactory stationBookingViewModelFactory;
  public QuinaryViewModelFactory stationBookingsViewModelFactory;
  public TernaryViewModelFactory stationBookingDetailViewModelFactory;
  public QuinaryViewModelFactory stationBookingUpdateViewModelFactory;
  public QuaternaryViewModelFactory availableVehiclesViewModelFactory;
  public QuaternaryViewModelFactory stationVehicleDetailViewModelFactory;
  public BinaryViewModelFactory lorsaTiaViewModelFactory;
  public QuinaryViewModelFactory loginViewModelFactory;
  public BinaryViewModelFactory passwordRecoveryViewModelFactory;
  public TernaryViewModelFactory createAccountViewModelFactory;
  public BinaryViewModelFactory updateAccountViewModelFactory;
  public BinaryViewModelFactory deleteAccountViewModelFactory;
  public SimpleUseCaseFactory plateNumberSource;
  public RepositoryFactory cardRepository;
  public UnaryViewModelFactory plateNumberViewModelFactory;
  public QuaternaryViewModelFactory cardInfoViewModelFactory;
  public UnaryViewModelFactory deleteReasonViewModelFactory;
  /**
   * This is a field initializer, so it already refers to this component before the constructor
   * body starts; it is the same object as this, not a copy.
   */
  public final AppComponent self = this;
  /**
   * Only these five modules are kept as fields. The other modules passed to the constructor are
   * reachable afterwards only through the factories built from them. createSessionManager reads
   * schedulerModule, so that field has to be set before it is called.
   */
  public final AppModule appModule;
  public final CoreModule coreModule;
  public final RepositoryModule repositoryModule;
  public final RemoteModule remoteModule;
  public final SchedulerModule schedulerModule;
  /**
   * Injector providers come in three classes, and each int is unique within its class but repeats
   * across classes. PrimaryInjectorProvider and SecondaryInjectorProvider each use 0 through 29
   * once, and TertiaryInjectorProvider uses 0 through 12, giving 30 + 30 + 13 = 73 providers, the
   * size activityInjectors expects. For example, 10 is used by mainActivityInjectorProvider,
   * bookmarkListFragmentInjectorProvider and genericSearchBarActivityInjectorProvider, so only
   * class and number together tell them apart.
   */
  public final PrimaryInjectorProvider mainActivityInjectorProvider;
  public final PrimaryInjectorProvider webViewActivityInjectorProvider;
  public final SecondaryInjectorProvider helpActivityInjectorProvider;
  public final SecondaryInjectorProvider settingActivityInjectorProvider;
  public final SecondaryInjectorProvider bookmarkActivityInjectorProvider;
  public final TertiaryInjectorProvider feedActivityInjectorProvider;
  public final TertiaryInjectorProvider genericSearchBarActivityInjectorProvider;
  public final TertiaryInjectorProvider evdaFenActivityInjectorProvider;
  public final TertiaryInjectorProvider contactUsActivityInjectorProvider;
  public final PrimaryInjectorProvider ralriVioDetailActivityInjectorProvider;
  public final PrimaryInjectorProvider carAccessoriesActivityInjectorProvider;
  public final PrimaryInjectorProvider meltarioVehicleCharacteristicsActivityInjectorProvider;
  public final PrimaryInjectorProvider createBookmarkActivityInjectorProvider;
  public final PrimaryInjectorProvider accountActivityInjectorProvider;
  public final PrimaryInjectorProvider dralaRixDetailFragmentInjectorProvider;
  public final PrimaryInjectorProvider bookingFragmentInjectorProvider;
  public final PrimaryInjectorProvider bixiAuthFragmentInjectorProvider;
  public final PrimaryInjectorProvider mainFragmentInjectorProvider;
  public final PrimaryInjectorProvider transportTypesFragmentInjectorProvider;
  public final PrimaryInjectorProvider favoritesFragmentInjectorProvider;
  public final PrimaryInjectorProvider searchRouteFragmentInjectorProvider;
  public final PrimaryInjectorProvider routeFragmentInjectorProvider;
  public final PrimaryInjectorProvider stopScheduleFragmentInjectorProvider;
  public final PrimaryInjectorProvider plannedTripFragmentInjectorProvider;
  public final PrimaryInjectorProvider mainNavBarFragmentInjectorProvider;
  public final PrimaryInjectorProvider emptyNavBarFragmentInjectorProvider;
  public final PrimaryInjectorProvider nearbyRouteFragmentInjectorProvider;
  public final PrimaryInjectorProvider plannerResultSummaryFragmentInjectorProvider;
  public final PrimaryInjectorProvider plannerResultDetailFragmentInjectorProvider;
  public final PrimaryInjectorProvider tutorialDialogFragmentInjectorProvider;
  public final PrimaryInjectorProvider createAlertDialogInjectorProvider;
  public final PrimaryInjectorProvider reviewLikeAppSheetInjectorProvider;
  public final PrimaryInjectorProvider reviewContactSheetInjectorProvider;
  public final PrimaryInjectorProvider cardInfoFragmentInjectorProvider;
  public final PrimaryInjectorProvider cardAlertFragmentInjectorProvider;
  public final PrimaryInjectorProvider messageAlertFragmentInjectorProvider;
  public final PrimaryInjectorProvider navigationTutorialFragmentInjectorProvider;
  public final SecondaryInjectorProvider genericDialogFragmentInjectorProvider;
  public final SecondaryInjectorProvider searchFullscreenFragmentInjectorProvider;
  public final SecondaryInjectorProvider stopInfoFragmentInjectorProvider;
  public final SecondaryInjectorProvider errorDialogFragmentInjectorProvider;
  public final SecondaryInjectorProvider trafficInfoDialogInjectorProvider;
  public final SecondaryInjectorProvider searchIdleFragmentInjectorProvider;
  public final SecondaryInjectorProvider plannerToolbarFragmentInjectorProvider;
  public final SecondaryInjectorProvider mapFragmentInjectorProvider;
  public final SecondaryInjectorProvider nearByTypesFragmentInjectorProvider;
  public final SecondaryInjectorProvider bookmarkListFragmentInjectorProvider;
  public final SecondaryInjectorProvider salePointsFragmentInjectorProvider;
  public final SecondaryInjectorProvider tordeZaFragmentInjectorProvider;
  public final SecondaryInjectorProvider flexCarsNearbyFragmentInjectorProvider;
  public final SecondaryInjectorProvider meltarioStationMainFragmentInjectorProvider;
  public final SecondaryInjectorProvider meltarioStationBookingFragmentInjectorProvider;
  public final SecondaryInjectorProvider meltarioStationBookingsFragmentInjectorProvider;
  public final SecondaryInjectorProvider meltarioStationBookingDetailFragmentInjectorProvider;
  public final SecondaryInjectorProvider meltarioStationBookingUpdateFragmentInjectorProvider;
  public final SecondaryInjectorProvider meltarioStationAvailableVehiclesFragmentInjectorProvider;
  public final SecondaryInjectorProvider meltarioStationVehicleDetailFragmentInjectorProvider;
  public final SecondaryInjectorProvider lorsaTiaFragmentInjectorProvider;
  public final SecondaryInjectorProvider bottomSheetActionDialogFragmentInjectorProvider;
  public final SecondaryInjectorProvider loginFragmentInjectorProvider;
  public final SecondaryInjectorProvider passwordRecoveryFragmentInjectorProvider;
  public final SecondaryInjectorProvider createAccountFragmentInjectorProvider;
  public final SecondaryInjectorProvider updateAccountFragmentInjectorProvider;
  public final SecondaryInjectorProvider deleteAccountFragmentInjectorProvider;
  public final TertiaryInjectorProvider deleteReasonAccountFragmentInjectorProvider;
  public final TertiaryInjectorProvider plateNumberFragmentInjectorProvider;
  public final TertiaryInjectorProvider connectivityReceiverInjectorProvider;
  public final TertiaryInjectorProvider chronoMessagingServiceInjectorProvider;
  public final TertiaryInjectorProvider notificationReceiverInjectorProvider;
  public final TertiaryInjectorProvider chronoWidgetProviderInjectorProvider;
  public final TertiaryInjectorProvider widgetServiceInjectorProvider;
  public final TertiaryInjectorProvider transitFareActivityInjectorProvider;
  public final TertiaryInjectorProvider opusActivityInjectorProvider;
  /**
   * contextProvider is the first binding the constructor builds after the injector providers. It
   * feeds preferences, configuration, connectivity, location, analytics, tracking and the search
   * geocoder, so it must be assigned before all of them.
   */
  public final Provider contextProvider;
  public final Provider preferencesProvider;
  public final AppModuleFactory applicationProvider;
  public final Provider databaseProvider;
  public final Provider ioDispatcherProvider;
  public final Provider databaseHelperProvider;
  public final SimpleUseCaseFactory databaseAccess;
  public final Provider dataStoreProvider;
  public final Provider localStorageProvider;
  public final Provider storageManagerProvider;
  public final Provider sessionStateProvider;
  public final Provider configProvider;
  public final RepositoryFactory configRepository;
  public final RepositoryFactory configDataRepository;
  public final PairRepositoryFactory configLoader;
  public final RemoteFactory baseUrlSource;
  public final Provider baseUrlProvider;
  public final Provider jsonProvider;
  public final PersistenceFactory jsonConverter;
  public final Provider httpCacheProvider;
  /**
   * This single unwrapped factory goes to every network stack here. retrofitProvider,
   * baseHttpClientProvider, apiRetrofitProvider, contentRetrofitProvider, plannerRetrofitProvider,
   * searchRetrofitProvider and ticketingRetrofit all receive this same object.
   */
  public final PairDependencyFactory httpClient;
  /**
   * This stack is the only one given jsonConverter, and it gets none of the interceptors.
   * configRemoteSource uses it, which keeps configuration loading apart from the feature-flag and
   * endpoint interceptors, since those are themselves built from configuration.
   */
  public final Provider retrofitProvider;
  public final PairRepositoryFactory configRemoteSource;
  public final Provider timeProvider;
  public final SourceFactory localeMapper;
  public final Provider configUseCaseProvider;
  public final Provider featureFlagProvider;
  public final Provider featureFlagUseCaseProvider;
  public final PersistenceFactory featureFlagInterceptor;
  public final Provider loggingInterceptorProvider;
  public final Provider endpointProvider;
  public final Provider endpointUseCaseProvider;
  public final PersistenceFactory endpointInterceptor;
  public final PersistenceValueFactory userAgentInterceptor;
  public final Provider baseHttpClientProvider;
  public final PairRepositoryFactory loggingHttpClient;
  public final RepositoryFactory connectivityRepository;
  public final RepositoryFactory connectivityStatus;
  public final Provider connectivityProvider;
  public final QuadUseCaseFactory sessionUseCase;
  public final Provider sessionRepositoryProvider;
  public final Provider tokenProvider;
  public final Provider tokenRefresherProvider;
  public final PersistenceFactory authenticator;
  public final Provider authTokenProvider;
  public final PairRepositoryFactory authHeaderSource;
  public final PersistenceFactory authInterceptor;
  /**
   * The remote sources for users, alerts, location, network data, favorites, cards, trips,
   * reviews, vehicles, messages, traffic, nearby, dralaRix and flex are built on this stack. Each
   * of them therefore also depends on the session and configuration chains that feed its
   * interceptors.
   */
  public final Provider apiRetrofitProvider;
  public final Provider responseCacheProvider;
  public final CoreProviderFactory networkStateSource;
  public final SimpleUseCaseFactory networkStateUseCase;
  public final TripleRepositoryFactory cachedApiClient;
  public final SourceFactory cachedApiSource;
  public final Provider trackingUseCaseProvider;
  public final PairRepositoryFactory userRemoteSource;
  public final Provider roomDatabaseProvider;
  public final Provider userDaoProvider;
  public final SourceFactory userLocalSource;
  public final PairRepositoryFactory userRepositoryImpl;
  public final RepositoryFactory userRepository;
  public final Provider userManagerProvider;
  public final Provider eventTrackerProvider;
  public final Provider analyticsClientProvider;
  public final Provider analyticsLoggerProvider;
  public final Provider screenTrackerProvider;
  public final Provider screenViewTrackerProvider;
  public final TripleRepositoryFactory userPropertiesTracker;
  public final TripleDependencyFactory sessionTracker;
  public final PairRepositoryFactory searchEventTracker;
  public final SimpleUseCaseFactory routeEventTracker;
  public final SimpleUseCaseFactory stopEventTracker;
  public final SimpleUseCaseFactory tripEventTracker;
  public final SimpleUseCaseFactory mapEventTracker;
  public final PairRepositoryFactory plannerEventTracker;
  public final InteractorFactory bookmarkEventTracker;
  public final SimpleUseCaseFactory accountEventTracker;
  public final SimpleUseCaseFactory bookingEventTracker;
  public final SimpleUseCaseFactory dralaRixEventTracker;
  public final SimpleUseCaseFactory carSharingEventTracker;
  public final SimpleUseCaseFactory ticketingEventTracker;
  public final SimpleUseCaseFactory notificationEventTracker;
  public final SimpleUseCaseFactory settingsEventTracker;
  public final SimpleUseCaseFactory feedEventTracker;
  public final Provider analyticsServiceProvider;
  public final AppModuleDependencyFactory packageInfoSource;
  public final QuadUseCaseFactory appInfoUseCase;
  public final AppModuleDependencyFactory appInfo;
  public final AppModuleDependencyFactory notificationManagerSource;
  public final QuintUseCaseFactory notificationHelper;
  public final Provider appStateProvider;
  public final Provider locationSettingsProvider;
  public final Provider locationClientProvider;
  public final Provider contentRetrofitProvider;
  public final Provider contentApiProvider;
  public final Provider featurePreferencesProvider;
  public final Provider deviceInfoProvider;
  public final SourceFactory alertRemoteSource;
  public final Provider alertDaoProvider;
  public final SourceFactory alertLocalSource;
  public final PairRepositoryFactory alertRepositoryImpl;
  public final RepositoryFactory alertRepository;
  public final PairRepositoryFactory networkRemoteSource;
  public final QuintUseCaseFactory networkUseCase;
  public final Provider networkDataProvider;
  public final Provider transitNetworkProvider;
  public final SourceFactory locationRemoteSource;
  public final Provider fusedLocationProvider;
  public final Provider locationUpdatesProvider;
  public final SourceFactory locationLocalSource;
  public final TripleRepositoryFactory locationRepositoryImpl;
  public final Provider locationRepositoryProvider;
  public final Provider locationPermissionProvider;
  public final Provider alertUseCaseProvider;
  /**
   * This field is typed OctupleDependencyFactory, the same class used inside apiRetrofitProvider,
   * but it is built with viewModelModule instead of persistenceModule.
   */
  public final OctupleDependencyFactory mainViewModelFactory;
  public final Provider plannerRetrofitProvider;
  public final Provider plannerRemoteSourceProvider;
  public final Provider plannerUseCaseProvider;
  public final TernaryViewModelFactory plannerViewModelFactory;
  public final Provider searchRetrofitProvider;
  public final Provider searchRepositoryImplProvider;
  public final Provider searchRepositoryProvider;
  public final Provider searchUseCaseProvider;
  public final CoreProviderFactory recentSearchStore;
  public final SimpleUseCaseFactory recentSearchSource;
  public final RemoteFactory recentSearchRepository;
  public final PairRepositoryFactory autocompleteSource;
  public final RemoteFactory autocompleteRepository;
  public final RemoteConfigFactory autocompleteConfig;
  public final PairRepositoryFactory autocompleteUseCase;
  public final Provider autocompleteProvider;
  public final FormatterFactory distanceFormatter;
  public final TripleRepositoryFactory placeSearchUseCase;
  public final AppModuleDependencyFactory placeSearch;
  public final Provider dateTimeProvider;
  public final SeptenaryViewModelFactory searchViewModelFactory;
  public final SeptenaryViewModelFactory searchFullscreenViewModelFactory;
  public final InteractorFactory analyticsUseCase;
  public final Provider homeStateProvider;
  public final QuaternaryViewModelFactory homeViewModelFactory;
  public final QuaternaryViewModelFactory homeSearchViewModelFactory;
  public final SourceFactory favoriteRemoteSource;
  public final Provider favoriteDaoProvider;
  public final SourceFactory favoriteLocalSource;
  public final PairRepositoryFactory favoriteRepositoryImpl;
  public final RepositoryFactory favoriteRepository;
  public final Provider favoriteUseCaseProvider;
  public final TernaryViewModelFactory favoritesViewModelFactory;
  public final TernaryViewModelFactory bookmarkListViewModelFactory;
  public final Provider screenNameProvider;
  public final SenaryViewModelFactory settingsViewModelFactory;
  public final AppModuleDependencyFactory alarmManagerSource;
  public final InteractorFactory reminderScheduler;
  public final InteractorFactory reminderCanceller;
  public final SimpleUseCaseFactory locationSettingsUseCase;
  public final CoreProviderFactory locationSettingsSource;
  public final SimpleUseCaseFactory locationSettingsChecker;
  public final DenaryViewModelFactory routeViewModelFactory;
  public final Provider resourceProvider;
  public final QuaternaryViewModelFactory stopScheduleViewModelFactory;
  public final BinaryViewModelFactory networkViewModelFactory;
  public final SourceFactory feedRemoteSource;
  public final SourceFactory feedMapper;
  public final QuinaryViewModelFactory feedViewModelFactory;
  public final QuinaryViewModelFactory contentViewModelFactory;
  public final QuaternaryViewModelFactory transportTypesViewModelFactory;
  public final TernaryViewModelFactory linesViewModelFactory;
  public final TernaryViewModelFactory stopsViewModelFactory;
  public final TernaryViewModelFactory mapViewModelFactory;
  public final Provider tutorialStateProvider;
  public final SenaryViewModelFactory navBarViewModelFactory;
  public final SeptenaryViewModelFactory contactViewModelFactory;
  public final QuaternaryViewModelFactory alertViewModelFactory;
  public final SimpleUseCaseFactory recentSearchUseCase;
  public final CoreProviderFactory recentSearchStoreSource;
  public final InteractorFactory recentSearchInteractor;
  public final PairRepositoryFactory vehicleRemoteSource;
  public final SourceFactory vehicleMapper;
  public final RepositoryFactory vehicleRepository;
  public final LookupFactory vehicleLookup;
  public final TernaryViewModelFactory dralaRixViewModelFactory;
  public final UnaryViewModelFactory emptyNavBarViewModelFactory;
  public final Provider ralriVioDaoProvider;
  public final SourceFactory ralriVioMapper;
  public final RepositoryFactory ralriVioRepository;
  public final QuinaryViewModelFactory salePointsViewModelFactory;
  public final BinaryViewModelFactory tutorialViewModelFactory;
  public final PairRepositoryFactory tripRemoteSource;
  public final SimpleUseCaseFactory tripMapper;
  public final RepositoryFactory tripRepository;
  public final Provider tripDaoProvider;
  public final SourceFactory tripLocalMapper;
  public final RepositoryFactory tripLocalRepository;
  public final Provider tripHistoryProvider;
  public final Provider plannedTripProvider;
  public final BinaryViewModelFactory plannedTripViewModelFactory;
  public final SourceFactory reviewRemoteSource;
  public final SourceFactory reviewMapper;
  public final RepositoryFactory reviewRepository;
  public final Provider reviewUseCaseProvider;
  public final QuinaryViewModelFactory reviewViewModelFactory;
  public final TernaryViewModelFactory reviewContactViewModelFactory;
  public final TernaryViewModelFactory favoriteEditViewModelFactory;
  public final SourceFactory cardRemoteSource;
  public final Provider cardDaoProvider;
  public final SourceFactory cardLocalSource;

  /**
   * Builds every binding in one pass. Each factory receives only fields or locals assigned above
   * it, so moving a line above a binding it uses would pass null into that factory. The injector
   * providers come first, then the storage, configuration, network, session, user, analytics,
   * location, search and feature chains. The last step hands the rest to
   * initializeRemainingBindings, after which every field is set.
   */
  public AppComponent(AppModule appModule, ViewModelModule viewModelModule, CoreModule coreModule,
      PersistenceModule persistenceModule, DaoModule daoModule, TrackingModule trackingModule,
      ContentModule contentModule, UseCaseModule useCaseModule, RepositoryModule repositoryModule,
      RemoteModule remoteModule, TripPlanningModule tripPlanningModule, SchedulerModule schedulerModule) {
    this.appModule = appModule;
    this.coreModule = coreModule;
    this.repositoryModule = repositoryModule;
    this.remoteModule = remoteModule;
    this.schedulerModule = schedulerModule;
    // Each injector provider receives this while most bindings are still unassigned. A read of
    // component fields through such a provider before the constructor returns would see null for
    // every binding not yet built; storing the reference is all that happens here.
    mainActivityInjectorProvider = new PrimaryInjectorProvider(this, 10);
    webViewActivityInjectorProvider = new PrimaryInjectorProvider(this, 21);
    helpActivityInjectorProvider = new SecondaryInjectorProvider(this, 2);
    settingActivityInjectorProvider = new SecondaryInjectorProvider(this, 13);
    bookmarkActivityInjectorProvider = new SecondaryInjectorProvider(this, 24);
    feedActivityInjectorProvider = new TertiaryInjectorProvider(this, 5);
    genericSearchBarActivityInjectorProvider = new TertiaryInjectorProvider(this, 10);
    evdaFenActivityInjectorProvider = new TertiaryInjectorProvider(this, 11);
    contactUsActivityInjectorProvider = new TertiaryInjectorProvider(this, 12);
    ralriVioDetailActivityInjectorProvider = new PrimaryInjectorProvider(this, 0);
    carAccessoriesActivityInjectorProvider = new PrimaryInjectorProvider(this, 1);
    meltarioVehicleCharacteristicsActivityInjectorProvider = new PrimaryInjectorProvider(this, 2);
    createBookmarkActivityInjectorProvider = new PrimaryInjectorProvider(this, 3);
    accountActivityInjectorProvider = new PrimaryInjectorProvider(this, 4);
    dralaRixDetailFragmentInjectorProvider = new PrimaryInjectorProvider(this, 5);
    bookingFragmentInjectorProvider = new PrimaryInjectorProvider(this, 6);
    bixiAuthFragmentInjectorProvider = new PrimaryInjectorProvider(this, 7);
    mainFragmentInjectorProvider = new PrimaryInjectorProvider(this, 8);
    transportTypesFragmentInjectorProvider = new PrimaryInjectorProvider(this, 9);
    favoritesFragmentInjectorProvider = new PrimaryInjectorProvider(this, 11);
    searchRouteFragmentInjectorProvider = new PrimaryInjectorProvider(this, 12);
    routeFragmentInjectorProvider = new PrimaryInjectorProvider(this, 13);
    stopScheduleFragmentInjectorProvider = new PrimaryInjectorProvider(this, 14);
    plannedTripFragmentInjectorProvider = new PrimaryInjectorProvider(this, 15);
    mainNavBarFragmentInjectorProvider = new PrimaryInjectorProvider(this, 16);
    emptyNavBarFragmentInjectorProvider = new PrimaryInjectorProvider(this, 17);
    nearbyRouteFragmentInjectorProvider = new PrimaryInjectorProvider(this, 18);
    plannerResultSummaryFragmentInjectorProvider = new PrimaryInjectorProvider(this, 19);
    plannerResultDetailFragmentInjectorProvider = new PrimaryInjectorProvider(this, 20);
    tutorialDialogFragmentInjectorProvider = new PrimaryInjectorProvider(this, 22);
    createAlertDialogInjectorProvider = new PrimaryInjectorProvider(this, 23);
    reviewLikeAppSheetInjectorProvider = new PrimaryInjectorProvider(this, 24);
    reviewContactSheetInjectorProvider = new PrimaryInjectorProvider(this, 25);
    cardInfoFragmentInjectorProvider = new PrimaryInjectorProvider(this, 26);
    cardAlertFragmentInjectorProvider = new PrimaryInjectorProvider(this, 27);
    messageAlertFragmentInjectorProvider = new PrimaryInjectorProvider(this, 28);
    navigationTutorialFragmentInjectorProvider = new PrimaryInjectorProvider(this, 29);
    genericDialogFragmentInjectorProvider = new SecondaryInjectorProvider(this, 0);
    searchFullscreenFragmentInjectorProvider = new SecondaryInjectorProvider(this, 1);
    stopInfoFragmentInjectorProvider = new SecondaryInjectorProvider(this, 3);
    errorDialogFragmentInjectorProvider = new SecondaryInjectorProvider(this, 4);
    trafficInfoDialogInjectorProvider = new SecondaryInjectorProvider(this, 5);
    searchIdleFragmentInjectorProvider = new SecondaryInjectorProvider(this, 6);
    plannerToolbarFragmentInjectorProvider = new SecondaryInjectorProvider(this, 7);
    mapFragmentInjectorProvider = new SecondaryInjectorProvider(this, 8);
    nearByTypesFragmentInjectorProvider = new SecondaryInjectorProvider(this, 9);
    bookmarkListFragmentInjectorProvider = new SecondaryInjectorProvider(this, 10);
    salePointsFragmentInjectorProvider = new SecondaryInjectorProvider(this, 11);
    tordeZaFragmentInjectorProvider = new SecondaryInjectorProvider(this, 12);
    flexCarsNearbyFragmentInjectorProvider = new SecondaryInjectorProvider(this, 14);
    meltarioStationMainFragmentInjectorProvider = new SecondaryInjectorProvider(this, 15);
    meltarioStationBookingFragmentInjectorProvider = new SecondaryInjectorProvider(this, 16);
    meltarioStationBookingsFragmentInjectorProvider = new SecondaryInjectorProvider(this, 17);
    meltarioStationBookingDetailFragmentInjectorProvider = new SecondaryInjectorProvider(this, 18);
    meltarioStationBookingUpdateFragmentInjectorProvider = new SecondaryInjectorProvider(this, 19);
    meltarioStationAvailableVehiclesFragmentInjectorProvider = new SecondaryInjectorProvider(this, 20);
    meltarioStationVehicleDetailFragmentInjectorProvider = new SecondaryInjectorProvider(this, 21);
    lorsaTiaFragmentInjectorProvider = new SecondaryInjectorProvider(this, 22);
    bottomSheetActionDialogFragmentInjectorProvider = new SecondaryInjectorProvider(this, 23);
    loginFragmentInjectorProvider = new SecondaryInjectorProvider(this, 25);
    passwordRecoveryFragmentInjectorProvider = new SecondaryInjectorProvider(this, 26);
    createAccountFragmentInjectorProvider = new SecondaryInjectorProvider(this, 27);
    updateAccountFragmentInjectorProvider = new SecondaryInjectorProvider(this, 28);
    deleteAccountFragmentInjectorProvider = new SecondaryInjectorProvider(this, 29);
    deleteReasonAccountFragmentInjectorProvider = new TertiaryInjectorProvider(this, 0);
    plateNumberFragmentInjectorProvider = new TertiaryInjectorProvider(this, 1);
    connectivityReceiverInjectorProvider = new TertiaryInjectorProvider(this, 2);
    chronoMessagingServiceInjectorProvider = new TertiaryInjectorProvider(this, 3);
    notificationReceiverInjectorProvider = new TertiaryInjectorProvider(this, 4);
    chronoWidgetProviderInjectorProvider = new TertiaryInjectorProvider(this, 6);
    widgetServiceInjectorProvider = new TertiaryInjectorProvider(this, 7);
    transitFareActivityInjectorProvider = new TertiaryInjectorProvider(this, 8);
    opusActivityInjectorProvider = new TertiaryInjectorProvider(this, 9);
    // Both bindings are cached: the first get() builds the value and later calls return that same
    // instance. preferencesProvider's factory takes contextProvider, which is why contextProvider
    // is assigned first.
    contextProvider = dagger.internal.DoubleCheck.provider(new AppModuleFactory(appModule, 2));
    preferencesProvider = dagger.internal.DoubleCheck.provider(new AppModuleDependencyFactory(appModule, contextProvider, 9));
    // applicationProvider is stored bare, while contextProvider goes through dagger.internal.DoubleCheck.provider. Every
    // result of dagger.internal.DoubleCheck.provider is declared as Provider, and bare factories keep their concrete type.
    // Changing whether a binding passes through dagger.internal.DoubleCheck.provider also changes the declared type of its
    // field.
    applicationProvider = new AppModuleFactory(appModule, 0);
    // databaseProvider and ioDispatcherProvider both take applicationProvider, so they must follow
    // its assignment. ioDispatcherProvider is then reused across storage, configuration, every
    // network stack and the user remote source.
    databaseProvider = dagger.internal.DoubleCheck.provider(new CoreProviderFactory(coreModule, applicationProvider, 8));
    ioDispatcherProvider = dagger.internal.DoubleCheck.provider(new AppModuleDependencyFactory(appModule, applicationProvider, 5));
    // databaseConfig is only a local, so databaseHelperProvider's factory is the only holder of
    // it. The helper itself is cached, while databaseAccess, the wrapper built on top of it, is
    // stored bare and adds no caching.
    CoreValueFactory databaseConfig = new CoreValueFactory(coreModule, 2);
    databaseHelperProvider = dagger.internal.DoubleCheck.provider(new TripleDependencyFactory(coreModule, databaseProvider, ioDispatcherProvider, databaseConfig, 0));
    databaseAccess = new SimpleUseCaseFactory(databaseHelperProvider, 10);
    dataStoreProvider = dagger.internal.DoubleCheck.provider(new CoreProviderFactory(coreModule, applicationProvider, 6));
    SimpleUseCaseFactory dataStoreSource = new SimpleUseCaseFactory(dataStoreProvider, 9);
    // localStorageProvider merges two paths, databaseAccess over the database helper and
    // dataStoreSource over dataStoreProvider, and caches the result. storageRepository then pairs
    // it with a source built on applicationProvider.
    localStorageProvider = dagger.internal.DoubleCheck.provider(new PairDependencyFactory(coreModule, databaseAccess, dataStoreSource, 1));
    SimpleUseCaseFactory applicationSource = new SimpleUseCaseFactory(applicationProvider, 8);
    PairRepositoryFactory storageRepository = new PairRepositoryFactory(localStorageProvider, applicationSource, 20);
    // Both bindings are cached, and sessionStateProvider is built on storageManagerProvider. The
    // first get() on the session state therefore also creates the storage manager and, through it,
    // the database and data store chains. sessionStateProvider is passed to many view-model
    // factories below.
    storageManagerProvider = dagger.internal.DoubleCheck.provider(new AppModuleDependencyFactory(appModule, storageRepository, 0));
    sessionStateProvider = dagger.internal.DoubleCheck.provider(new AppModuleDependencyFactory(appModule, storageManagerProvider, 1));
    // Configuration starts here, where two context-based sources are combined and cached as
    // configProvider. The path then runs configMapper, configRepository, configDataMapper,
    // configDataRepository, configLoader (which adds the IO dispatcher), configRemoteSource,
    // configUseCase and finally the cached configUseCaseProvider.
    CoreProviderFactory configSource = new CoreProviderFactory(coreModule, contextProvider, 4);
    CoreProviderFactory configDefaults = new CoreProviderFactory(coreModule, contextProvider, 2);
    configProvider = dagger.internal.DoubleCheck.provider(new PairRepositoryFactory(configSource, configDefaults, 21));
    SourceFactory configMapper = new SourceFactory(configProvider, 11);
    configRepository = new RepositoryFactory(repositoryModule, configMapper, 10);
    SourceFactory configDataMapper = new SourceFactory(configRepository, 23);
    configDataRepository = new RepositoryFactory(repositoryModule, configDataMapper, 11);
    configLoader = new PairRepositoryFactory(configDataRepository, ioDispatcherProvider, 16);
    // remoteHost feeds baseUrlSource, which is used twice. It is cached as baseUrlProvider for the
    // network stacks, and it is used bare inside authHeaderSource further down.
    RemoteConfigFactory remoteHost = new RemoteConfigFactory(remoteModule, 0);
    baseUrlSource = new RemoteFactory(remoteModule, remoteHost, 4);
    baseUrlProvider = dagger.internal.DoubleCheck.provider(new AppModuleDependencyFactory(appModule, baseUrlSource, 4));
    // JsonFactory.INSTANCE is one shared factory object, wrapped so its value is created once.
    // jsonConverter is its only consumer, and jsonConverter is given only to retrofitProvider.
    jsonProvider = dagger.internal.DoubleCheck.provider(JsonFactory.INSTANCE);
    jsonConverter = new PersistenceFactory(persistenceModule, jsonProvider, 6);
    // httpCacheProvider is cached, so anything that draws the cache through it, httpClient
    // included, gets one instance.
    httpCacheProvider = dagger.internal.DoubleCheck.provider(new PersistenceValueFactory(persistenceModule, 1));
    httpClient = new PairDependencyFactory(persistenceModule, ioDispatcherProvider, httpCacheProvider, 0);
    retrofitProvider = dagger.internal.DoubleCheck.provider(new QuadDependencyFactory(persistenceModule, baseUrlProvider, jsonConverter, ioDispatcherProvider, httpClient, 0));
    // configRemoteSource uses retrofitProvider, not apiRetrofitProvider. apiRetrofitProvider is
    // assigned later and depends on featureFlagInterceptor and endpointInterceptor, both built
    // from configUseCaseProvider, which needs configRemoteSource. Using it here would read a field
    // that is still null and would also close a loop.
    configRemoteSource = new PairRepositoryFactory(configLoader, retrofitProvider, 0);
    // TimeProviderFactory.INSTANCE is cached. configUseCase and networkUseCase both read the
    // resulting timeProvider.
    timeProvider = dagger.internal.DoubleCheck.provider(TimeProviderFactory.INSTANCE);
    // contextProvider is mapped twice through RepositoryFactory and once through SourceFactory to
    // give localeMapper. configUseCase, sessionUseCase and networkUseCase all reuse localeMapper.
    RepositoryFactory localeRepository = new RepositoryFactory(repositoryModule, contextProvider, 0);
    RepositoryFactory localeSettings = new RepositoryFactory(repositoryModule, localeRepository, 1);
    localeMapper = new SourceFactory(localeSettings, 2);
    // configUseCase is a local factory that combines remote config, time, the mapped config
    // repository and the locale. Only its cached wrapper, configUseCaseProvider, is kept.
    QuadUseCaseFactory configUseCase = new QuadUseCaseFactory(configRemoteSource, timeProvider, configRepository, localeMapper, 0);
    configUseCaseProvider = dagger.internal.DoubleCheck.provider(new RepositoryFactory(repositoryModule, configUseCase, 4));
    // featureFlagProvider and endpointProvider are built from the same two inputs,
    // configDataRepository and configUseCaseProvider, and differ only in the trailing number. Each
    // is cached separately and becomes an interceptor through its own use-case wrapper.
    featureFlagProvider = dagger.internal.DoubleCheck.provider(new PairRepositoryFactory(configDataRepository, configUseCaseProvider, 18));
    featureFlagUseCaseProvider = dagger.internal.DoubleCheck.provider(new SimpleUseCaseFactory(featureFlagProvider, 3));
    featureFlagInterceptor = new PersistenceFactory(persistenceModule, featureFlagUseCaseProvider, 3);
    // loggingInterceptorProvider is cached but is not part of baseHttpClientProvider;
    // loggingHttpClient combines the two later.
    loggingInterceptorProvider = dagger.internal.DoubleCheck.provider(new PersistenceFactory(persistenceModule, ioDispatcherProvider, 1));
    endpointProvider = dagger.internal.DoubleCheck.provider(new PairRepositoryFactory(configDataRepository, configUseCaseProvider, 19));
    endpointUseCaseProvider = dagger.internal.DoubleCheck.provider(new SimpleUseCaseFactory(endpointProvider, 2));
    endpointInterceptor = new PersistenceFactory(persistenceModule, endpointUseCaseProvider, 2);
    // userAgentInterceptor needs no other binding, so it is a plain value factory. It is fed to
    // baseHttpClientProvider and apiRetrofitProvider.
    userAgentInterceptor = new PersistenceValueFactory(persistenceModule, 0);
    // baseHttpClientProvider carries the feature-flag, endpoint and user-agent interceptors but
    // nothing for authentication. sessionUseCase is built on it through loggingHttpClient, and it
    // has to stay unauthenticated, because the authenticator and auth interceptor are derived from
    // sessionRepositoryProvider, which is built from sessionUseCase.
    baseHttpClientProvider = dagger.internal.DoubleCheck.provider(new QuintDependencyFactory(persistenceModule, featureFlagInterceptor, endpointInterceptor, ioDispatcherProvider, httpClient, userAgentInterceptor, 0));
    loggingHttpClient = new PairRepositoryFactory(loggingInterceptorProvider, baseHttpClientProvider, 2);
    // Connectivity is derived from the context through two RepositoryFactory steps and cached as
    // connectivityProvider. sessionUseCase, networkUseCase and plannerRemoteSourceProvider read
    // it.
    connectivityRepository = new RepositoryFactory(repositoryModule, contextProvider, 2);
    connectivityStatus = new RepositoryFactory(repositoryModule, connectivityRepository, 3);
    connectivityProvider = dagger.internal.DoubleCheck.provider(new SourceFactory(connectivityStatus, 12));
    // DefaultValueFactories.DEFAULT is a shared constant passed in directly without caching;
    // sessionUseCase is its only consumer.
    DefaultValueFactory defaultValueFactory = DefaultValueFactories.DEFAULT;
    sessionUseCase = new QuadUseCaseFactory(loggingHttpClient, localeMapper, defaultValueFactory, connectivityProvider, 1);
    // sessionRepositoryProvider is the root of authentication and has two branches. In one,
    // tokenProvider and then tokenRefresherProvider become the authenticator. In the other,
    // authTokenProvider combined with baseUrlSource becomes the auth interceptor. Both branches
    // end in apiRetrofitProvider, so a change to the session chain affects every API-backed
    // source; carSharingAccountSource also reads this provider directly.
    sessionRepositoryProvider = dagger.internal.DoubleCheck.provider(new RepositoryFactory(repositoryModule, sessionUseCase, 7));
    tokenProvider = dagger.internal.DoubleCheck.provider(new SimpleUseCaseFactory(sessionRepositoryProvider, 5));
    tokenRefresherProvider = dagger.internal.DoubleCheck.provider(new SimpleUseCaseFactory(tokenProvider, 4));
    authenticator = new PersistenceFactory(persistenceModule, tokenRefresherProvider, 5);
    authTokenProvider = dagger.internal.DoubleCheck.provider(new SimpleUseCaseFactory(sessionRepositoryProvider, 6));
    authHeaderSource = new PairRepositoryFactory(baseUrlSource, authTokenProvider, 17);
    authInterceptor = new PersistenceFactory(persistenceModule, authHeaderSource, 4);
    // apiRetrofitProvider combines eight inputs: the feature-flag, authenticator, auth, endpoint
    // and user-agent pieces, plus baseUrlProvider, the IO dispatcher and httpClient. Because it is
    // cached, the first API-backed get() builds the whole authenticated stack and later calls
    // reuse it.
    apiRetrofitProvider = dagger.internal.DoubleCheck.provider(new OctupleDependencyFactory(persistenceModule, featureFlagInterceptor, authenticator, authInterceptor, endpointInterceptor, baseUrlProvider, ioDispatcherProvider, httpClient, userAgentInterceptor, 0));
    // responseCacheProvider and networkStateUseCase join apiRetrofitProvider in cachedApiClient.
    // This cached-API path leads only to trackingUseCaseProvider, which appInfoUseCase and
    // appStateProvider read.
    responseCacheProvider = dagger.internal.DoubleCheck.provider(new PersistenceFactory(persistenceModule, ioDispatcherProvider, 0));
    networkStateSource = new CoreProviderFactory(coreModule, applicationProvider, 3);
    networkStateUseCase = new SimpleUseCaseFactory(networkStateSource, 7);
    cachedApiClient = new TripleRepositoryFactory(apiRetrofitProvider, responseCacheProvider, networkStateUseCase, 0);
    cachedApiSource = new SourceFactory(cachedApiClient, 25);
    trackingUseCaseProvider = dagger.internal.DoubleCheck.provider(new UseCaseFactory(useCaseModule, cachedApiSource, 1));
    // User data has a remote side on apiRetrofitProvider and a local side on a DAO.
    // roomDatabaseProvider is separate from databaseProvider above: it comes from daoModule and is
    // the base of every DAO provider in this class. userRepositoryImpl joins the remote and local
    // sides.
    userRemoteSource = new PairRepositoryFactory(apiRetrofitProvider, ioDispatcherProvider, 5);
    roomDatabaseProvider = dagger.internal.DoubleCheck.provider(new DaoFactory(daoModule, applicationProvider, 7));
    userDaoProvider = dagger.internal.DoubleCheck.provider(new DaoFactory(daoModule, roomDatabaseProvider, 5));
    userLocalSource = new SourceFactory(userDaoProvider, 9);
    userRepositoryImpl = new PairRepositoryFactory(userRemoteSource, userLocalSource, 14);
    userRepository = new RepositoryFactory(repositoryModule, userRepositoryImpl, 16);
    // userManagerProvider caches the user repository. Event, user-properties and session tracking,
    // analytics, app info, notifications, app state, location, transit network and several
    // view-model factories read it, so its first get() pulls in the API stack and the user DAO.
    userManagerProvider = dagger.internal.DoubleCheck.provider(new SourceFactory(userRepository, 0));
    // Tracking has two roots: eventTrackerProvider, built on the user manager, and a context-based
    // analytics client wrapped twice into screenViewTrackerProvider. Of the fifteen per-feature
    // trackers below, thirteen take only eventTrackerProvider; searchEventTracker and
    // plannerEventTracker also take sessionTracker.
    eventTrackerProvider = dagger.internal.DoubleCheck.provider(new TrackingFactory(trackingModule, userManagerProvider, 2));
    analyticsClientProvider = dagger.internal.DoubleCheck.provider(new TrackingFactory(trackingModule, contextProvider, 0));
    analyticsLoggerProvider = dagger.internal.DoubleCheck.provider(new TrackingFactory(trackingModule, analyticsClientProvider, 1));
    screenTrackerProvider = dagger.internal.DoubleCheck.provider(new SimpleUseCaseFactory(analyticsLoggerProvider, 16));
    screenViewTrackerProvider = dagger.internal.DoubleCheck.provider(new SimpleUseCaseFactory(screenTrackerProvider, 17));
    userPropertiesTracker = new TripleRepositoryFactory(contextProvider, userManagerProvider, screenViewTrackerProvider, 2);
    sessionTracker = new TripleDependencyFactory(trackingModule, contextProvider, userManagerProvider, screenViewTrackerProvider, 1);
    searchEventTracker = new PairRepositoryFactory(eventTrackerProvider, sessionTracker, 22);
    routeEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 19);
    stopEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 27);
    tripEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 28);
    mapEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 23);
    plannerEventTracker = new PairRepositoryFactory(eventTrackerProvider, sessionTracker, 23);
    bookmarkEventTracker = new InteractorFactory(eventTrackerProvider, 0);
    accountEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 22);
    bookingEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 25);
    dralaRixEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 26);
    carSharingEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 20);
    ticketingEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 24);
    notificationEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 18);
    settingsEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 29);
    feedEventTracker = new SimpleUseCaseFactory(eventTrackerProvider, 21);
    // analyticsServiceProvider receives trackingModule plus twenty inputs: the context, user
    // manager, event tracker, user-properties tracker, screen-view tracker and all fifteen
    // per-feature trackers above. Because it is cached, the whole group becomes one service object
    // shared by app state, screen names, the planned-trip provider and many view-model factories.
    analyticsServiceProvider = dagger.internal.DoubleCheck.provider(new TrackingServiceFactory(trackingModule, contextProvider, userManagerProvider, eventTrackerProvider, userPropertiesTracker, screenViewTrackerProvider, searchEventTracker, routeEventTracker, stopEventTracker, tripEventTracker, mapEventTracker, plannerEventTracker, bookmarkEventTracker, accountEventTracker, bookingEventTracker, dralaRixEventTracker, carSharingEventTracker, ticketingEventTracker, notificationEventTracker, settingsEventTracker,
        feedEventTracker));
    // packageInfoSource is used twice, in appInfoUseCase and in notificationHelper. appInfo and
    // notificationHelper then feed appStateProvider together with analytics and session state.
    packageInfoSource = new AppModuleDependencyFactory(appModule, contextProvider, 7);
    appInfoUseCase = new QuadUseCaseFactory(packageInfoSource, trackingUseCaseProvider, userManagerProvider, sessionStateProvider, 5);
    appInfo = new AppModuleDependencyFactory(appModule, appInfoUseCase, 6);
    notificationManagerSource = new AppModuleDependencyFactory(appModule, contextProvider, 2);
    notificationHelper = new QuintUseCaseFactory(applicationProvider, notificationManagerSource, packageInfoSource, screenViewTrackerProvider, userManagerProvider, 2);
    // appStateProvider is cached and gathers seven inputs: context, tracking use case, analytics
    // service, app info, notification helper, user manager and session state. The settings, route
    // and map view-model factories and widgetDataProvider read it later.
    appStateProvider = dagger.internal.DoubleCheck.provider(new StateFactory(contextProvider, trackingUseCaseProvider, analyticsServiceProvider, appInfo, notificationHelper, userManagerProvider, sessionStateProvider, 1));
    // LocationSettingsFactory.INSTANCE is wrapped in the same way as JsonFactory.INSTANCE. Its
    // only reader is locationSettingsUseCase, which starts the location-settings checker chain
    // used by routeViewModelFactory.
    locationSettingsProvider = dagger.internal.DoubleCheck.provider(LocationSettingsFactory.INSTANCE);
    locationClientProvider = dagger.internal.DoubleCheck.provider(new AppModuleFactory(appModule, 4));
    // contentRetrofitProvider, plannerRetrofitProvider and searchRetrofitProvider each take the
    // same five inputs: the feature-flag and endpoint interceptors, baseUrlProvider, the IO
    // dispatcher and httpClient. None gets the authenticator or auth interceptor, and each is
    // cached separately, giving three distinct stacks.
    contentRetrofitProvider = dagger.internal.DoubleCheck.provider(new QuintDependencyFactory(contentModule, featureFlagInterceptor, endpointInterceptor, baseUrlProvider, ioDispatcherProvider, httpClient, 1));
    contentApiProvider = dagger.internal.DoubleCheck.provider(new SingleDependencyFactory(contentModule, contentRetrofitProvider, 0));
    // featurePreferencesProvider and deviceInfoProvider depend on no other binding and are cached.
    // Both are read by mainViewModelFactory and contactViewModelFactory, and
    // featurePreferencesProvider also goes to home state, transport types and the nav bar.
    featurePreferencesProvider = dagger.internal.DoubleCheck.provider(new CoreValueFactory(coreModule, 1));
    deviceInfoProvider = dagger.internal.DoubleCheck.provider(new AppModuleFactory(appModule, 6));
    // Alerts follow the same remote-plus-DAO pattern as users. alertRepository is stored bare, and
    // caching happens one level up in alertUseCaseProvider. That provider also needs transit
    // network, session state and location permission, so it must come after all three.
    alertRemoteSource = new SourceFactory(apiRetrofitProvider, 18);
    alertDaoProvider = dagger.internal.DoubleCheck.provider(new DaoFactory(daoModule, roomDatabaseProvider, 2));
    alertLocalSource = new SourceFactory(alertDaoProvider, 5);
    alertRepositoryImpl = new PairRepositoryFactory(alertRemoteSource, alertLocalSource, 11);
    alertRepository = new RepositoryFactory(repositoryModule, alertRepositoryImpl, 12);
    // networkRemoteSource reads the API through apiRetrofitProvider and configuration through
    // configLoader. networkUseCase adds the config repository, time, connectivity and locale, and
    // networkDataProvider caches the result.
    networkRemoteSource = new PairRepositoryFactory(apiRetrofitProvider, configLoader, 1);
    networkUseCase = new QuintUseCaseFactory(networkRemoteSource, configRepository, timeProvider, connectivityProvider, localeMapper, 0);
    networkDataProvider = dagger.internal.DoubleCheck.provider(new UseCaseFactory(useCaseModule, networkUseCase, 0));
    // transitNetworkProvider caches a layer over network data plus configuration and the user
    // manager. The alert, planner, place search, home state, favorites, route, stop schedule,
    // network, transport types, lines, stops, nav bar and widget bindings all read it, so they
    // share one instance.
    transitNetworkProvider = dagger.internal.DoubleCheck.provider(new QuadUseCaseFactory(networkDataProvider, configDataRepository, configUseCaseProvider, userManagerProvider, 3));
    // Location combines an API-based remote source with fused location updates built from the
    // context. locationRepositoryProvider caches the repository, and locationPermissionProvider
    // pairs it with preferences. Search, map, route, sale points, nav bar, nearby, evdaFen,
    // location and widget bindings read the cached repository.
    locationRemoteSource = new SourceFactory(apiRetrofitProvider, 16);
    fusedLocationProvider = dagger.internal.DoubleCheck.provider(new CoreProviderFactory(coreModule, contextProvider, 1));
    locationUpdatesProvider = dagger.internal.DoubleCheck.provider(new CoreProviderFactory(coreModule, fusedLocationProvider, 5));
    locationLocalSource = new SourceFactory(locationUpdatesProvider, 4);
    locationRepositoryImpl = new TripleRepositoryFactory(locationRemoteSource, locationLocalSource, userManagerProvider, 1);
    locationRepositoryProvider = dagger.internal.DoubleCheck.provider(new RepositoryFactory(repositoryModule, locationRepositoryImpl, 9));
    locationPermissionProvider = dagger.internal.DoubleCheck.provider(new AppModulePairFactory(appModule, preferencesProvider, locationRepositoryProvider, 0));
    alertUseCaseProvider = dagger.internal.DoubleCheck.provider(new QuadUseCaseFactory(alertRepository, transitNetworkProvider, sessionStateProvider, locationPermissionProvider, 4));
    // mainViewModelFactory combines the application, analytics, content API, feature preferences,
    // device info, alert use case, session state and user manager.
    mainViewModelFactory = new OctupleDependencyFactory(viewModelModule, applicationProvider, analyticsServiceProvider, contentApiProvider, featurePreferencesProvider, deviceInfoProvider, alertUseCaseProvider, sessionStateProvider, userManagerProvider, 2);
    // The planner path runs plannerRetrofitProvider, plannerApi, then the cached
    // plannerRemoteSourceProvider with connectivity, then plannerRepository from
    // tripPlanningModule, then the cached plannerUseCaseProvider with transit network. plannerApi
    // and plannerRepository are locals, reachable only through these cached wrappers.
    plannerRetrofitProvider = dagger.internal.DoubleCheck.provider(new QuintDependencyFactory(tripPlanningModule, featureFlagInterceptor, endpointInterceptor, baseUrlProvider, ioDispatcherProvider, httpClient, 2));
    InteractorFactory plannerApi = new InteractorFactory(plannerRetrofitProvider, 1);
    plannerRemoteSourceProvider = dagger.internal.DoubleCheck.provider(new PairRepositoryFactory(plannerApi, connectivityProvider, 25));
    SingleDependencyFactory plannerRepository = new SingleDependencyFactory(tripPlanningModule, plannerRemoteSourceProvider, 1);
    plannerUseCaseProvider = dagger.internal.DoubleCheck.provider(new PairRepositoryFactory(plannerRepository, transitNetworkProvider, 27));
    plannerViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, plannerUseCaseProvider, sessionStateProvider, 0);
    // Search joins three remote parts into searchRepositoryImplProvider: the search API over
    // searchRetrofitProvider, a place mapper built from PlaceMappers.DEFAULT, and a geocoder built
    // from the context rather than any HTTP stack. RemoteFactory adds each layer through
    // remoteModule. Only the repository implementation, its wrapper and searchUseCaseProvider are
    // cached.
    searchRetrofitProvider = dagger.internal.DoubleCheck.provider(new QuintDependencyFactory(remoteModule, ioDispatcherProvider, featureFlagInterceptor, endpointInterceptor, baseUrlProvider, httpClient, 3));
    InteractorFactory searchApi = new InteractorFactory(searchRetrofitProvider, 3);
    RemoteFactory searchRemoteSource = new RemoteFactory(remoteModule, searchApi, 7);
    PlaceMapper placeMapper = PlaceMappers.DEFAULT;
    RemoteFactory placeMapperSource = new RemoteFactory(remoteModule, placeMapper, 5);
    RemoteFactory geocoderSource = new RemoteFactory(remoteModule, contextProvider, 2);
    InteractorFactory geocoderApi = new InteractorFactory(geocoderSource, 2);
    RemoteFactory geocoderRemoteSource = new RemoteFactory(remoteModule, geocoderApi, 3);
    searchRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new TripleRepositoryFactory(searchRemoteSource, placeMapperSource, geocoderRemoteSource, 3));
    searchRepositoryProvider = dagger.internal.DoubleCheck.provider(new RemoteFactory(remoteModule, searchRepositoryImplProvider, 8));
    // searchUseCaseProvider pairs the search repository with the location repository. Both are
    // cached, so this use case shares one location repository with every other reader of
    // locationRepositoryProvider.
    searchUseCaseProvider = dagger.internal.DoubleCheck.provider(new LookupFactory(searchRepositoryProvider, locationRepositoryProvider, 2));
    // Recent searches come from a context-based store, wrapped twice into recentSearchRepository.
    // That bare factory is used both by autocompleteSource here and by recentSearchUseCase further
    // down.
    recentSearchStore = new CoreProviderFactory(coreModule, contextProvider, 7);
    recentSearchSource = new SimpleUseCaseFactory(recentSearchStore, 14);
    recentSearchRepository = new RemoteFactory(remoteModule, recentSearchSource, 1);
    // autocompleteSource takes searchRetrofitProvider directly, not searchApi, together with
    // recentSearchRepository. autocompleteConfig needs only remoteModule, and only the final
    // autocompleteProvider is cached.
    autocompleteSource = new PairRepositoryFactory(searchRetrofitProvider, recentSearchRepository, 24);
    autocompleteRepository = new RemoteFactory(remoteModule, autocompleteSource, 6);
    autocompleteConfig = new RemoteConfigFactory(remoteModule, 1);
    autocompleteUseCase = new PairRepositoryFactory(autocompleteRepository, autocompleteConfig, 26);
    autocompleteProvider = dagger.internal.DoubleCheck.provider(new RemoteFactory(remoteModule, autocompleteUseCase, 0));
    // distanceFormatter is stored bare and feeds both placeSearchUseCase and
    // searchFullscreenViewModelFactory. placeSearch, the appModule wrapper over
    // placeSearchUseCase, is shared by the search, fullscreen search and home search view-model
    // factories.
    distanceFormatter = new FormatterFactory(applicationProvider, 15);
    placeSearchUseCase = new TripleRepositoryFactory(autocompleteProvider, transitNetworkProvider, distanceFormatter, 12);
    placeSearch = new AppModuleDependencyFactory(appModule, placeSearchUseCase, 3);
    dateTimeProvider = dagger.internal.DoubleCheck.provider(new AppModuleFactory(appModule, 5));
    // searchViewModelFactory and searchFullscreenViewModelFactory are both
    // SeptenaryViewModelFactory instances with seven inputs each, in different orders and with
    // different trailing numbers. The fullscreen one takes IntentBuilders.DEFAULT and
    // distanceFormatter where the other takes the alert use case and date-time provider.
    searchViewModelFactory = new SeptenaryViewModelFactory(viewModelModule, applicationProvider, searchUseCaseProvider, locationRepositoryProvider, placeSearch, alertUseCaseProvider, sessionStateProvider, dateTimeProvider, 2);
    IntentBuilder intentBuilder = IntentBuilders.DEFAULT;
    searchFullscreenViewModelFactory = new SeptenaryViewModelFactory(viewModelModule, applicationProvider, intentBuilder, searchUseCaseProvider, placeSearch, distanceFormatter, locationRepositoryProvider, sessionStateProvider, 0);
    // analyticsUseCase wraps the cached analytics service without adding caching.
    // homeStateProvider and messagingHandlerProvider both take it.
    analyticsUseCase = new InteractorFactory(analyticsServiceProvider, 9);
    // homeStateProvider is cached, and the home, home search and route view-model factories all
    // receive this same instance.
    homeStateProvider = dagger.internal.DoubleCheck.provider(new StateFactory(applicationProvider, alertUseCaseProvider, analyticsUseCase, searchUseCaseProvider, transitNetworkProvider, contentApiProvider, featurePreferencesProvider, 0));
    homeViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, homeStateProvider, dateTimeProvider, sessionStateProvider, 7);
    homeSearchViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, homeStateProvider, alertUseCaseProvider, placeSearch, 4);
    // Favorites follow the remote-plus-DAO pattern. favoriteUseCaseProvider adds transit network
    // and session state and is cached. The favorites, bookmark list and favorite edit view-model
    // factories and plannedTripProvider all read it.
    favoriteRemoteSource = new SourceFactory(apiRetrofitProvider, 14);
    favoriteDaoProvider = dagger.internal.DoubleCheck.provider(new DaoFactory(daoModule, roomDatabaseProvider, 0));
    favoriteLocalSource = new SourceFactory(favoriteDaoProvider, 1);
    favoriteRepositoryImpl = new PairRepositoryFactory(favoriteRemoteSource, favoriteLocalSource, 8);
    favoriteRepository = new RepositoryFactory(repositoryModule, favoriteRepositoryImpl, 5);
    favoriteUseCaseProvider = dagger.internal.DoubleCheck.provider(new TripleRepositoryFactory(favoriteRepository, transitNetworkProvider, sessionStateProvider, 4));
    favoritesViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, favoriteUseCaseProvider, sessionStateProvider, 6);
    bookmarkListViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, favoriteUseCaseProvider, sessionStateProvider, 1);
    // screenNameProvider is a FormatterFactory over the analytics service, not over the
    // application as distanceFormatter is. settingsViewModelFactory takes it along with five other
    // inputs.
    screenNameProvider = dagger.internal.DoubleCheck.provider(new FormatterFactory(analyticsServiceProvider, 14));
    settingsViewModelFactory = new SenaryViewModelFactory(viewModelModule, applicationProvider, screenNameProvider, analyticsServiceProvider, appStateProvider, sessionStateProvider, userManagerProvider, 2);
    // reminderScheduler and reminderCanceller share one bare alarmManagerSource, and
    // routeViewModelFactory is their only reader.
    alarmManagerSource = new AppModuleDependencyFactory(appModule, applicationProvider, 11);
    reminderScheduler = new InteractorFactory(alarmManagerSource, 11);
    reminderCanceller = new InteractorFactory(alarmManagerSource, 10);
    // Location settings pass through three bare wrappers over the cached locationSettingsProvider:
    // SimpleUseCaseFactory, CoreProviderFactory, then SimpleUseCaseFactory again.
    // routeViewModelFactory is the only reader of the resulting locationSettingsChecker.
    locationSettingsUseCase = new SimpleUseCaseFactory(locationSettingsProvider, 12);
    locationSettingsSource = new CoreProviderFactory(coreModule, locationSettingsUseCase, 0);
    locationSettingsChecker = new SimpleUseCaseFactory(locationSettingsSource, 11);
    // routeViewModelFactory is the only DenaryViewModelFactory, and unlike every other view-model
    // factory here it gets no trailing number. Its ten inputs after viewModelModule run from
    // applicationProvider to userManagerProvider.
    routeViewModelFactory = new DenaryViewModelFactory(viewModelModule, applicationProvider, transitNetworkProvider, homeStateProvider, appStateProvider, locationRepositoryProvider, networkDataProvider, reminderScheduler, reminderCanceller, locationSettingsChecker, userManagerProvider);
    // resourceProvider is a cached, context-based value read by the stop schedule, transport
    // types, lines and stops factories.
    resourceProvider = dagger.internal.DoubleCheck.provider(new AppModuleDependencyFactory(appModule, contextProvider, 8));
    stopScheduleViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, transitNetworkProvider, resourceProvider, sessionStateProvider, 6);
    networkViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, transitNetworkProvider, 6);
    // Feed content uses contentRetrofitProvider rather than the authenticated stack. feedMapper
    // wraps the remote source and goes only to feedViewModelFactory, while contentViewModelFactory
    // reads contentApiProvider instead.
    feedRemoteSource = new SourceFactory(contentRetrofitProvider, 17);
    feedMapper = new SourceFactory(feedRemoteSource, 24);
    feedViewModelFactory = new QuinaryViewModelFactory(viewModelModule, applicationProvider, analyticsServiceProvider, feedMapper, sessionStateProvider, userManagerProvider, 6);
    contentViewModelFactory = new QuinaryViewModelFactory(viewModelModule, applicationProvider, analyticsServiceProvider, contentApiProvider, sessionStateProvider, userManagerProvider, 4);
    transportTypesViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, resourceProvider, transitNetworkProvider, featurePreferencesProvider, 11);
    linesViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, resourceProvider, transitNetworkProvider, 5);
    stopsViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, transitNetworkProvider, resourceProvider, 10);
    mapViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, appStateProvider, locationRepositoryProvider, 13);
    // tutorialStateProvider pairs the context with preferences and is cached. The nav bar, sale
    // points and tutorial view-model factories share it.
    tutorialStateProvider = dagger.internal.DoubleCheck.provider(new AppModulePairFactory(appModule, contextProvider, preferencesProvider, 1));
    navBarViewModelFactory = new SenaryViewModelFactory(viewModelModule, applicationProvider, tutorialStateProvider, locationRepositoryProvider, transitNetworkProvider, preferencesProvider, featurePreferencesProvider, 1);
    contactViewModelFactory = new SeptenaryViewModelFactory(viewModelModule, applicationProvider, analyticsServiceProvider, contentApiProvider, deviceInfoProvider, featurePreferencesProvider, userManagerProvider, sessionStateProvider, 1);
    // alertViewModelFactory is the only view-model factory here given apiRetrofitProvider
    // directly, together with the location client and the alert use case.
    alertViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, apiRetrofitProvider, locationClientProvider, alertUseCaseProvider, 3);
    // recentSearchInteractor is built from recentSearchRepository through two more wrappers and is
    // stored bare. vehicleLookup, reviewViewModelFactory, nearbyUseCase and flexUseCaseProvider
    // take it, as do the flex cars, tordeZa, station main, station bookings, booking update,
    // station vehicle detail and login factories.
    recentSearchUseCase = new SimpleUseCaseFactory(recentSearchRepository, 15);
    recentSearchStoreSource = new CoreProviderFactory(coreModule, recentSearchUseCase, 9);
    recentSearchInteractor = new InteractorFactory(recentSearchStoreSource, 6);
    // vehicleRemoteSource takes applicationProvider first and apiRetrofitProvider second, the same
    // shape as tripRemoteSource. vehicleLookup joins the vehicle repository with
    // recentSearchInteractor and is reused by the dralaRix, flex cars, booking, vehicle detail,
    // station bookings and booking detail factories.
    vehicleRemoteSource = new PairRepositoryFactory(applicationProvider, apiRetrofitProvider, 6);
    vehicleMapper = new SourceFactory(vehicleRemoteSource, 28);
    vehicleRepository = new RepositoryFactory(repositoryModule, vehicleMapper, 18);
    vehicleLookup = new LookupFactory(recentSearchInteractor, vehicleRepository, 0);
    dralaRixViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, analyticsServiceProvider, vehicleLookup, 9);
    emptyNavBarViewModelFactory = new UnaryViewModelFactory(viewModelModule, applicationProvider, 3);
    // Sale points read only local data: ralriVioDaoProvider, two SourceFactory wrappers, then
    // ralriVioRepository, with no remote source anywhere in the chain.
    ralriVioDaoProvider = dagger.internal.DoubleCheck.provider(new DaoFactory(daoModule, roomDatabaseProvider, 6));
    SourceFactory ralriVioLocalSource = new SourceFactory(ralriVioDaoProvider, 10);
    ralriVioMapper = new SourceFactory(ralriVioLocalSource, 27);
    ralriVioRepository = new RepositoryFactory(repositoryModule, ralriVioMapper, 17);
    salePointsViewModelFactory = new QuinaryViewModelFactory(viewModelModule, applicationProvider, ralriVioRepository, locationRepositoryProvider, tutorialStateProvider, sessionStateProvider, 3);
    tutorialViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, tutorialStateProvider, 8);
    // Trips keep separate remote and local repositories instead of one joined implementation:
    // tripRepository over the API and tripLocalRepository over the trip DAO, which
    // tripHistoryProvider caches. plannedTripProvider uses both along with favorites and
    // analytics, and bookingViewModelFactory in initializeRemainingBindings also reads it.
    tripRemoteSource = new PairRepositoryFactory(applicationProvider, apiRetrofitProvider, 7);
    tripMapper = new SimpleUseCaseFactory(tripRemoteSource, 0);
    tripRepository = new RepositoryFactory(repositoryModule, tripMapper, 21);
    tripDaoProvider = dagger.internal.DoubleCheck.provider(new DaoFactory(daoModule, roomDatabaseProvider, 4));
    SourceFactory tripLocalSource = new SourceFactory(tripDaoProvider, 8);
    tripLocalMapper = new SourceFactory(tripLocalSource, 26);
    tripLocalRepository = new RepositoryFactory(repositoryModule, tripLocalMapper, 15);
    tripHistoryProvider = dagger.internal.DoubleCheck.provider(new InteractorFactory(tripLocalRepository, 5));
    plannedTripProvider = dagger.internal.DoubleCheck.provider(new QuintDependencyFactory(appModule, contextProvider, analyticsServiceProvider, favoriteUseCaseProvider, tripRepository, tripHistoryProvider, 4));
    plannedTripViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, plannedTripProvider, 10);
    // The review remote source, mapper and repository are all bare. reviewUseCaseProvider caches
    // the use case that reviewViewModelFactory and reviewContactViewModelFactory share.
    reviewRemoteSource = new SourceFactory(apiRetrofitProvider, 20);
    reviewMapper = new SourceFactory(reviewRemoteSource, 29);
    reviewRepository = new RepositoryFactory(repositoryModule, reviewMapper, 19);
    reviewUseCaseProvider = dagger.internal.DoubleCheck.provider(new InteractorFactory(reviewRepository, 7));
    reviewViewModelFactory = new QuinaryViewModelFactory(viewModelModule, applicationProvider, reviewUseCaseProvider, recentSearchInteractor, sessionStateProvider, locationPermissionProvider, 5);
    reviewContactViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, reviewUseCaseProvider, sessionStateProvider, 11);
    favoriteEditViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, favoriteUseCaseProvider, sessionStateProvider, 2);
    // The card remote and local sources are set here, but the repository that joins them is built
    // in initializeRemainingBindings. Both fields must therefore be assigned before that method
    // runs.
    cardRemoteSource = new SourceFactory(apiRetrofitProvider, 19);
    cardDaoProvider = dagger.internal.DoubleCheck.provider(new DaoFactory(daoModule, roomDatabaseProvider, 3));
    cardLocalSource = new SourceFactory(cardDaoProvider, 6);
    // This must come after every field the method reads, among them cardRemoteSource,
    // cardLocalSource, apiRetrofitProvider, roomDatabaseProvider, recentSearchInteractor,
    // vehicleLookup, plannedTripProvider, transitNetworkProvider and httpClient. It receives the
    // same module objects the constructor was given.
    initializeRemainingBindings(appModule, viewModelModule, coreModule, daoModule, repositoryModule, schedulerModule);
  }

  /**
   * Each call builds a new AnalyticsProvider around the cached storage manager, then
   * schedulerModule.bindChronoAnalytics turns it into an Analytics. The cast is needed because
   * storageManagerProvider is a raw Provider. If nothing has read the storage manager yet, this
   * call triggers the whole storage chain: storageRepository, localStorageProvider, the database
   * helper and the data store.
   */
  public static Analytics createSessionManager(AppComponent appComponent) {
    AnalyticsProvider analyticsProvider = new AnalyticsProvider((StorageManager) appComponent.storageManagerProvider.get());
    Analytics analytics = appComponent.schedulerModule.bindChronoAnalytics(analyticsProvider);
    // dagger.internal.Preconditions.checkNotNullFromProvides throws NullPointerException when
    // bindChronoAnalytics returns null, so this method never returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }

  /**
   * Each call builds a new dagger.android.DispatchingAndroidInjector and runs activityInjectors again. Nothing in this class caches
   * either result.
   */
  public final dagger.android.DispatchingAndroidInjector navigator() {
    com.google.common.collect.ImmutableMap injectorMap = activityInjectors();
    // The second map, for string keys, is always empty here, so the injector resolves only through
    // the class-keyed map from activityInjectors.
    com.google.common.collect.ImmutableMap emptyMap = com.google.common.collect.ImmutableMap.of();
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyMap);
  }

  /**
   * Assigns the non-final fields, continuing the constructor's order: cards, messages, dialogs,
   * traffic, location, nearby, dralaRix, flex, station and account screens, plate number, then
   * workers, widgets, messaging and ticketing. It reads many final fields, so its factories are
   * usable only after the constructor has assigned them. Calling it again would replace every
   * non-final field with fresh wrappers, and values cached by the earlier wrappers would no longer
   * be reachable through those fields.
   */
  public final void initializeRemainingBindings(AppModule appModule, ViewModelModule viewModelModule, CoreModule coreModule,
      DaoModule daoModule, RepositoryModule repositoryModule, SchedulerModule schedulerModule) {
    // cardRepositoryImpl joins the card remote and local sources that the constructor set. The
    // repository is stored bare, and cardInfoViewModelFactory reads it together with analytics and
    // session state.
    PairRepositoryFactory cardRepositoryImpl = new PairRepositoryFactory(cardRemoteSource, cardLocalSource, 12);
    cardRepository = new RepositoryFactory(repositoryModule, cardRepositoryImpl, 13);
    cardInfoViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, cardRepository, analyticsServiceProvider, sessionStateProvider, 5);
    // Messages follow the remote-plus-DAO pattern, with messageRemoteSource taking the API stack
    // first and the application second. messageUseCaseProvider caches the use case shared by the
    // message alert, card alert and feed messages factories.
    messageRemoteSource = new PairRepositoryFactory(apiRetrofitProvider, applicationProvider, 3);
    messageDaoProvider = dagger.internal.DoubleCheck.provider(new DaoFactory(daoModule, roomDatabaseProvider, 1));
    SourceFactory messageLocalSource = new SourceFactory(messageDaoProvider, 3);
    PairRepositoryFactory messageRepositoryImpl = new PairRepositoryFactory(messageRemoteSource, messageLocalSource, 10);
    RepositoryFactory messageRepository = new RepositoryFactory(repositoryModule, messageRepositoryImpl, 6);
    messageUseCaseProvider = dagger.internal.DoubleCheck.provider(new InteractorFactory(messageRepository, 4));
    messageAlertViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, messageUseCaseProvider, 2);
    cardAlertViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, messageUseCaseProvider, analyticsServiceProvider, sessionStateProvider, 0);
    feedMessagesViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, messageUseCaseProvider, analyticsServiceProvider, sessionStateProvider, 8);
    // DialogStateFactory.INSTANCE is cached so a single dialog state is shared, and
    // genericDialogViewModelFactory is its only reader.
    dialogStateProvider = dagger.internal.DoubleCheck.provider(DialogStateFactory.INSTANCE);
    genericDialogViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, dateTimeProvider, dialogStateProvider, 3);
    stopInfoViewModelFactory = new UnaryViewModelFactory(viewModelModule, applicationProvider, 2);
    // The traffic remote source, mapper and repository are locals, so only trafficUseCase and
    // trafficInfoViewModelFactory hold references to them.
    SourceFactory trafficRemoteSource = new SourceFactory(apiRetrofitProvider, 22);
    SimpleUseCaseFactory trafficMapper = new SimpleUseCaseFactory(trafficRemoteSource, 1);
    RepositoryFactory trafficRepository = new RepositoryFactory(repositoryModule, trafficMapper, 22);
    trafficUseCase = new InteractorFactory(trafficRepository, 8);
    trafficInfoViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, trafficUseCase, 11);
    locationViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, locationRepositoryProvider, 9);
    // NearbyFilterFactory.INSTANCE is cached as nearbyFilterProvider. The nearby repository joins
    // an API source, which also receives the user manager, with a preferences source, and is
    // cached. nearbyUseCase is stored bare and shared by the nearby, station main, station
    // booking, station bookings and password recovery factories.
    nearbyFilterProvider = dagger.internal.DoubleCheck.provider(NearbyFilterFactory.INSTANCE);
    nearbyRemoteSource = new PairRepositoryFactory(apiRetrofitProvider, userManagerProvider, 4);
    nearbyPreferencesSource = new SourceFactory(preferencesProvider, 7);
    nearbyRepositoryImpl = new PairRepositoryFactory(nearbyRemoteSource, nearbyPreferencesSource, 13);
    nearbyRepositoryProvider = dagger.internal.DoubleCheck.provider(new RepositoryFactory(repositoryModule, nearbyRepositoryImpl, 14));
    nearbyUseCase = new QuadUseCaseFactory(nearbyRepositoryProvider, recentSearchInteractor, locationRepositoryProvider, networkDataProvider, 2);
    dralaRixRemoteSource = new SourceFactory(apiRetrofitProvider, 15);
    // VehicleCacheFactory.INSTANCE is cached, so dralaRixRepositoryImplProvider and every layer
    // above it share one vehicle cache. The implementation and the repository are both cached;
    // dralaRixUseCase, which adds the location repository, is not.
    vehicleCacheProvider = dagger.internal.DoubleCheck.provider(VehicleCacheFactory.INSTANCE);
    dralaRixRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new PairRepositoryFactory(dralaRixRemoteSource, vehicleCacheProvider, 9));
    dralaRixRepositoryProvider = dagger.internal.DoubleCheck.provider(new RepositoryFactory(repositoryModule, dralaRixRepositoryImplProvider, 8));
    // dralaRixUseCase feeds the nearby, station booking update, available vehicles, station
    // vehicle detail, lorsaTia, login, create account, update account and delete account
    // factories.
    dralaRixUseCase = new PairRepositoryFactory(dralaRixRepositoryProvider, locationRepositoryProvider, 29);
    nearbyViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, nearbyFilterProvider, nearbyUseCase, dralaRixUseCase, 9);
    // flexRepositoryImplProvider takes its sources local first, then remote, whereas the user,
    // alert, favorite, card and message repositories take remote first, then local.
    // flexUseCaseProvider pairs the flex repository with recentSearchInteractor and is read by the
    // flex cars nearby and tordeZa factories.
    flexDaoProvider = dagger.internal.DoubleCheck.provider(new DaoFactory(daoModule, roomDatabaseProvider, 8));
    flexLocalSource = new SourceFactory(flexDaoProvider, 13);
    flexRemoteSource = new SourceFactory(apiRetrofitProvider, 21);
    flexRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new PairRepositoryFactory(flexLocalSource, flexRemoteSource, 15));
    flexRepository = new RepositoryFactory(repositoryModule, flexRepositoryImplProvider, 20);
    flexUseCaseProvider = dagger.internal.DoubleCheck.provider(new LookupFactory(flexRepository, recentSearchInteractor, 1));
    flexCarsNearbyViewModelFactory = new SenaryViewModelFactory(viewModelModule, applicationProvider, flexUseCaseProvider, recentSearchInteractor, vehicleLookup, sessionStateProvider, userManagerProvider, 0);
    tordeZaViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, flexUseCaseProvider, recentSearchInteractor, sessionStateProvider, 10);
    bookingViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, plannedTripProvider, vehicleLookup, 8);
    vehicleDetailViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, vehicleLookup, 0);
    evdaFenViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, locationRepositoryProvider, 5);
    // carSharingAccountSource reads the cached session repository and network data. The station
    // main, station booking update, available vehicles and login factories share it.
    carSharingAccountSource = new PairRepositoryFactory(sessionRepositoryProvider, networkDataProvider, 28);
    stationMainViewModelFactory = new QuinaryViewModelFactory(viewModelModule, applicationProvider, nearbyUseCase, carSharingAccountSource, recentSearchInteractor, sessionStateProvider, 1);
    // This is a new local in this method, holding the same IntentBuilders.DEFAULT the constructor
    // gave to searchFullscreenViewModelFactory.
    IntentBuilder intentBuilder = IntentBuilders.DEFAULT;
    stationBookingViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, nearbyUseCase, intentBuilder, 7);
    stationBookingsViewModelFactory = new QuinaryViewModelFactory(viewModelModule, applicationProvider, nearbyUseCase, recentSearchInteractor, vehicleLookup, sessionStateProvider, 2);
    stationBookingDetailViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, vehicleLookup, sessionStateProvider, 12);
    stationBookingUpdateViewModelFactory = new QuinaryViewModelFactory(viewModelModule, applicationProvider, dralaRixUseCase, carSharingAccountSource, recentSearchInteractor, sessionStateProvider, 0);
    availableVehiclesViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, dralaRixUseCase, carSharingAccountSource, sessionStateProvider, 2);
    stationVehicleDetailViewModelFactory = new QuaternaryViewModelFactory(viewModelModule, applicationProvider, dralaRixUseCase, recentSearchInteractor, sessionStateProvider, 1);
    lorsaTiaViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, dralaRixUseCase, 4);
    loginViewModelFactory = new QuinaryViewModelFactory(viewModelModule, applicationProvider, dralaRixUseCase, carSharingAccountSource, recentSearchInteractor, sessionStateProvider, 7);
    passwordRecoveryViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, nearbyUseCase, 7);
    createAccountViewModelFactory = new TernaryViewModelFactory(viewModelModule, applicationProvider, dateTimeProvider, dralaRixUseCase, 4);
    updateAccountViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, dralaRixUseCase, 1);
    deleteAccountViewModelFactory = new BinaryViewModelFactory(viewModelModule, applicationProvider, dralaRixUseCase, 3);
    // plateNumberSource wraps applicationProvider. plateNumberViewModelFactory is the only
    // view-model factory given this source instead of applicationProvider itself.
    plateNumberSource = new SimpleUseCaseFactory(applicationProvider, 13);
    plateNumberViewModelFactory = new UnaryViewModelFactory(viewModelModule, plateNumberSource, 0);
    deleteReasonViewModelFactory = new UnaryViewModelFactory(viewModelModule, applicationProvider, 1);
    // workManagerProvider and notificationChannelProvider depend on no other binding, and both are
    // cached.
    workManagerProvider = dagger.internal.DoubleCheck.provider(new CoreValueFactory(coreModule, 0));
    notificationChannelProvider = dagger.internal.DoubleCheck.provider(new AppModuleFactory(appModule, 3));
    // widgetDataProvider reuses the cached transit network, app state and location repository, and
    // widgetPreferencesProvider is built on preferences; both are cached.
    widgetDataProvider = dagger.internal.DoubleCheck.provider(new TripleRepositoryFactory(transitNetworkProvider, appStateProvider, locationRepositoryProvider, 11));
    widgetPreferencesProvider = dagger.internal.DoubleCheck.provider(new AppModuleDependencyFactory(appModule, preferencesProvider, 10));
    // messagingHandlerProvider combines the context, alerts, analytics, search and content API,
    // and is cached.
    messagingHandlerProvider = dagger.internal.DoubleCheck.provider(new QuintUseCaseFactory(contextProvider, alertUseCaseProvider, analyticsUseCase, searchUseCaseProvider, contentApiProvider, 1));
    // Ticketing is the one HTTP chain here with no dagger.internal.DoubleCheck wrapper at any
    // level: ticketingConfigSource, ticketingRetrofit, ticketingApi, ticketingStorage and
    // ticketingRepository are all stored bare. ticketingRetrofit takes httpClient, the
    // feature-flag and endpoint interceptors and baseUrlProvider, but neither the IO dispatcher
    // nor any authentication piece.
    ticketingConfigSource = new AppModuleFactory(appModule, 1);
    ticketingRetrofit = new QuadDependencyFactory(schedulerModule, httpClient, featureFlagInterceptor, endpointInterceptor, baseUrlProvider, 1);
    ticketingApi = new PairDependencyFactory(schedulerModule, ticketingConfigSource, ticketingRetrofit, 2);
    ticketingStorage = new InteractorFactory(storageManagerProvider, 12);
    ticketingRepository = new SingleDependencyFactory(schedulerModule, ticketingStorage, 6);
  }

  /** Maps every injectable Android class to the provider of its injector factory. */
  public final com.google.common.collect.ImmutableMap activityInjectors() {
    // The expected size of 73 matches both the number of put calls and the three injector-provider
    // ranges. It is only a capacity hint, so a new entry still works without changing it.
    // buildOrThrow throws IllegalArgumentException if a class is put twice, which is how a
    // duplicated entry here would surface.
    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(73);
    // The values are the injector provider objects themselves; nothing here calls get() on them.
    builder.put(MainActivity.class, mainActivityInjectorProvider);
    builder.put(WebViewActivity.class, webViewActivityInjectorProvider);
    builder.put(HelpActivity.class, helpActivityInjectorProvider);
    builder.put(SettingActivity.class, settingActivityInjectorProvider);
    builder.put(BookmarkActivity.class, bookmarkActivityInjectorProvider);
    builder.put(FeedActivity.class, feedActivityInjectorProvider);
    builder.put(GenericSearchBarActivity.class, genericSearchBarActivityInjectorProvider);
    builder.put(EvdaFenActivity.class, evdaFenActivityInjectorProvider);
    builder.put(ContactUsActivity.class, contactUsActivityInjectorProvider);
    builder.put(RalriVioDetailActivity.class, ralriVioDetailActivityInjectorProvider);
    builder.put(CarAccessoriesActivity.class, carAccessoriesActivityInjectorProvider);
    builder.put(MeltarioVehicleCharacteristicsActivity.class, meltarioVehicleCharacteristicsActivityInjectorProvider);
    builder.put(CreateBookmarkActivity.class, createBookmarkActivityInjectorProvider);
    builder.put(AccountActivity.class, accountActivityInjectorProvider);
    builder.put(DralaRixDetailFragment.class, dralaRixDetailFragmentInjectorProvider);
    builder.put(BookingFragment.class, bookingFragmentInjectorProvider);
    builder.put(BixiAuthFragment.class, bixiAuthFragmentInjectorProvider);
    builder.put(MainFragment.class, mainFragmentInjectorProvider);
    builder.put(TransportTypesFragment.class, transportTypesFragmentInjectorProvider);
    builder.put(FavoritesFragment.class, favoritesFragmentInjectorProvider);
    builder.put(SearchRouteFragment.class, searchRouteFragmentInjectorProvider);
    builder.put(RouteFragment.class, routeFragmentInjectorProvider);
    builder.put(StopScheduleFragment.class, stopScheduleFragmentInjectorProvider);
    builder.put(PlannedTripFragment.class, plannedTripFragmentInjectorProvider);
    builder.put(MainNavBarFragment.class, mainNavBarFragmentInjectorProvider);
    builder.put(EmptyNavBarFragment.class, emptyNavBarFragmentInjectorProvider);
    builder.put(NearbyRouteFragment.class, nearbyRouteFragmentInjectorProvider);
    builder.put(PlannerResultSummaryFragment.class, plannerResultSummaryFragmentInjectorProvider);
    builder.put(PlannerResultDetailFragment.class, plannerResultDetailFragmentInjectorProvider);
    builder.put(TutorialDialogFragment.class, tutorialDialogFragmentInjectorProvider);
    builder.put(CreateAlertDialog.class, createAlertDialogInjectorProvider);
    builder.put(ReviewLikeAppSheet.class, reviewLikeAppSheetInjectorProvider);
    builder.put(ReviewContactSheet.class, reviewContactSheetInjectorProvider);
    builder.put(CardInfoFragment.class, cardInfoFragmentInjectorProvider);
    builder.put(CardAlertFragment.class, cardAlertFragmentInjectorProvider);
    builder.put(MessageAlertFragment.class, messageAlertFragmentInjectorProvider);
    builder.put(NavigationTutorialFragment.class, navigationTutorialFragmentInjectorProvider);
    builder.put(GenericDialogFragment.class, genericDialogFragmentInjectorProvider);
    builder.put(SearchFullscreenFragment.class, searchFullscreenFragmentInjectorProvider);
    builder.put(StopInfoFragment.class, stopInfoFragmentInjectorProvider);
    builder.put(ErrorDialogFragment.class, errorDialogFragmentInjectorProvider);
    builder.put(TrafficInfoDialog.class, trafficInfoDialogInjectorProvider);
    builder.put(SearchIdleFragment.class, searchIdleFragmentInjectorProvider);
    builder.put(PlannerToolbarFragment.class, plannerToolbarFragmentInjectorProvider);
    builder.put(MapFragment.class, mapFragmentInjectorProvider);
    builder.put(NearByTypesFragment.class, nearByTypesFragmentInjectorProvider);
    builder.put(BookmarkListFragment.class, bookmarkListFragmentInjectorProvider);
    builder.put(SalePointsFragment.class, salePointsFragmentInjectorProvider);
    builder.put(TordeZaFragment.class, tordeZaFragmentInjectorProvider);
    builder.put(FlexCarsNearbyFragment.class, flexCarsNearbyFragmentInjectorProvider);
    builder.put(MeltarioStationMainFragment.class, meltarioStationMainFragmentInjectorProvider);
    builder.put(MeltarioStationBookingFragment.class, meltarioStationBookingFragmentInjectorProvider);
    builder.put(MeltarioStationBookingsFragment.class, meltarioStationBookingsFragmentInjectorProvider);
    builder.put(MeltarioStationBookingDetailFragment.class, meltarioStationBookingDetailFragmentInjectorProvider);
    builder.put(MeltarioStationBookingUpdateFragment.class, meltarioStationBookingUpdateFragmentInjectorProvider);
    builder.put(MeltarioStationAvailableVehiclesFragment.class, meltarioStationAvailableVehiclesFragmentInjectorProvider);
    builder.put(MeltarioStationVehicleDetailFragment.class, meltarioStationVehicleDetailFragmentInjectorProvider);
    builder.put(LorsaTiaFragment.class, lorsaTiaFragmentInjectorProvider);
    builder.put(BottomSheetActionDialogFragment.class, bottomSheetActionDialogFragmentInjectorProvider);
    builder.put(LoginFragment.class, loginFragmentInjectorProvider);
    builder.put(PasswordRecoveryFragment.class, passwordRecoveryFragmentInjectorProvider);
    builder.put(CreateAccountFragment.class, createAccountFragmentInjectorProvider);
    builder.put(UpdateAccountFragment.class, updateAccountFragmentInjectorProvider);
    builder.put(DeleteAccountFragment.class, deleteAccountFragmentInjectorProvider);
    builder.put(DeleteReasonAccountFragment.class, deleteReasonAccountFragmentInjectorProvider);
    builder.put(PlateNumberFragment.class, plateNumberFragmentInjectorProvider);
    builder.put(ConnectivityReceiver.class, connectivityReceiverInjectorProvider);
    builder.put(ChronoMessagingService.class, chronoMessagingServiceInjectorProvider);
    builder.put(NotificationReceiver.class, notificationReceiverInjectorProvider);
    builder.put(ChronoWidgetProvider.class, chronoWidgetProviderInjectorProvider);
    builder.put(WidgetService.class, widgetServiceInjectorProvider);
    builder.put(TransitFareActivity.class, transitFareActivityInjectorProvider);
    builder.put(OpusActivity.class, opusActivityInjectorProvider);
    // A new map is built on every call, but its values are final fields, so repeated calls return
    // equal maps holding the same provider objects.
    return builder.buildOrThrow();
  }
}
