/*
 * Builds the application's object graph by hand. The constructor assigns one Provider field for
 * each shared dependency, and most are wrapped by singleton so each is built once, on its first
 * get. viewModels and ticketingViewModels map view-model classes to providers that build a new
 * instance on every get; mainViewModels and mapViewModels copy that map and add view models bound
 * to one activity. activityInjectors maps each injectable Android class to a factory that sets an
 * instance's members from the providers, and navigator wraps that map in a
 * DispatchingAndroidInjector. Everything outside the constructor reads the provider fields, so it
 * must run after construction.
 */
package app.injection;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import java.util.Map;
import javax.inject.Provider;

import analytics2.AnalyticsTracker;
import app.analytics.AnalyticsDataProvider;
import app.analytics.AnalyticsService;
import app.analytics2.Loggers;
import app.api.ChronoApi;
import app.api.FileApi;
import app.booking4.ChronoRepository;
import app.booking4.LogRepository2;
import app.config.PreferenceRepository;
import app.data2.GtfsPathStore;
import app.data2.GtfsPathStoreHolder;
import app.data2.TransitRepository;
import app.datasource.ApplicationDataSource;
import app.datastore2.ConfigProvider;
import app.dbsync.DbArchiveManager;
import app.dbsync.DbExtractor;
import app.dbsync.GtfsDbLoader;
import app.dbsync.GtfsDbLoaderImpl;
import app.glide.ViewModelHolder;
import app.logging.RemoteLogger;
import app.realm.RealmConfigHolder;
import app.repo.PredictiveTrafficCache;
import app.repository.GtfsDbRepository2;
import app.repository.LogRepository;
import app.repository.LogRepositoryImpl;
import app.routes.DepartureFinder;
import app.routes.DepartureScheduler;
import app.routes.HeadsignLoader;
import app.routes.NearbyRoutesLoader;
import app.routes.RouteAgencyLoader;
import app.routes.RouteDataLoader;
import app.routes.RouteDataLoader2;
import app.routes.RouteDetailsLoader;
import app.routes.RouteStopSearch;
import app.routes.StopRouteResolver;
import app.routes.TripIdFinder;
import app.routes.TripNameLoader;
import app.settings.AppPreferences;
import app.util.ConnectivityHelper;
import app.utility.DatabaseViewModel;
import app.booking4.ChronoApiProvider;
import app.dashboard.TrafficDataUseCase;
import app.repository.TrafficRepository;
import app.traffic.TrafficIconAdapter;
import app.traffic.TrafficInfoDialog;
import app.traffic.TrafficInfoViewModel;
import stopinfo.StopInfoFragment;
import stopinfo.StopInfoViewModel;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.navigation.Navigation;
import androidx.work.WorkManager;
import app.booking4.StationRepository;
import app.booking4.VehicleCache;
import app.cardinfo.CardInfoFragment;
import app.tutorial2.NavigationTutorialFragment;
import app.tutorial2.TutorialDialogFragment;
import app.tutorial2.TutorialViewModel;
import error.dialog.CustomDialogFragment;
import error.dialog.ErrorDialogFragment;
import error.dialog.ErrorViewModel;
import ui.bottomsheet.BottomSheetActionDialogFragment;
import ui.bottomsheet.BottomSheetDialogViewModel;
import app.cardinfo.CardInfoViewModel;
import app.dashboard.CommunicationViewModel;
import app.repository.CommunicationRepositoryImpl;
import app.dashboard.MeltarioStationProvider;
import app.dashboard.SessionManager;
import app.search.suggestions.SearchViewModel2;
import quebec.artm.chrono.ui.planner.toolbar.PlannerToolbarFragment;
import app.deeplink.ActivityDependency;
import app.fare.TicketingRepository2;
import app.fennotro.VehicleCharacteristicsAdapter;
import app.nav.trip.ValidateTripViewModel;
import app.navigation5.MainNavigator;
import app.profile.inject.ProfileFactory;
import app.profile.inject.TransitFareNavigator;
import app.repository.ConfigRepository;
import app.repository.MeltarioStationRepositoryImpl;
import app.repository2.RemoteRepository;
import app.repository2.RemoteRepositoryImpl;
import app.ticketing.validation.ValidateTripUseCase;
import app.tickets.TicketViewModel;
import app.ui.vehicle.CarAccessoryAdapter;
import app.ui.vehicle.VehicleAccessoriesViewModel;
import app.work.TransitFareWorkScheduler;
import config.SharedPrefsConfigRepository;
import config2.ConfigRepositoryImpl;
import fare.ValidationTripUseCase;
import java.io.File;
import ns.TransitFareApi;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfare.ListTransitFareFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity;
import quebec.artm.chrono.ticketing.ui.transitfare.validatedtrips.ValidatedTripsFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.validatetrip.ValidateTripFragment;
import quebec.artm.chrono.ui.meltario.station.accessories.CarAccessoriesActivity;
import quebec.artm.chrono.ui.meltario.station.characteristics.MeltarioVehicleCharacteristicsActivity;
import viewmodel.factory.TicketingViewModelFactory;
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;
import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver;
import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiverInjector;
import com.google.common.eventbus.EventBus;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import retrofit2.Retrofit;
import quebec.artm.chrono.receiver.NotificationReceiver;
import quebec.artm.chrono.ui.webview.WebViewActivity;
import quebec.artm.chrono.widget.ChronoWidgetProvider;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application dependency graph: wires the bindings and builds the map of Android injectors.
 * DaggerAppComponent builds the one instance, for CustomApplication.
 *
 * The injector map (activityInjectors) registers an Android class together with its injector
 * factory (SwitchingProvider2/Two/Three).
 */
public final class AppComponent {
  /** Injectors and injector factories reach the graph through this field. */
  public final AppComponent appComponent = this;
  /**
   * Its provide methods are called directly. Whether one runs once or on every get depends only on
   * whether its call sits inside singleton; provideApplication, for one, does not.
   */
  public final AppModule appModule;
  /**
   * Read only by lifeCycleState, which asks it for a data source built around the one
   * ApplicationDataSource.
   */
  public final app.di2.AppModule dataSourceFactory;
  public final Provider<Context> contextProvider;
  /**
   * Not wrapped in singleton: every get calls appModule.provideApplication again, and the
   * view-model providers below make that call for each instance they build.
   */
  public final Provider<Application> applicationProvider;
  /**
   * The app's shared-preferences manager. The configuration store, the flex repository's
   * preferences, the review prompt, the tutorial managers and the settings stores all read the
   * instance built here.
   */
  public final Provider<AppPreferences> appPreferencesProvider;
  public final Provider<ApplicationDataSource> dataSourceProvider;
  public final Provider<ConfigProvider> configProviderProvider;
  /**
   * The plain client: base address, main-thread callbacks, the coroutine call adapter and a Gson
   * with no custom adapters, but no token handling. The sign-in, car-share token, file and
   * realtime APIs are created on it or on a builder copied from it.
   */
  public final Provider<Retrofit> retrofitProvider;
  /**
   * ChronoApi has its own Retrofit and a Gson with the favourites' adapters, but it takes
   * chronoRetrofitProvider's call factory, so its calls pass through the session and car-share
   * interceptors. It also borrows the plain client's callback executor.
   */
  public final Provider<ChronoApi> chronoApiProvider;
  public final Provider<FileApi> fileApiProvider;
  /**
   * The Room database from createDatabase, built on first get. The DAOs handed to the log, feed,
   * history, bookmark, favourite, card, schedule and marker-filter repositories all come from this
   * one instance.
   */
  public final Provider<ChronoDatabase> databaseProvider;
  /**
   * Combines a sender over ChronoApi with a repository over the pending-log DAO; RemoteLogger
   * writes through it.
   */
  public final Provider<LogRepository> logRepositoryProvider;
  public final Provider<RemoteLogger> remoteLoggerProvider;
  public final Provider<Loggers> loggersProvider;
  public final Provider<AnalyticsService> analyticsServiceProvider;
  /**
   * The tracker most screens receive as mAnalytics. Elsewhere the graph builds a new
   * analytics.AnalyticsTracker over analyticsServiceProvider's service: a different class over the
   * same service.
   */
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Backs GtfsPathStore through RealmConfigHolder's data store. It is a separate store from
   * configEntriesProvider's, although both have type PreferenceRepository.
   */
  public final Provider<PreferenceRepository> realmConfigEntryProvider;
  /**
   * One holder shared by the archive manager, the predictive traffic cache and the schedule
   * repository, so all three use the same GtfsPathStore.
   */
  public final Provider<GtfsPathStoreHolder> pathStoreProvider;
  public final Provider<ChronoRepository> chronoRepositoryProvider;
  public final Provider<GtfsDbRepository2> gtfsDbRepositoryProvider;
  /**
   * Built by createTransitRepository on first get. The schedule screens, the favourites' fetcher,
   * the search suggestions and the card and message view models all take this one instance.
   */
  public final Provider<TransitRepository> transitRepositoryProvider;
  public final Provider<DbArchiveManager> dbArchiveManagerProvider;
  public final Provider<DbExtractor> dbExtractorProvider;
  public final Provider<GtfsDbLoaderImpl> dbDownloaderProvider;
  public final Provider<GtfsDbLoader> gtfsDbLoaderProvider;
  public final Provider<EventBus> eventBusProvider;
  /**
   * The ViewModelHolder from appModule.provideSessionStore. Activities receive it as
   * mMessageManager, and AlertViewModel and StopScheduleFragment take it as well.
   */
  public final Provider<ViewModelHolder> messageManagerProvider;
  /**
   * Not cached: every get builds a new ViewModelFactory, so no two screens share a factory, though
   * the view models those factories build draw on the same singletons.
   */
  public final Provider<ViewModelFactory> viewModelFactoryProvider;
  /**
   * Declared as the interface, but configStore() casts the value to config2.ConfigRepositoryImpl,
   * so the card-reader screens depend on this provider building that class.
   */
  public final Provider<ConfigRepository> configRepositoryProvider;
  public final Provider<MeltarioStationProvider> meltarioStationProvider;
  /** The free-floating car share's repository: one status monitor polls the cars and the member's booking. */
  public final Provider<app.repository.FlexRepository> flexRepositoryProvider;
  /**
   * One MainNavigator for the whole app. The main activity, its fragments, the car-share and
   * bike-share screens and the overlays are all handed this instance.
   */
  public final Provider<MainNavigator> mainNavigatorProvider;
  public final Provider<CommunicationViewModel> communicationViewModelProvider;
  /**
   * Wraps two private SharedPreferences files, "credentials" and "config". credentialsProvider and
   * the fare screens' own CredentialRepository instances all read through it.
   */
  public final Provider<app.settings.AuthStore> authStoreProvider;
  public final Provider<SessionManager> sessionManagerProvider;
  /**
   * The credentials over AuthStore. LocalCredentialRepository, AuthRepositoryImpl and the
   * session's UserSessionRepository share this one.
   */
  public final Provider<app.booking4.CredentialRepository> credentialsProvider;
  /**
   * The view of the credentials that the token authenticators and interceptors read through
   * CredentialAuthUseCase and AuthenticationUseCase; applicationConfig and the session manager
   * take it too.
   */
  public final Provider<app.repository.LocalCredentialRepository> credentialRepositoryProvider;
  /**
   * Built over the car-share authentication token data store. AuthRepositoryImpl,
   * MeltarioRepository and the session repository get this one instance.
   */
  public final Provider<app.booking4.TokenRepository> tokenRepositoryProvider;
  /**
   * One EventChannelHolder shared by AuthRepositoryImpl and the session's UserSessionRepository.
   */
  public final Provider<app.booking4.EventChannelHolder> accountEventsProvider;
  /**
   * Typed by its implementation. The authenticators' use cases, the car-share account client and
   * the session manager take it.
   */
  public final Provider<app.repository.AuthRepositoryImpl> authRepositoryProvider;
  /**
   * The plain client's settings with an OkHttp client that adds the session's token authenticator
   * and interceptor, the API-error interceptor and the car share's token interceptors. OkHttp runs
   * interceptors in the order added on the way out and in reverse on the way back, so the
   * car-share refresh interceptor sees each response before the API-error interceptor does.
   */
  public final Provider<Retrofit> chronoRetrofitProvider;
  /**
   * Saved places over a network source and a bookmark-DAO source. The search suggestions, the
   * bookmark view models and the main map's bookmarks share it.
   */
  public final Provider<app.dashboard.BookmarksViewModel> bookmarksProvider;
  public final Provider<app.dashboard.ItineraryLoader> itineraryLoaderProvider;
  /**
   * Reads the app preferences and the configuration. The favourites manager, the main activity,
   * the review sheet and planner.PlannerViewModel take this instance.
   */
  public final Provider<app.review.prompt.ReviewPromptManager> reviewPromptManagerProvider;
  /**
   * Realtime data over RealtimeApi on the plain client.
   */
  public final Provider<app.realtime.RealtimeUpdater> realtimeUpdaterProvider;
  public final Provider<app.review.prompt.SupportAgencies> supportAgenciesProvider;
  public final Provider<SearchViewModel2> searchViewModelProvider;
  /** The search's suggestions (AppModule.provideSuggestionsProvider, one for the app): the search bars and the address picker share them. */
  public final Provider<app.dashboard.SearchViewModel> suggestionsProvider;
  /** The car share's account (sign-in through its login page, its tokens), which the Chrono client's car-share interceptors read. */
  public final Provider<app.repository.MeltarioRepository> meltarioRepositoryProvider;
  /** The favourites (the account's and this device's), their rows with the next departures, the bike stations, the lists' scrolls. */
  public final Provider<favorites.FavoritesManager> favoritesManagerProvider;
  /**
   * The bike-share stations: network, memory and disk tiers behind StationRepositoryImpl, with the
   * configuration. The station detail, the favourites' rows, the map's markers and the unlock-code
   * screen read it.
   */
  public final Provider<app.dashboard.StationListController> stationListProvider;
  /** The bike-share link (the drawer's and the login screen's) and the unlock codes obtained during this run. */
  public final Provider<app.dashboard.AuthViewModel> bixiLinkProvider;
  public final Provider<app.cache.InMemoryDataSource> bikeCodesProvider;
  /**
   * The favourites' rows (FavoritesViewModel2). The widget service, MainViewModel,
   * MainSwitchViewModel and the favourites-tab BookingViewModel share this one.
   */
  public final Provider<favorites.FavoritesViewModel2> lineupProvider;
  public final Provider<app.review.prompt.ScrollEventHolder> scrollEventHolderProvider;
  /** Where each list of the sheet was scrolled to, by screen (the lines' screens restore it). */
  public final Provider<java.util.HashMap<String, Integer>> scrollPositionsProvider;
  /**
   * The validation service over TransitFareApi on the authenticated client. The validate-trip and
   * ticket view models build their use cases on it.
   */
  public final Provider<RemoteRepository> remoteRepositoryProvider;
  /**
   * Like viewModelFactoryProvider, not cached: each get rebuilds the ticketing map, and each
   * screen gets its own factory.
   */
  public final Provider<TicketingViewModelFactory> ticketingViewModelFactoryProvider;
  // The app's configuration entries (the "ConfigEntryProvider" store): ConfigRepositoryImpl's and the drawer's announcements'.
  public final Provider<PreferenceRepository> configEntriesProvider;
  /** The card on the reader (its contents, fare offer and the card last read, kept in memory) and the reload shop's basket. */
  public final Provider<app.ticketing.repository.NfcRepositoryImpl> nfcRepositoryProvider;
  /**
   * The card reader's reload basket. The filter, product, basket, payment-choice, receipt-flow and
   * read-card view models share it.
   */
  public final Provider<app.ticketing.repository.OpusBasketRepositoryImpl> opusBasketProvider;
  /** The fares' basket and the fares on sale: one copy for the choice and the payment. */
  public final Provider<app.repository2.ShoppingBasketRepositoryImpl> fareBasketProvider;
  /**
   * The fares on sale and their per-agency memory over TransitFareApi. The choose screen, its
   * TransitFareViewModel and the history's syncer share it; ListTransitFareViewModel builds a
   * repository of its own.
   */
  public final Provider<app.repository2.TransitFareRepositoryImpl> transitFaresProvider;
  /** The payment method's states, one copy for the pay screen and the payment method (card list or new card) it shows. */
  public final Provider<app.ticket.model.DialogViewModel> paymentDialogProvider;

  /**
   * The compiler lets a lambda read a blank final field only if the field is assigned before that
   * lambda, which is what enforces the order below. Helpers reached through a method reference or
   * a call (createDatabase, applicationConfig, createSessionManager) escape that check, so the
   * fields they read must be assigned before their first get. Nothing is built here: singleton
   * defers each lambda to its first get.
   */
  public AppComponent(AppModule appModule, app.di2.AppModule dataSourceFactory) {
    this.appModule = appModule;
    this.dataSourceFactory = dataSourceFactory;
    // Each binding is built only from fields assigned above it, so statement order is dependency
    // order. Singleton bindings go through DoubleCheck.
    contextProvider = singleton(appModule::provideAppContext);
    // No cache: each get asks appModule again.
    applicationProvider = appModule::provideApplication;
    // Wrapped in a lambda so that the context is read at first get, not during construction.
    appPreferencesProvider = singleton(() -> appModule.provideSharedPreferenceManager(contextProvider.get()));
    // The one ApplicationDataSource. lifeCycleState wraps it on each call, so all of those use
    // cases see the same data.
    dataSourceProvider = singleton(ApplicationDataSource::new);
    // getBaseAddress is read once, when retrofitProvider and chronoApiProvider first build their
    // Retrofit instances. A later change of address doesn't reach clients that are already built.
    configProviderProvider = singleton(() -> appModule.provideLocalStore(applicationProvider.get()));
    // The backend clients, against the configured base address (BASE_URL_SETTING).
    // Callbacks on the main thread, as Retrofit hands them on a device (it tells a device by its VM, which this host's is not).
    retrofitProvider = singleton(() -> new Retrofit.Builder().baseUrl(configProviderProvider.get().getBaseAddress())
        .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(new Gson())).build());
    // MODE_PRIVATE keeps both files to this app. This AuthStore is the one behind
    // credentialsProvider, isChronoAccount, accountEmails and ListTransitFareViewModel's account
    // check.
    authStoreProvider = singleton(() -> new app.settings.AuthStore(
        contextProvider.get().getSharedPreferences("credentials", Context.MODE_PRIVATE),
        contextProvider.get().getSharedPreferences("config", Context.MODE_PRIVATE)));
    // CredentialRepository over the shared AuthStore. It is read by LocalCredentialRepository,
    // AuthRepositoryImpl and the session repository.
    credentialsProvider = singleton(() -> new app.booking4.CredentialRepository(authStoreProvider.get()));
    // Wraps the same CredentialRepository. Every TokenAuthenticator and AccessTokenInterceptor
    // built below reads the credentials through this instance.
    credentialRepositoryProvider = singleton(() -> new app.repository.LocalCredentialRepository(credentialsProvider.get()));
    // The car share's tokens. The raw DataStore cast lets DataStoreRepository take the store that
    // DataStores returns. AuthRepositoryImpl, MeltarioRepository and UserSessionRepository receive
    // this one TokenRepository.
    tokenRepositoryProvider = singleton(() -> new app.booking4.TokenRepository(new app.datastore2.DataStoreRepository(
        (androidx.datastore.core.DataStore) app.di3.DataStores.INSTANCE.getMeltarioAuthenticationTokenDataStore(contextProvider.get()))));
    // One event channel between the sign-in repository and the session repository.
    accountEventsProvider = singleton(app.booking4.EventChannelHolder::new);
    // The sign-in API is created from the plain client's builder (same base URL, converter, call
    // adapter and executor) with its own OkHttp client, which carries only the default headers and
    // the API-error interceptor. It must not reach authRepositoryProvider: the token
    // authenticators need this repository, and a get from inside this lambda would re-enter the
    // provider while it is still building.
    authRepositoryProvider = singleton(() -> new app.repository.AuthRepositoryImpl(new app.booking4.SignupConfigHolder(applicationConfig(),
        retrofitProvider.get().newBuilder().client(new okhttp3.OkHttpClient.Builder().addInterceptor(new net.brimeza.DefaultHeadersInterceptor())
            .addInterceptor(new net.brimeza.ApiErrorInterceptor(new app.result.GsonBodyConverter(new Gson()))).build()).build()
            .create(app.api.AuthApi.class)), accountEventsProvider.get(), credentialsProvider.get(), tokenRepositoryProvider.get()));
    // MeltarioRepository gets two services: the token API on the plain client, with no token of
    // its own, and the account API on a client with the session's authenticator and access-token
    // interceptor. It is assigned before chronoRetrofitProvider because that client's car-share
    // interceptors reach it through MeltarioLoginUseCase and MeltarioTokenUseCase.
    // activePartners() builds a new repository over the active-partner data store on each call.
    meltarioRepositoryProvider = singleton(() -> new app.repository.MeltarioRepository(new app.booking4.MeltarioAuthRepository(
        retrofitProvider.get().create(app.api.MeltarioTokenApi.class), retrofitProvider.get().newBuilder().client(new okhttp3.OkHttpClient.Builder()
        .authenticator(new net.brimeza.TokenAuthenticator(new app.auth.CredentialAuthUseCase(credentialRepositoryProvider.get(), authRepositoryProvider.get())))
        .addInterceptor(new net.brimeza.AccessTokenInterceptor(new app.auth.AuthenticationUseCase(credentialRepositoryProvider.get(), authRepositoryProvider.get())))
        .build()).build().create(app.api.MeltarioAccountApi.class)), tokenRepositoryProvider.get(), new app.booking4.ConnectionStateHolder(), activePartners()));
    // The Chrono client (NetworkModule.provideChronoApi): the session's access token on each call, refreshed on a 401,
    // and the API's errors; the sign-in calls (AuthApi, provideSignupApi) carry the default headers and the API's errors.
    chronoRetrofitProvider = singleton(() -> retrofitProvider.get().newBuilder().client(new okhttp3.OkHttpClient.Builder()
        .authenticator(new net.brimeza.TokenAuthenticator(new app.auth.CredentialAuthUseCase(credentialRepositoryProvider.get(), authRepositoryProvider.get())))
        .addInterceptor(new net.brimeza.AccessTokenInterceptor(new app.auth.AuthenticationUseCase(credentialRepositoryProvider.get(), authRepositoryProvider.get())))
        .addInterceptor(new net.brimeza.ApiErrorInterceptor(new app.result.GsonBodyConverter(new Gson())))
        // The car share's token on each call, renewed when the car share refuses it.
        .addInterceptor(new net.brimeza.MeltarioAccessTokenInterceptor(new app.auth.MeltarioLoginUseCase(meltarioRepositoryProvider.get())))
        .addInterceptor(new net.brimeza.MeltarioRefreshInterceptor(new app.result.GsonBodyConverter(new Gson()),
            new app.auth.MeltarioTokenUseCase(meltarioRepositoryProvider.get()))).build()).build());
    // With NetworkModule.provideCustomGson's (de)serializers of the favourites.
    chronoApiProvider = singleton(() -> new Retrofit.Builder().baseUrl(configProviderProvider.get().getBaseAddress())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(new com.google.gson.GsonBuilder()
            .registerTypeAdapter(favorite.FavoriteItem.class, new chrono.artm.quebec.chronoapiclient.data.rest.response.FavoriteDeserializer(new Gson()))
            .registerTypeAdapter(remote.FavoriteResponse.class, new chrono.artm.quebec.chronoapiclient.data.rest.response.AddedFavoriteResponseDeserializer(new Gson()))
            .registerTypeAdapter(app.booking3.BookingRequest.class, new chrono.artm.quebec.chronoapiclient.data.rest.response.CreateFavoriteRequestSerializer(new Gson()))
            .create()))
        .callFactory(chronoRetrofitProvider.get().callFactory()).callbackExecutor(retrofitProvider.get().callbackExecutor()).build().create(ChronoApi.class));
    // Unlike ChronoApi, which takes chronoRetrofitProvider's call factory and so its token
    // interceptors, FileApi is created on the plain client: its calls carry neither the session's
    // token nor the car share's.
    fileApiProvider = singleton(() -> retrofitProvider.get().create(FileApi.class));
    // A method reference, so createDatabase runs once, on first get. Callers can receive the
    // database before its filter-row seed has run.
    databaseProvider = singleton(this::createDatabase);
    // The first argument sends through ChronoApi; the second works on the pending-log DAO.
    // RemoteLogger goes through the pair.
    logRepositoryProvider = singleton(() -> new LogRepositoryImpl(
        new app.booking4.LogRepository(chronoApiProvider.get(), configProviderProvider.get()),
        new LogRepository2(databaseProvider.get().getPendingLogDao())));
    // One RemoteLogger. The database loaders, the archive manager, the schedule repository and
    // many view models log through it.
    remoteLoggerProvider = singleton(() -> new RemoteLogger(logRepositoryProvider.get()));
    // The Firebase logger; the Keen one waits for its client (AnalyticsModule, see README).
    loggersProvider = singleton(() -> new Loggers(ImmutableMap.of("firebase",
        new app.analytics2.FirebaseEventLogger(com.google.firebase.analytics.FirebaseAnalytics.getInstance(contextProvider.get())))));
    // Loggers maps the key "firebase" to one FirebaseEventLogger, built from
    // FirebaseAnalytics.getInstance on the app context. app.analytics.AnalyticsTracker sends to
    // those loggers together with an AnalyticsDataProvider over the context, and appModule turns
    // that tracker into the service. ImmutableMap.of fixes the logger map, so adding a logger
    // means changing that map.
    analyticsServiceProvider = singleton(() -> appModule.provideAnalyticService(
        new app.analytics.AnalyticsTracker(loggersProvider.get(), new AnalyticsDataProvider(contextProvider.get()))));
    // appModule wraps the service once more as the tracker type that the screens inject.
    analyticsTrackerProvider = singleton(() -> appModule.provideAnalytics(analyticsServiceProvider.get()));
    // The data store comes from RealmConfigHolder for this context; GtfsPathStore reads and writes
    // through it.
    realmConfigEntryProvider = singleton(() -> new PreferenceRepository(
        RealmConfigHolder.INSTANCE.getRealConfigDataStore(contextProvider.get())));
    // The path store sits behind one holder, so every consumer gets the same GtfsPathStore.
    pathStoreProvider = singleton(() -> new GtfsPathStoreHolder(new GtfsPathStore(realmConfigEntryProvider.get())));
    // ChronoRepository takes ChronoApi, FileApi and a ConnectivityHelper over the app context.
    // GtfsDbRepository2 is the only binding built on it.
    chronoRepositoryProvider = singleton(() -> new ChronoRepository(chronoApiProvider.get(), fileApiProvider.get(),
        new ConnectivityHelper(contextProvider.get())));
    // Used by both the downloader and the database loader below.
    gtfsDbRepositoryProvider = singleton(() -> new GtfsDbRepository2(chronoRepositoryProvider.get()));
    // The method reference runs createTransitRepository once. That method needs
    // remoteLoggerProvider, contextProvider and pathStoreProvider, all of which are assigned
    // above.
    transitRepositoryProvider = singleton(this::createTransitRepository);
    // appModule's internal and external file paths are computed at first get, not when the
    // provider is assigned. The archive manager logs through the remote logger.
    dbArchiveManagerProvider = singleton(() -> new DbArchiveManager(applicationProvider.get(),
        appModule.provideAppFilePath(contextProvider.get()), appModule.provideExternalFilePath(contextProvider.get()),
        pathStoreProvider.get(), remoteLoggerProvider.get()));
    // The extractor works with the archive manager on the app context.
    dbExtractorProvider = singleton(() -> new DbExtractor(contextProvider.get(), dbArchiveManagerProvider.get()));
    // provideExternalFilePath is called again here, at first get. The loader also takes the
    // schedule-database repository, the logger and analytics.
    dbDownloaderProvider = singleton(() -> new GtfsDbLoaderImpl(appModule.provideExternalFilePath(contextProvider.get()),
        gtfsDbRepositoryProvider.get(), remoteLoggerProvider.get(), analyticsTrackerProvider.get()));
    // The loader sees the downloader only through appModule.provideStreamDownloader's wrapper. It
    // also takes the schedule repository, the extractor, the logger and analytics. MainViewModel,
    // TransportTypesViewModel and each ContactUsHelper depend on it.
    gtfsDbLoaderProvider = singleton(() -> new GtfsDbLoader(contextProvider.get(), gtfsDbRepositoryProvider.get(),
        transitRepositoryProvider.get(), appModule.provideStreamDownloader(dbDownloaderProvider.get()),
        dbExtractorProvider.get(), remoteLoggerProvider.get(), analyticsTrackerProvider.get()));
    // One bus: the connectivity receiver posts on it, the main screen listens.
    eventBusProvider = singleton(EventBus::new);
    // Method reference: provideSessionStore runs once, on first get.
    messageManagerProvider = singleton(appModule::provideSessionStore);
    // viewModels() is called inside the lambda, not here, so the map is built only when a factory
    // is requested, after construction, when every field its providers read is assigned.
    viewModelFactoryProvider = () -> new ViewModelFactory(viewModels());
    // The app's configuration entries (the "ConfigEntryProvider" store), read through ConfigRepositoryImpl.
    configEntriesProvider = singleton(() -> new PreferenceRepository(PreferenceDataStoreFactory.INSTANCE.create(
        () -> new File(contextProvider.get().getFilesDir(), "datastore/ConfigEntries.preferences_pb"))));
    // ConfigRepositoryImpl reads local values through SharedPrefsConfigRepository (the app
    // preferences plus the ConfigEntries data store built above) and fetches remote configuration
    // through FetchAppConfigsAction over ChronoApi. That data store is built once because
    // DataStore allows only one active instance per file in a process.
    configRepositoryProvider = singleton(() -> new ConfigRepositoryImpl(new SharedPrefsConfigRepository(appPreferencesProvider.get(),
        configEntriesProvider.get()), new app.booking4.FetchAppConfigsAction(
        new app.booking4.ConfigRepository(chronoApiProvider.get(), applicationProvider.get()))));
    // MeltarioStationProvider holds a StationRepository over ChronoApi and a VehicleCache, both
    // built once. The car-share station screens, the map's car-share markers and the vehicle
    // characteristics activity share them.
    meltarioStationProvider = singleton(() -> new MeltarioStationProvider(new MeltarioStationRepositoryImpl(
        new StationRepository(chronoApiProvider.get()), new VehicleCache()), configRepositoryProvider.get()));
    // Declared as FlexRepository but built as FlexLockRepository, over a StatusMonitor using
    // ChronoApi and the remote logger, and a preference repository on the app preferences.
    // locationFlexProvider gives every flex screen this one instance.
    flexRepositoryProvider = singleton(() -> new app.repository.FlexLockRepository(new app.booking4.StatusMonitor(chronoApiProvider.get(),
        remoteLoggerProvider.get()), new app.booking4.PreferenceRepository(appPreferencesProvider.get())));
    // No constructor arguments; the cache is what makes it one instance.
    mainNavigatorProvider = singleton(MainNavigator::new);
    // One copy: the info cards, the messages and the card sheet share it.
    communicationViewModelProvider = singleton(() -> new CommunicationViewModel(new CommunicationRepositoryImpl(
        new app.booking4.ConfigRepository(chronoApiProvider.get(), applicationProvider.get()),
        new app.booking4.CardRepository(databaseProvider.get().getCardDao()))));
    // The account's credentials (the two named SharedPreferences the account part reads).
    sessionManagerProvider = singleton(this::createSessionManager);
    // One copy: the search screens and the planner toolbar share the trip's two ends.
    // The one list of saved places: the search's suggestions and the saved-address form share it.
    bookmarksProvider = singleton(() -> new app.dashboard.BookmarksViewModel(
            new app.repository.BookmarkRepositoryImpl(new app.datasource.NetworkBookmarkDataSource(new app.booking4.ChronoApiHolder3(chronoApiProvider.get())),
                new app.datasource.LocalBookmarkDataSource(new app.booking4.BookmarkRepository(databaseProvider.get().getBookmarkDao()))),
            sessionManagerProvider.get(), analyticsTrackerProvider.get()));
    // The suggestions combine four sources: the schedule repository, the shared bookmarks, a
    // SuggestionApi over ChronoApi and a history use case over the history DAO. bookmarksProvider
    // and transitRepositoryProvider must be assigned before this line.
    suggestionsProvider = singleton(() -> new app.dashboard.SearchViewModel(
        applicationProvider.get(), transitRepositoryProvider.get(), bookmarksProvider.get(),
        new app.repository.SuggestionApi(new app.booking4.ChronoClientConfig(applicationProvider.get(), chronoApiProvider.get())),
        new app.dashboard.GetHistoryUseCase(new app.repository.HistoryRepository2(
            new app.booking4.HistoryRepository(databaseProvider.get().getHistoryDao())))));
    searchViewModelProvider = singleton(() -> new SearchViewModel2(applicationProvider.get(), suggestionsProvider.get()));
    // TicketingRepository2 over a TransitFareApi created on the authenticated client, so
    // validation calls go through the session's token interceptor and authenticator.
    remoteRepositoryProvider = singleton(() -> new RemoteRepositoryImpl(
        new TicketingRepository2(chronoRetrofitProvider.get().create(TransitFareApi.class))));
    // The lambda runs ticketingViewModels() on each get, after construction, so the ticketing map
    // also reads only assigned fields.
    ticketingViewModelFactoryProvider = () -> new TicketingViewModelFactory(ticketingViewModels());
    // One card repository. Its error handler gets the card reader from NfcOpusModule and the
    // remote logger; its state monitor gets the application and the NFC adapter from OpusUiModule.
    // Every card-reader view model reads this instance, so all of them see the same repository
    // state.
    nfcRepositoryProvider = singleton(() -> new app.ticketing.repository.NfcRepositoryImpl(new app.injection2.ScreenDependencies(),
        new app.injection2.NfcCardErrorHandler(new app.opus2.NfcOpusModule().provideNfcCardReader(), remoteLoggerProvider.get()),
        new app.injection2.NfcStateMonitor(applicationProvider.get(), new app.opus2.OpusUiModule().provideNfcAdapter(applicationProvider.get()))));
    // The reload basket's ItemStore, built once for the app.
    opusBasketProvider = singleton(() -> new app.ticketing.repository.OpusBasketRepositoryImpl(new app.injection2.ItemStore()));
    // One DialogViewModel built with new; ListPaymentMethodViewModel, PaymentViewModel and
    // CheckoutViewModel all receive this same object.
    paymentDialogProvider = singleton(() -> new app.ticket.model.DialogViewModel());
    // The data source's @Singleton only matters to injection code and has no effect on a plain
    // new. This provider's cache is what keeps one basket for the choose and pay screens.
    fareBasketProvider = singleton(() -> new app.repository2.ShoppingBasketRepositoryImpl(new app.fare.ShoppingBasketInMemoryDataSource()));
    // The TicketingRepository and the fare memory are both built once here.
    // ListTransitFareViewModel builds another pair, so fares it fetches don't land in this memory.
    transitFaresProvider = singleton(() -> new app.repository2.TransitFareRepositoryImpl(
        new app.fare.TicketingRepository(chronoRetrofitProvider.get().create(TransitFareApi.class)), new app.fare.TransitFareMemoryDataSource()));
    // One planner's results for the list, the detail and the toolbar.
    itineraryLoaderProvider = singleton(() -> new app.dashboard.ItineraryLoader(new app.repository.PlannerRepositoryImpl(
        new app.booking4.ItineraryDataSource(chronoApiProvider.get()))));
    // Shared by the favourites manager, the main activity, the review sheet and
    // planner.PlannerViewModel.
    reviewPromptManagerProvider = singleton(() -> new app.review.prompt.ReviewPromptManager(appPreferencesProvider.get(), configRepositoryProvider.get()));
    // RealtimeApi is created on the plain client. The route search builds a RealtimeApi proxy of
    // its own.
    realtimeUpdaterProvider = singleton(() -> new app.realtime.RealtimeUpdater(retrofitProvider.get().create(app.api.RealtimeApi.class)));
    // One SupportAgencies for the trip view model, the stop-schedule view model and the main
    // activity.
    supportAgenciesProvider = singleton(app.review.prompt.SupportAgencies::new);
    // One copy of the favourites and of their rows: the home tab, the timetable's star and the widget share them.
    favoritesManagerProvider = singleton(() -> new favorites.FavoritesManager(new app.repository.FavoriteRepositoryImpl(
        new app.booking4.ChronoApiHolder2(chronoApiProvider.get()), new app.booking4.FavoriteRepository(databaseProvider.get().getFavoriteDao())),
        sessionManagerProvider.get(), analyticsTrackerProvider.get(), reviewPromptManagerProvider.get()));
    // StationRepositoryImpl chains the bike-share API on the authenticated client, a memory tier
    // and a disk cache under filesDir. DralaRixViewModel builds its own chain, so stations it
    // caches in memory are not in this controller's memory tier.
    stationListProvider = singleton(() -> new app.dashboard.StationListController(new app.data.StationRepositoryImpl(
        new app.station.StationRepository(chronoRetrofitProvider.get().create(bixi.api.BixiStationApi.class)),
        new app.station.StationMemoryRepository(), new app.station.StationDiskRepository(new app.io2.DiskCache(contextProvider.get().getFilesDir()))),
        configRepositoryProvider.get()));
    // AuthRepository over BixiAuthApi on the authenticated client and a new active-partner
    // repository, with the session manager. BixiAuthViewModel and MainActivity share this one.
    bixiLinkProvider = singleton(() -> new app.dashboard.AuthViewModel(new app.data.AuthRepository(new auth.BixiAuthDataSourceImpl(
        chronoRetrofitProvider.get().create(bixi.api.BixiAuthApi.class)), activePartners()), sessionManagerProvider.get()));
    // One in-memory store behind every bikeUnlock() call, so each BookingUseCase built there reads
    // the same codes.
    bikeCodesProvider = singleton(app.cache.InMemoryDataSource::new);
    // FavoritesViewModel2 combines the favourites manager, a FillFavoriteFetcher over the schedule
    // repository, the station list and realtime data.
    lineupProvider = singleton(() -> new favorites.FavoritesViewModel2(contextProvider.get(), favoritesManagerProvider.get(),
        new favorites.FillFavoriteFetcher(transitRepositoryProvider.get()), stationListProvider.get(), realtimeUpdaterProvider.get()));
    // One holder of the sheet's list scrolls: the lists post, the card and message overlays listen.
    scrollEventHolderProvider = singleton(app.review.prompt.ScrollEventHolder::new);
    // A plain mutable HashMap handed as the same object to MainActivity, RouteFragment and
    // SearchRouteFragment, which read and write it in place.
    scrollPositionsProvider = singleton(java.util.HashMap::new);
  }

  /** The view models of the screens in the build, each built anew by its provider. */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
    // buildOrThrow rejects a key put twice, so each view-model class may appear once. Screens that
    // need extra or activity-bound entries copy the map into a HashMap (mapViewModels,
    // mainViewModels).
    ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder = ImmutableMap.builder();
    // Each provider here builds a new instance on every get; only the dependencies taken from
    // singleton providers are shared.
    builder.put(DatabaseViewModel.class, () -> new DatabaseViewModel(applicationProvider.get()));
    builder.put(StopInfoViewModel.class, () -> new StopInfoViewModel(applicationProvider.get()));
    // The traffic chain (TrafficDataUseCase, TrafficRepository, ChronoApiProvider) is built anew
    // for each view model; only ChronoApi is shared.
    builder.put(TrafficInfoViewModel.class, () -> new TrafficInfoViewModel(applicationProvider.get(),
        new TrafficDataUseCase(new TrafficRepository(new ChronoApiProvider(chronoApiProvider.get())))));
    // Takes the shared car-share station provider.
    builder.put(app.fennotro.MeltarioStationViewModel.class,
        () -> new app.fennotro.MeltarioStationViewModel(applicationProvider.get(), meltarioStationProvider.get()));
    // Shares the one CommunicationViewModel with CardViewModel and AgencyMessageViewModel, so the
    // cards and messages they show come from one source.
    builder.put(CardInfoViewModel.class, () -> new CardInfoViewModel(applicationProvider.get(),
        communicationViewModelProvider.get(), transitRepositoryProvider.get(), analyticsTrackerProvider.get()));
    builder.put(TutorialViewModel.class, () -> new TutorialViewModel(applicationProvider.get()));
    // The profile screen works on the shared session manager.
    builder.put(app.login2.ProfileViewModel.class, () -> new app.login2.ProfileViewModel(applicationProvider.get(), sessionManagerProvider.get()));
    // Each form view model gets its own FormValidator over the application.
    builder.put(ui.account.CreateAccountViewModel.class, () -> new ui.account.CreateAccountViewModel(applicationProvider.get(),
        sessionManagerProvider.get(), new app.chrono.support.FormValidator(applicationProvider.get())));
    builder.put(account.update.form.UpdateAccountViewModel.class, () -> new account.update.form.UpdateAccountViewModel(
        applicationProvider.get(), sessionManagerProvider.get(), new app.chrono.support.FormValidator(applicationProvider.get())));
    // Each PlannerViewModel gets a new LocationUseCase from locationUseCase(), but the same
    // ItineraryLoader as the other planner view model below, so both read one loader.
    builder.put(planner.PlannerViewModel.class, () -> new planner.PlannerViewModel(applicationProvider.get(), itineraryLoaderProvider.get(),
        locationUseCase(), analyticsTrackerProvider.get(), reviewPromptManagerProvider.get()));
    builder.put(app.nav.placeholder.PlannerViewModel.class,
        () -> new app.nav.placeholder.PlannerViewModel(applicationProvider.get(), itineraryLoaderProvider.get()));
    // Shares the app's one EventBus with StopScheduleViewModel and the main activity, with
    // realtime, support agencies, logging and analytics.
    builder.put(app.transit.TripInfoViewModel.class, () -> new app.transit.TripInfoViewModel(applicationProvider.get(),
        transitRepositoryProvider.get(), realtimeUpdaterProvider.get(), supportAgenciesProvider.get(), eventBusProvider.get(),
        remoteLoggerProvider.get(), analyticsTrackerProvider.get()));
    // The saved-place form works on the shared bookmarks.
    builder.put(app.bookmark2.CreateBookmarkViewModel.class,
        () -> new app.bookmark2.CreateBookmarkViewModel(applicationProvider.get(), bookmarksProvider.get(), analyticsTrackerProvider.get()));
    builder.put(contactus.ContactUsViewModel.class, () -> new contactus.ContactUsViewModel(applicationProvider.get(), configRepositoryProvider.get()));
    // One LocationUseCase is built and handed both to NearbySalePoints and to the view model, so
    // both work from the same location source.
    builder.put(ui.ralrivio.RalriVioDetailViewModel.class, () -> {
      app.dashboard.LocationUseCase location = locationUseCase();
      // The RalriVio repository receives the same source twice, one per constructor parameter,
      // over the schedule DAO and ChronoApi.
      app.booking4.RalriVioRepository source = new app.booking4.RalriVioRepository(databaseProvider.get().getScheduleDao(), chronoApiProvider.get());
      return new ui.ralrivio.RalriVioDetailViewModel(applicationProvider.get(), new app.dashboard.NearbySalePoints(
          new app.repository.RalriVioRepository(source, source), location), location, analyticsTrackerProvider.get());
    });
    // locationFlexProvider() builds a new LocationFlexProvider for each view model over the shared
    // flex repository, so every flex screen reads the same FlexRepository.
    builder.put(chrono.meltario.flex.MeltarioFlexViewModel.class, () -> new chrono.meltario.flex.MeltarioFlexViewModel(applicationProvider.get(),
        locationFlexProvider(), locationUseCase(), currentPlace(), analyticsTrackerProvider.get()));
    // The free-floating car's detail: the car, its booking and the reserve/cancel/unlock/end steps.
    builder.put(evsatix.TordeZaDetailViewModel.class, () -> new evsatix.TordeZaDetailViewModel(applicationProvider.get(),
        locationFlexProvider(), meltarioLinked(), locationUseCase(), analyticsTrackerProvider.get()));
    // A new CountdownState for each FlexViewModel.
    builder.put(evsatix.FlexViewModel.class, () -> new evsatix.FlexViewModel(applicationProvider.get(), locationFlexProvider(), new app.glide.CountdownState()));
    // The car detail's sheets: the plate number that unlocks a reserved car, the flex cars' notifications.
    builder.put(ui.plate.PlateNumberViewModel.class, () -> new ui.plate.PlateNumberViewModel(applicationProvider.get()));
    // Reads the flex repository through its own LocationFlexProvider.
    builder.put(lorsatia.LorsaTiaViewModel.class, () -> new lorsatia.LorsaTiaViewModel(applicationProvider.get(), locationFlexProvider()));
    // Same wiring as RalriVioDetailViewModel, with a CurrentPlaceUseCase added.
    builder.put(ralrivio.RalriVioViewModel.class, () -> {
      app.dashboard.LocationUseCase location = locationUseCase();
      app.booking4.RalriVioRepository source = new app.booking4.RalriVioRepository(databaseProvider.get().getScheduleDao(), chronoApiProvider.get());
      return new ralrivio.RalriVioViewModel(applicationProvider.get(), new app.dashboard.NearbySalePoints(
          new app.repository.RalriVioRepository(source, source), location), location, currentPlace(), analyticsTrackerProvider.get());
    });
    builder.put(app.cardinfo.CardViewModel.class, () -> new app.cardinfo.CardViewModel(applicationProvider.get(), communicationViewModelProvider.get()));
    builder.put(agency.messages.AgencyMessageViewModel.class, () -> new agency.messages.AgencyMessageViewModel(applicationProvider.get(),
        communicationViewModelProvider.get(), transitRepositoryProvider.get(), analyticsTrackerProvider.get()));
    // The help screen reads the shared configuration.
    builder.put(app.help.HelpViewModel.class, () -> new app.help.HelpViewModel(applicationProvider.get(), configRepositoryProvider.get()));
    // The login view model also reports to analytics.
    builder.put(app.login.LoginViewModel.class, () -> new app.login.LoginViewModel(applicationProvider.get(), sessionManagerProvider.get(),
        new app.chrono.support.FormValidator(applicationProvider.get()), analyticsTrackerProvider.get()));
    builder.put(account.delete.DeleteAccountViewModel.class,
        () -> new account.delete.DeleteAccountViewModel(applicationProvider.get(), sessionManagerProvider.get()));
    builder.put(app.passwordrecovery.PasswordRecoveryViewModel.class, () -> new app.passwordrecovery.PasswordRecoveryViewModel(
        applicationProvider.get(), sessionManagerProvider.get(), new app.chrono.support.FormValidator(applicationProvider.get())));
    // FeedRepositoryImpl joins a source over ChronoApi with one over the feed DAO;
    // FeedLoadingLambda calls fetchFeeds and resetFeed on it. HomeViewModel builds another
    // repository over the same DAO.
    builder.put(app.feed.NewsFeedViewModel.class, () -> new app.feed.NewsFeedViewModel(applicationProvider.get(),
        new app.repository.FeedRepositoryImpl(new app.booking4.BookingDetailRepository(chronoApiProvider.get()),
            new app.booking4.FeedRepository(databaseProvider.get().getFeedDao())), transitRepositoryProvider.get(), analyticsTrackerProvider.get()));
    // A new SearchViewModel2 on each get, over the shared suggestions.
    builder.put(SearchViewModel2.class, () -> new SearchViewModel2(applicationProvider.get(), suggestionsProvider.get()));
    // The search screen (GenericSearchBarActivity), the address picker (CreateBookmarkActivity) and pick-on-the-map (EvdaFenActivity).
    builder.put(app.search.suggestions.SearchViewModel.class, () -> new app.search.suggestions.SearchViewModel(applicationProvider.get(),
        suggestionsProvider.get(), currentPlace()));
    // Takes a new analytics.AnalyticsTracker over the shared service rather than the injected
    // tracker type.
    builder.put(app.bookmark2.BookmarkViewModel.class, () -> new app.bookmark2.BookmarkViewModel(applicationProvider.get(), locationUseCase(),
        suggestionsProvider.get(), currentPlace(), new analytics.AnalyticsTracker(analyticsServiceProvider.get()), remoteLoggerProvider.get()));
    // Gets only the current-place use case.
    builder.put(evdafen.EvdaFenViewModel.class, () -> new evdafen.EvdaFenViewModel(applicationProvider.get(), currentPlace()));
    // SettingsStore is built anew over the shared app preferences, as it is for FilterViewModel
    // and the messaging service.
    builder.put(app.settings2.SettingViewModel.class, () -> new app.settings2.SettingViewModel(applicationProvider.get(),
        new app.flags.SettingsStore(applicationProvider.get(), appPreferencesProvider.get()), sessionManagerProvider.get(),
        configRepositoryProvider.get(), appPreferencesProvider.get()));
    // The home tabs, the saved addresses and a favourite's alert form.
    builder.put(app.main.MainSwitchViewModel.class, () -> new app.main.MainSwitchViewModel(applicationProvider.get(),
        mainNavigatorProvider.get(), analyticsTrackerProvider.get(), lineupProvider.get()));
    // The favourites tab's BookingViewModel: the shared favourites rows and manager, with a new
    // bike-unlock use case whose codes come from bikeCodesProvider.
    builder.put(app.booking.BookingViewModel.class, () -> new app.booking.BookingViewModel(applicationProvider.get(), lineupProvider.get(),
        favoritesManagerProvider.get(), bikeUnlock()));
    builder.put(app.bookmark.FavoriteAddressViewModel.class, () -> new app.bookmark.FavoriteAddressViewModel(applicationProvider.get(),
        bookmarksProvider.get(), analyticsTrackerProvider.get()));
    // A TransportTypeFilter over the schedule repository, plus the repository itself, the database
    // loader, analytics and the logger.
    builder.put(app.transporttypes.TransportTypesViewModel.class, () -> new app.transporttypes.TransportTypesViewModel(applicationProvider.get(),
        new app.transporttypes.TransportTypeFilter(transitRepositoryProvider.get()), transitRepositoryProvider.get(), gtfsDbLoaderProvider.get(),
        analyticsTrackerProvider.get(), remoteLoggerProvider.get()));
    // Reads the configuration and the car-share stations.
    builder.put(nearby.NearByTypesViewModel.class, () -> new nearby.NearByTypesViewModel(applicationProvider.get(), configRepositoryProvider.get(),
        meltarioStationProvider.get()));
    builder.put(app.bookmark.list.BookmarkListViewModel.class, () -> new app.bookmark.list.BookmarkListViewModel(applicationProvider.get(),
        bookmarksProvider.get(), analyticsTrackerProvider.get()));
    // Takes ChronoApi directly, the message holder and the favourites manager.
    builder.put(app.alert.AlertViewModel.class, () -> new app.alert.AlertViewModel(applicationProvider.get(), chronoApiProvider.get(),
        messageManagerProvider.get(), favoritesManagerProvider.get()));
    // A line's stops, a stop's timetable and the lines near a point.
    builder.put(app.positions.PositionsViewModel.class, () -> new app.positions.PositionsViewModel(applicationProvider.get(),
        transitRepositoryProvider.get(), realtimeUpdaterProvider.get(), analyticsTrackerProvider.get(), remoteLoggerProvider.get()));
    // The CurrentPlaceUseCase chain (location, place repository, network place source,
    // LanguageSettings over ChronoApi) is built for each instance.
    builder.put(app.nearby.NearbyViewModel.class, () -> new app.nearby.NearbyViewModel(applicationProvider.get(), transitRepositoryProvider.get(),
        new app.dashboard.CurrentPlaceUseCase(locationUseCase(), new app.repository.PlaceRepositoryImpl(
            new app.datasource.NetworkPlaceDataSource(new app.booking4.LanguageSettings(applicationProvider.get(), chronoApiProvider.get()))))));
    // The same event bus and support agencies as the trip view model, plus the favourites manager.
    builder.put(stopschedule.StopScheduleViewModel.class, () -> new stopschedule.StopScheduleViewModel(applicationProvider.get(),
        transitRepositoryProvider.get(), realtimeUpdaterProvider.get(), eventBusProvider.get(), supportAgenciesProvider.get(),
        favoritesManagerProvider.get(), analyticsTrackerProvider.get(), remoteLoggerProvider.get()));
    // The disruption repository wraps a RealtimeApi created on the plain client each time this
    // provider runs.
    builder.put(routesearch.RouteSearchViewModel.class, () -> new routesearch.RouteSearchViewModel(applicationProvider.get(),
        transitRepositoryProvider.get(), new app.repository.DisruptionRepository2(new app.booking4.RealtimeClientHolder(
            retrofitProvider.get().create(app.api.RealtimeApi.class))), analyticsTrackerProvider.get(), remoteLoggerProvider.get()));
    // The car-share station screens: the tabs' shared state, the search form, the bookings.
    builder.put(app.meltario.station.MeltarioStationMainViewModel.class, () -> new app.meltario.station.MeltarioStationMainViewModel(
        applicationProvider.get(), mainNavigatorProvider.get(), meltarioStationProvider.get()));
    // The booking search form gets its own CurrentPlaceUseCase chain, as NearbyViewModel does.
    builder.put(app.meltario.station.MeltarioStationBookingViewModel.class, () -> new app.meltario.station.MeltarioStationBookingViewModel(
        applicationProvider.get(), new app.dashboard.CurrentPlaceUseCase(locationUseCase(), new app.repository.PlaceRepositoryImpl(
            new app.datasource.NetworkPlaceDataSource(new app.booking4.LanguageSettings(applicationProvider.get(), chronoApiProvider.get())))),
        analyticsTrackerProvider.get()));
    // The shared station provider, a new IsMeltarioLinkedUseCase, location and analytics.
    builder.put(app.meltario.station.StationBookingViewModel.class, () -> new app.meltario.station.StationBookingViewModel(
        applicationProvider.get(), meltarioStationProvider.get(), meltarioLinked(), locationUseCase(), analyticsTrackerProvider.get()));
    // The same provider and linked-account check, without location.
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, () -> new app.meltario.booking.MeltarioStationBookingViewModel2(
        applicationProvider.get(), meltarioStationProvider.get(), meltarioLinked(), analyticsTrackerProvider.get()));
    // A booking's change of times.
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, () -> new app.meltario.booking.MeltarioStationBookingViewModel(
        applicationProvider.get(), meltarioStationProvider.get()));
    // A booking's detail (its cancel, finish, planner and car page).
    builder.put(app.meltario.booking.MeltarioBookingViewModel.class, () -> new app.meltario.booking.MeltarioBookingViewModel(
        applicationProvider.get(), meltarioStationProvider.get(), locationUseCase(), analyticsTrackerProvider.get()));
    // The bike-share station's detail (the favourites' station list, the bike unlock and the favourites are the tabs').
    builder.put(app.dralarix.detail.BixiStationViewModel.class, () -> new app.dralarix.detail.BixiStationViewModel(applicationProvider.get(),
        stationListProvider.get(), configRepositoryProvider.get(), bikeUnlock(), favoritesManagerProvider.get(), analyticsTrackerProvider.get()));
    // The bike-share station list: the stations nearest a place, with their live counts.
    builder.put(dralarix.DralaRixViewModel.class, () -> new dralarix.DralaRixViewModel(applicationProvider.get(),
        new app.data.StationRepositoryImpl(new app.station.StationRepository(chronoRetrofitProvider.get().create(bixi.api.BixiStationApi.class)),
            new app.station.StationMemoryRepository(), new app.station.StationDiskRepository(new app.io2.DiskCache(contextProvider.get().getFilesDir()))),
        locationUseCase()));
    // The car-share vehicle's detail (its booking).
    builder.put(app.ui.action.MeltarioStationViewModel.class, () -> new app.ui.action.MeltarioStationViewModel(applicationProvider.get(),
        meltarioStationProvider.get(), meltarioLinked(), locationUseCase(), new analytics.AnalyticsTracker(analyticsServiceProvider.get())));
    // The bike-share login and the unlock code's screen.
    builder.put(bixiauth.BixiAuthViewModel.class, () -> new bixiauth.BixiAuthViewModel(applicationProvider.get(), bixiLinkProvider.get(),
        analyticsTrackerProvider.get()));
    // A new CountdownState and BixiErrorFactory for each instance, the shared station list, and a
    // new bike-unlock use case over the shared codes.
    builder.put(app.booking2.BookingViewModel.class, () -> new app.booking2.BookingViewModel(applicationProvider.get(),
        new app.glide.CountdownState(), stationListProvider.get(), bikeUnlock(), new app.booking2.BixiErrorFactory(applicationProvider.get()),
        configRepositoryProvider.get(), analyticsTrackerProvider.get()));
    // Reads the shared car-share station provider.
    builder.put(VehicleAccessoriesViewModel.class,
        () -> new VehicleAccessoriesViewModel(applicationProvider.get(), meltarioStationProvider.get()));
    // Any class put twice above makes this throw, so the map, and with it every ViewModelFactory,
    // could not be built.
    return builder.buildOrThrow();
  }

  /** The view models of the mobile-fare screens (TicketingViewModelFactory), each with its navigation tasks. */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> ticketingViewModels() {
    // Same one-key-per-class rule as viewModels. Each entry sets the navigation-task factory
    // before returning, so no screen receives a view model without one.
    ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder = ImmutableMap.builder();
    builder.put(ValidateTripViewModel.class, () -> {
      // ValidationTripUseCase and ValidateTripUseCase both wrap the shared remote repository; the
      // work scheduler gets the app's WorkManager.
      ValidateTripViewModel viewModel = new ValidateTripViewModel(applicationProvider.get(),
          new ValidationTripUseCase(remoteRepositoryProvider.get()), new ValidateTripUseCase(remoteRepositoryProvider.get()),
          new TransitFareWorkScheduler(WorkManager.getInstance(applicationProvider.get())),
          new analytics.AnalyticsTracker(analyticsServiceProvider.get()));
      // ProfileFactory is new for each view model. setNavigationTaskFactory runs after the
      // constructor, so the constructor itself can't rely on it.
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    builder.put(app.button.model.ListTransitFareViewModel.class, () -> {
      // Builds its own TransitFareRepositoryImpl and fare memory rather than using
      // transitFaresProvider. GetTransitFaresUseCase casts its repository to
      // TransitFareRepositoryImpl, which this instance satisfies.
      app.button.model.ListTransitFareViewModel viewModel = new app.button.model.ListTransitFareViewModel(applicationProvider.get(),
          new app.fareusecase.GetTransitFaresUseCase(new app.repository2.TransitFareRepositoryImpl(
              new app.fare.TicketingRepository(chronoRetrofitProvider.get().create(TransitFareApi.class)), new app.fare.TransitFareMemoryDataSource())),
          new app.deeplink.IsChronoAccountUseCase(new app.repository2.AccountEmailRepositoryImpl(
              new app.fare.CredentialRepository(authStoreProvider.get()))),
          new app.config.check.PurchaseActivationChecker(configRepositoryProvider.get()),
          new analytics.AnalyticsTracker(analyticsServiceProvider.get()));
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    builder.put(app.paymentlist.ListPaymentMethodViewModel.class, () -> {
      // GetCustomerUseCase over a new payment-method repository with a Timeout on a Clock; the
      // DialogViewModel is the shared one.
      app.paymentlist.ListPaymentMethodViewModel viewModel = new app.paymentlist.ListPaymentMethodViewModel(applicationProvider.get(),
          new payment.flow.GetCustomerUseCase(new app.repository2.PaymentMethodRepositoryImpl(
              new app.fare.PaymentRepository(chronoRetrofitProvider.get().create(ns.PaymentApi.class)), new app.result.Timeout(new app.result.Clock()))),
          paymentDialogProvider.get());
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    builder.put(app.card.model.ChooseTransitFareViewModel.class, () -> {
      // One basket for the whole view model: the five basket use cases and every
      // TransitFareViewModel the lambda builds use it, and PaymentViewModel gets the same basket
      // from fareBasketProvider.
      app.repository2.ShoppingBasketRepositoryImpl basket = fareBasketProvider.get();
      // The TransitFareViewModel argument is a lambda, so a new TransitFareViewModel is built each
      // time the view model asks for one, over the shared fares and basket.
      app.card.model.ChooseTransitFareViewModel viewModel = new app.card.model.ChooseTransitFareViewModel(applicationProvider.get(),
          new fare.FetchTransitFareUseCase(transitFaresProvider.get()), new shoppingbasket.usecase.GetBasketItemsUseCase(basket),
          new shoppingbasket.usecase.GetBasketTotalPriceUseCase(basket), new shoppingbasket.usecase.GetBasketItemCountUseCase(basket),
          new shoppingbasket.usecase.UpdateBasketQuantityUseCase(basket), new shoppingbasket.usecase.ClearBasketUseCase(basket),
          () -> new transit.TransitFareViewModel(configRepositoryProvider.get(), transitFaresProvider.get(), basket),
          isChronoAccount(), new transit.TermsOfUseSeenUseCase(configRepositoryProvider.get()),
          new transit.MarkTermsOfUseSeenUseCase(configRepositoryProvider.get()), new analytics.AnalyticsTracker(analyticsServiceProvider.get()));
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    // The add-card sheet: the provider's key and a setup intent from the payment service.
    builder.put(app.payment3.AddPaymentViewModel.class, () -> {
      // The repository is passed through a setter, which runs before the provider returns.
      app.payment3.AddPaymentViewModel viewModel = new app.payment3.AddPaymentViewModel(applicationProvider.get());
      viewModel.setPaymentRepository(new app.repository2.PaymentMethodRepositoryImpl(
          new app.fare.PaymentRepository(chronoRetrofitProvider.get().create(ns.PaymentApi.class)), new app.result.Timeout(new app.result.Clock())));
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    // The pay screen (the basket's fares, the terms, the payment) and its new card's form.
    builder.put(app.payment4.PaymentViewModel.class, () -> {
      // The same basket as the choose screen, so the pay screen works on the lines chosen there.
      app.repository2.ShoppingBasketRepositoryImpl basket = fareBasketProvider.get();
      // One PaymentMethodRepositoryImpl shared by this view model's check, fetch, save and update
      // use cases.
      app.repository2.PaymentMethodRepositoryImpl methods = paymentMethods();
      // accountEmails() gives the save use case the signed-in account's email store.
      app.payment4.PaymentViewModel viewModel = new app.payment4.PaymentViewModel(applicationProvider.get(), paymentDialogProvider.get(),
          new payment.flow.CheckSavedCardUseCase(methods), new shoppingbasket.usecase.GetBasketItemsUseCase(basket),
          new shoppingbasket.usecase.GetBasketTotalPriceUseCase(basket), new shoppingbasket.usecase.ClearBasketUseCase(basket),
          new payment.flow.FetchCustomerUseCase(methods), new payment.flow.SavePaymentMethodUseCase(methods, accountEmails()),
          new payment.flow.UpdatePaymentMethodUseCase(methods), new analytics.AnalyticsTracker(analyticsServiceProvider.get()));
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    builder.put(app.checkout.CheckoutViewModel.class, () -> {
      // Shares the DialogViewModel with the payment screens; its fetch use case gets a new
      // repository from paymentMethods().
      app.checkout.CheckoutViewModel viewModel = new app.checkout.CheckoutViewModel(applicationProvider.get(), paymentDialogProvider.get(),
          new payment.flow.FetchCustomerUseCase(paymentMethods()), new payment.flow.CreatePaymentMethodUseCase(applicationProvider.get()),
          new app.deeplink.AccountUseCase(accountEmails()));
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    builder.put(app.history.model.HistoryViewModel.class, () -> {
      // TransitFareSyncer over the shared fares, so the history works on the same fare repository
      // the choose screen reads.
      app.history.model.HistoryViewModel viewModel = new app.history.model.HistoryViewModel(applicationProvider.get(),
          new app.transit.fare.TransitFareSyncer(transitFaresProvider.get()), isChronoAccount(),
          new analytics.AnalyticsTracker(analyticsServiceProvider.get()));
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    // The card reader's screens (OpusActivity): the tutorial, the instructions, the card read and shown, the load.
    builder.put(tutorial.TutorialViewModel.class, () -> {
      // The card-reader view models take opusTasks() instead of ProfileFactory.
      tutorial.TutorialViewModel viewModel = new tutorial.TutorialViewModel(applicationProvider.get(),
          new app.params.TutorialFlagWriter(configRepositoryProvider.get()));
      viewModel.setNavigationTaskFactory(opusTasks());
      return viewModel;
    });
    builder.put(app.ui.readcard.NfcStatusViewModel.class, () -> {
      // configStore() is read once and shared by the beta-tag, links and help-URL providers.
      // ClearCacheUseCase works on the shared card repository's in-memory data source.
      config.ConfigRepository config = configStore();
      app.ui.readcard.NfcStatusViewModel viewModel = new app.ui.readcard.NfcStatusViewModel(applicationProvider.get(),
          new app.nfc.links.NfcReadingBetaTagProvider(config), new app.nfc.links.NfcLinksViewModel(contextProvider.get(), config, opusAnalytics()),
          new app.deeplink.NetworkConnectivityUseCase(new config2.NetworkConnectivityRepositoryImpl(
              new config.NetworkConnectivityDataSource(applicationProvider.get()))),
          new app.nfc.links.NfcStatusFlowProvider(nfcRepositoryProvider.get()), new app.nfc.links.OpusHelpUrlProvider(config),
          new card.register.ClearCacheUseCase(nfcRepositoryProvider.get().getInMemoryNfcDataSource()), opusAnalytics());
      viewModel.setNavigationTaskFactory(opusTasks());
      return viewModel;
    });
    builder.put(app.opus.ReadCardViewModel.class, () -> {
      // One card repository behind every card use case here. LoadCardUseCase is built twice over
      // it, once for each inner view model.
      app.ticketing.repository.NfcRepositoryImpl nfc = nfcRepositoryProvider.get();
      // The filtered product list feeds only GetNextLevelUseCase in this view model.
      app.filter2.GetFilteredProductListUseCase products = new app.filter2.GetFilteredProductListUseCase(nfc);
      app.opus.ReadCardViewModel viewModel = new app.opus.ReadCardViewModel(applicationProvider.get(),
          new app.card.load2.CardLoadViewModel(new app.card.load2.GetLastCardContentUseCase(nfc), new app.card.load2.GetNfcCardUseCase(nfc),
              new app.card.load2.DecodeCardContentUseCase(nfc), new ticketing.nfc.domain.NfcCardUseCase(nfc), new app.card.load2.LoadCardUseCase(nfc)),
          new app.card.load2.NfcCardViewModel(new app.card.load2.GetPurchaseOperationUseCase(nfc), new app.card.load2.LoadCardUseCase(nfc)),
          new app.ticketing.basket.PurchaseFareUseCase(nfc, opusBasketProvider.get()), new app.card.load2.SetCardUseCase(nfc),
          new app.ticketing.basket.RefreshBasketUseCase(opusBasketProvider.get()), remoteLoggerProvider.get(),
          new app.filter2.GetNextLevelUseCase(products, new app.filter2.NfcStatusUseCase(nfc)), new app.card.load2.GetLastReadCardUseCase(nfc),
          new app.nfc.links.NfcStatusFlowProvider(nfc), opusAnalytics());
      viewModel.setNavigationTaskFactory(opusTasks());
      return viewModel;
    });
    builder.put(app.constants.LoadCardInstructionViewModel.class, () -> {
      // The help URL comes from the configuration store.
      app.constants.LoadCardInstructionViewModel viewModel = new app.constants.LoadCardInstructionViewModel(applicationProvider.get(),
          new app.nfc.links.OpusHelpUrlProvider(configStore()), opusAnalytics());
      viewModel.setNavigationTaskFactory(opusTasks());
      return viewModel;
    });
    // The reload shop (OpusActivity's order): the fare filters level by level and the products, over the card's offer.
    builder.put(filters.OpusFilterViewModel.class, () -> {
      app.ticketing.repository.NfcRepositoryImpl nfc = nfcRepositoryProvider.get();
      // offer and levels are shared by the options, next-level and product-filter use cases, so
      // all three read the same two use cases.
      app.filter2.GetFilteredProductListUseCase offer = new app.filter2.GetFilteredProductListUseCase(nfc);
      app.filter2.NfcStatusUseCase levels = new app.filter2.NfcStatusUseCase(nfc);
      filters.OpusFilterViewModel viewModel = new filters.OpusFilterViewModel(applicationProvider.get(),
          new app.filter2.GetFilteredOptionsUseCase(offer, levels), new app.ticketing.basket.LoadBasketUseCase(opusBasketProvider.get()),
          new app.filter2.GetNextLevelUseCase(offer, levels), new app.filter2.ProductFilterViewModel(offer, levels),
          remoteLoggerProvider.get(), opusAnalytics());
      viewModel.setNavigationTaskFactory(opusTasks());
      return viewModel;
    });
    builder.put(products.list.ProductListViewModel.class, () -> {
      app.ticketing.repository.NfcRepositoryImpl nfc = nfcRepositoryProvider.get();
      app.filter2.GetFilteredProductListUseCase offer = new app.filter2.GetFilteredProductListUseCase(nfc);
      // ProductFilterViewModel gets a new NfcStatusUseCase; purchase and load work on the shared
      // reload basket.
      products.list.ProductListViewModel viewModel = new products.list.ProductListViewModel(applicationProvider.get(), offer,
          new app.ticketing.basket.PurchaseFareUseCase(nfc, opusBasketProvider.get()), new app.ticketing.basket.LoadBasketUseCase(opusBasketProvider.get()),
          new app.filter2.ProductFilterViewModel(offer, new app.filter2.NfcStatusUseCase(nfc)), remoteLoggerProvider.get(), opusAnalytics());
      viewModel.setNavigationTaskFactory(opusTasks());
      return viewModel;
    });
    builder.put(opus.basket.BasketViewModel.class, () -> {
      app.ticketing.repository.OpusBasketRepositoryImpl basket = opusBasketProvider.get();
      // Refresh, quantity, load and total use cases all over the shared reload basket, plus the
      // last card read.
      opus.basket.BasketViewModel viewModel = new opus.basket.BasketViewModel(applicationProvider.get(),
          new app.ticketing.basket.RefreshBasketUseCase(basket), new app.ticketing.basket.ChangeQuantityUseCase(basket),
          new app.ticketing.basket.LoadBasketUseCase(basket), new app.card.load2.GetLastReadCardUseCase(nfcRepositoryProvider.get()),
          new app.ticketing.basket.GetBasketTotalUseCase(basket), remoteLoggerProvider.get(), opusAnalytics());
      viewModel.setNavigationTaskFactory(opusTasks());
      return viewModel;
    });
    // The order's payment (after the basket): paid through the card reader's manager, Google Pay's client as TicketingModule makes it.
    builder.put(app.flow3.PaymentChoiceViewModel.class, () -> {
      app.ticketing.repository.NfcRepositoryImpl nfc = nfcRepositoryProvider.get();
      app.ticketing.repository.OpusBasketRepositoryImpl basket = opusBasketProvider.get();
      // One Google Pay client, against the production environment, shared by the payment-data
      // request and the ready-to-pay check.
      com.google.android.gms.wallet.PaymentsClient googlePay = com.google.android.gms.wallet.Wallet.getPaymentsClient(applicationProvider.get(),
          new com.google.android.gms.wallet.Wallet.WalletOptions.Builder().setEnvironment(com.google.android.gms.wallet.WalletConstants.ENVIRONMENT_PRODUCTION).build());
      // configStore() is read twice here, once for each URL provider.
      app.flow3.PaymentChoiceViewModel viewModel = new app.flow3.PaymentChoiceViewModel(applicationProvider.get(),
          new app.ticketing.basket.GetBasketAmountUseCase(basket), new payment.GetPaymentMethodInfoUseCase(nfc),
          new nt.GooglePayPaymentRequest(basket, new app.googlepay.LoadPaymentDataUseCase(googlePay)),
          new nt.GooglePayReadyCheck(new app.googlepay.IsReadyToPayUseCase(googlePay)), new payment.DeletePaymentMethodUseCase(nfc),
          new payment.PurchasePaymentUseCase(basket, nfc), new app.nfc.links.OpusTermsUrlProvider(configStore()),
          new app.nfc.links.OpusPoliticsUrlProvider(configStore()), new app.ticketing.basket.LoadBasketUseCase(basket),
          remoteLoggerProvider.get(), opusAnalytics());
      viewModel.setNavigationTaskFactory(opusTasks());
      return viewModel;
    });
    // The payment's receipt: its outcome, then the card servers' record of the last payment.
    builder.put(app.receipt.ReceiptViewModel.class, () -> {
      // PurchaseLastPaymentUseCase works on the shared card repository.
      app.receipt.ReceiptViewModel viewModel = new app.receipt.ReceiptViewModel(applicationProvider.get(), remoteLoggerProvider.get(),
          new opus.nfc.PurchaseLastPaymentUseCase(nfcRepositoryProvider.get()), opusAnalytics());
      viewModel.setNavigationTaskFactory(opusTasks());
      return viewModel;
    });
    builder.put(TicketViewModel.class, () -> {
      // Validates through the shared remote repository, with ProfileFactory navigation.
      TicketViewModel viewModel = new TicketViewModel(applicationProvider.get(), new ValidationTripUseCase(remoteRepositoryProvider.get()));
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    // Same rule: a class put twice makes this throw.
    return builder.buildOrThrow();
  }

  /**
   * A new use case and repositories on each call, over the one AuthStore; the choose screen and
   * the history get one each.
   */
  private app.deeplink.IsChronoAccountUseCase isChronoAccount() {
    return new app.deeplink.IsChronoAccountUseCase(new app.repository2.AccountEmailRepositoryImpl(new app.fare.CredentialRepository(authStoreProvider.get())));
  }

  /** The signed-in account's email (the payment's order and the new card's owner). */
  private app.repository2.AccountEmailRepositoryImpl accountEmails() {
    // The same chain as isChronoAccount without the use case; built for each save use case and
    // each checkout.
    return new app.repository2.AccountEmailRepositoryImpl(new app.fare.CredentialRepository(authStoreProvider.get()));
  }

  /** The account's payment methods and the payment service (ns.PaymentApi). */
  private app.repository2.PaymentMethodRepositoryImpl paymentMethods() {
    // A new repository and Timeout on each call, over a PaymentApi proxy created each time on the
    // authenticated client.
    return new app.repository2.PaymentMethodRepositoryImpl(
        new app.fare.PaymentRepository(chronoRetrofitProvider.get().create(ns.PaymentApi.class)), new app.result.Timeout(new app.result.Clock()));
  }

  /** A bike's unlock at a station (the favourites tab's bike rows), as the bike-share part's modules build it. */
  private app.booking2.BookingUseCase bikeUnlock() {
    // New on each call: BixiRepository (the bike-share API on the authenticated client and a fused
    // location provider), wrapped in a CachedBookingRepository over the shared codes store, with
    // the session manager and a new error factory.
    return new app.booking2.BookingUseCase(new app.data.CachedBookingRepository(new app.belveza.BixiRepository(
        chronoRetrofitProvider.get().create(bixi.api.BixiStationApi.class), new location.FusedLocationProvider(
            com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(applicationProvider.get()))),
        bikeCodesProvider.get()), sessionManagerProvider.get(), new app.booking2.BixiErrorFactory(applicationProvider.get()));
  }

  /** The card reader's navigation tasks (OpusUiModule's binding). */
  private app.navigation.NavigationTaskFactory opusTasks() {
    // A new OpusUiModule and DefaultSettingsProvider on each call.
    return new app.opus2.OpusUiModule().provideNavigationTaskFactory(new app.navigation2.DefaultSettingsProvider());
  }

  private analytics.AnalyticsTracker opusAnalytics() {
    // A new tracker over the shared analytics service.
    return new analytics.AnalyticsTracker(analyticsServiceProvider.get());
  }

  /** The configuration's store on the device, under the app's configuration (ConfigRepositoryImpl). */
  private config.ConfigRepository configStore() {
    // Throws ClassCastException if configRepositoryProvider ever builds something other than
    // ConfigRepositoryImpl.
    return ((config2.ConfigRepositoryImpl) configRepositoryProvider.get()).getConfigDataSource();
  }

  /** A card reader's screen: the ticketing view models and the links of its top bar (contact, register a card, help). */
  private void injectOpusScreen(app.ui.mapping.OpusBaseFragment screen) {
    // navigator() rebuilds the full injector map for each screen injected here, so the screen can
    // inject its own children.
    screen.setAndroidInjector(navigator());
    // Read once, so the register-card and help-URL providers share one store.
    config.ConfigRepository config = configStore();
    // A new contact action for each screen.
    screen.setOpenContactUsActivityUseCase(new app.contact.OpenContactUsAction());
    // The register-card link comes from the configuration store.
    screen.setOpenRegisterCardUseCase(new card.register.CardRegisterUrlHandler(new app.nfc.links.RegisterCardUrlProvider(config)));
    screen.setOpenHelpUseCase(new usecases.OpenHelpUseCase(new app.nfc.links.OpusHelpUrlProvider(config)));
    // A new tracker for each screen.
    screen.setEventLogger(opusAnalytics());
  }

  /** The app's Room database, with its migrations, as DatabaseModule builds it. */
  private ChronoDatabase createDatabase() {
    // Room applies migrations one through ten in sequence. When no path leads from the installed
    // version to the current one, fallbackToDestructiveMigration drops and recreates the tables,
    // and the downgrade fallback does the same when the installed version is newer, losing stored
    // rows either way.
    ChronoDatabase database = Room.databaseBuilder(applicationProvider.get(), ChronoDatabase.class, "chrono-db")
        .addMigrations(ChronoDatabase.migrationOne, ChronoDatabase.migrationTwo, ChronoDatabase.migrationThree,
            ChronoDatabase.migrationFour, ChronoDatabase.migrationFive, ChronoDatabase.migrationSix,
            ChronoDatabase.migrationSeven, ChronoDatabase.migrationEight, ChronoDatabase.migrationNine,
            ChronoDatabase.migrationTen)
        .fallbackToDestructiveMigration()
        .fallbackToDestructiveMigrationOnDowngrade()
        .build();
    // DatabaseModule's seed of the map layers' filter row (every layer but flex shown), which their switches update.
    database.getQueryExecutor().execute(() -> {
      // The seed runs on Room's query executor, off the calling thread. It inserts only when no
      // row exists, so a row the layer switches have already updated keeps its values.
      if (database.getMarkerFilterConfigDao().getFilterConfig() == null) {
        // Argument order follows ChronoMetaEntity's constructor: id 1, then bus, train, metro,
        // RalriVio, shuttle, REM, Bixi and MeltarioStation all true, and flex false, the same
        // values as the class's defaults.
        database.getMarkerFilterConfigDao().insertFilterConfig(
            new app.entity.ChronoMetaEntity(1, true, true, true, true, true, true, true, true, false));
      }
    });
    // Returned before the seed has run, so an early reader of the filter row can find none.
    return database;
  }

  /** The account's session (login state, profile), as the account part's modules build it. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private app.appconfig.ApplicationConfigRepository applicationConfig() {
    // New on each call: the account's configuration takes the credential view and
    // LocationDefaults, whose base address is the chrono.baseUrl system property when it is set.
    return new app.appconfig.ApplicationConfigRepository(credentialRepositoryProvider.get(),
        new app.flags.LocationDefaults(applicationProvider.get()));
  }

  /** The car share's partner link, kept in the app's active-partner store. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private app.booking4.ActivePartnerMessageRepository activePartners() {
    // New on each call over the active-partner data store. MeltarioRepository, the bike-share link
    // and IsMeltarioLinkedUseCase each get their own, and createSessionManager builds one inline.
    return new app.booking4.ActivePartnerMessageRepository(new app.datastore2.DataStoreRepository(
        (androidx.datastore.core.DataStore) app.di3.DataStores.INSTANCE.getActivePartnerDataStore(contextProvider.get())));
  }

  private app.dashboard.IsMeltarioLinkedUseCase meltarioLinked() {
    // Pairs the shared car-share repository with a new active-partner repository.
    return new app.dashboard.IsMeltarioLinkedUseCase(meltarioRepositoryProvider.get(), activePartners());
  }

  private app.dashboard.LocationUseCase locationUseCase() {
    // Each call builds a new LocationUseCase and FusedLocationProvider around a client that
    // LocationServices gives for the application.
    return new app.dashboard.LocationUseCase(new location.LocationRepository2(new location.FusedLocationProvider(
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(applicationProvider.get()))));
  }

  /** The view models of a screen that draws on the map: MapViewModel's navigation state names the screen's activity. */
  private ViewModelFactory mapViewModels(androidx.fragment.app.FragmentActivity activity) {
    // viewModels() returns an ImmutableMap, so it is copied into a HashMap before the map-bound
    // entries are added.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> models = new java.util.HashMap<>(viewModels());
    // A new NavigationStateHolder for each MapViewModel built, around this activity and its
    // fragment manager.
    models.put(app.map.viewmodel.MapViewModel.class, () -> new app.map.viewmodel.MapViewModel(applicationProvider.get(),
        new app.map.element.NavigationStateHolder(activity, activity.getSupportFragmentManager(), mainNavigatorProvider.get()),
        locationUseCase()));
    // The car-share stations' markers, which the car-share screens highlight and select.
    models.put(app.map.markers.MeltarioMarkerSource.class, () -> new app.map.markers.MeltarioMarkerSource(applicationProvider.get(),
        new app.repository.MarkerFilterConfigRepository2(new app.booking4.MarkerFilterConfigRepository(databaseProvider.get().getMarkerFilterConfigDao())),
        meltarioStationProvider.get(), new app.map.element.NavigationStateHolder(activity, activity.getSupportFragmentManager(), mainNavigatorProvider.get())));
    // A new factory on each call; screens that call this separately hold separate factories.
    return new ViewModelFactory(models);
  }

  /**
   * The view models of the main screen, MainActivity's and the screens' it hosts (MainActivityComponent's map): those
   * that draw on the map get the activity's navigation state, each its own (MapViewModelModule's bindings are unscoped).
   */
  public ViewModelFactory mainViewModels(androidx.fragment.app.FragmentActivity activity) {
    // Same copy-then-add approach as mapViewModels, with more activity-bound entries.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> models = new java.util.HashMap<>(viewModels());
    // The application is read once and captured by the lambdas below.
    Application app = applicationProvider.get();
    // Builds a new holder on each get, so each map-bound view model has its own holder, all around
    // the same activity.
    Provider<app.map.element.NavigationStateHolder> holder = () -> new app.map.element.NavigationStateHolder(activity,
        activity.getSupportFragmentManager(), mainNavigatorProvider.get());
    // A new filter repository on each get, over the marker-filter DAO whose row createDatabase
    // seeds.
    Provider<app.repository.MarkerFilterConfigRepository2> filter = () -> new app.repository.MarkerFilterConfigRepository2(
        new app.booking4.MarkerFilterConfigRepository(databaseProvider.get().getMarkerFilterConfigDao()));
    models.put(app.map.viewmodel.MapViewModel.class, () -> new app.map.viewmodel.MapViewModel(app, holder.get(), locationUseCase()));
    // HomeViewModel gets its own feed repository over ChronoApi and the feed DAO, plus the current
    // place and a navigation holder.
    models.put(app.main.HomeViewModel.class, () -> new app.main.HomeViewModel(app, configRepositoryProvider.get(), appPreferencesProvider.get(),
        new app.repository.FeedRepositoryImpl(new app.booking4.BookingDetailRepository(chronoApiProvider.get()),
            new app.booking4.FeedRepository(databaseProvider.get().getFeedDao())),
        sessionManagerProvider.get(), currentPlace(), holder.get(), analyticsTrackerProvider.get()));
    // sessionManagerProvider.get() returns the same session manager both times, and
    // WorkManager.getInstance gives the app's one WorkManager to both worker helpers.
    models.put(app.main.MainViewModel.class, () -> new app.main.MainViewModel(app, sessionManagerProvider.get(), lineupProvider.get(),
        gtfsDbLoaderProvider.get(), configRepositoryProvider.get(), sessionManagerProvider.get().getChronoProfileRepository(),
        new app.worker.WorkManagerHolder(WorkManager.getInstance(app)), new app.worker.GtfsUpdateScheduler(WorkManager.getInstance(app)),
        lifeCycleState(), remoteLoggerProvider.get()));
    // Bookmarks on the main map, with their own navigation holder.
    models.put(bookmarks.BookmarkViewModel.class, () -> new bookmarks.BookmarkViewModel(app, bookmarksProvider.get(), holder.get()));
    models.put(app.map.markers.MeltarioMarkerSource.class, () -> new app.map.markers.MeltarioMarkerSource(app, filter.get(),
        meltarioStationProvider.get(), holder.get()));
    // Same RalriVio source wiring as the sale-point view models, with a filter repository and a
    // holder.
    models.put(app.map.markers.RalriVioNearbyFilter.class, () -> {
      app.booking4.RalriVioRepository source = new app.booking4.RalriVioRepository(databaseProvider.get().getScheduleDao(), chronoApiProvider.get());
      return new app.map.markers.RalriVioNearbyFilter(app, filter.get(), new app.dashboard.NearbySalePoints(
          new app.repository.RalriVioRepository(source, source), locationUseCase()), holder.get());
    });
    // The flex markers read the shared flex repository through a new LocationFlexProvider.
    models.put(app.map.markers.FlexMarkerSource.class, () -> new app.map.markers.FlexMarkerSource(app, filter.get(), locationFlexProvider(), holder.get()));
    // Markers over the schedule repository and the bike-share station list, with the marker
    // filter.
    models.put(app.map.markers.MarkerViewModel.class, () -> new app.map.markers.MarkerViewModel(app, filter.get(),
        transitRepositoryProvider.get(), stationListProvider.get(), holder.get(), analyticsTrackerProvider.get()));
    // Constructor reference: NearbySearchViewModel takes no arguments.
    models.put(app.nearby.NearbySearchViewModel.class, app.nearby.NearbySearchViewModel::new);
    // Filter switches over the marker-filter row, the configuration and a new SettingsStore.
    models.put(app.viewmodel.FilterViewModel.class, () -> new app.viewmodel.FilterViewModel(app, filter.get(), configRepositoryProvider.get(),
        new app.flags.SettingsStore(app, appPreferencesProvider.get()), analyticsTrackerProvider.get()));
    // The navigator and the scroll-event holder are the shared ones.
    models.put(obnevio.ObneVioViewModel.class, () -> new obnevio.ObneVioViewModel(app, mainNavigatorProvider.get(), scrollEventHolderProvider.get()));
    return new ViewModelFactory(models);
  }

  /** The flex cars' positions for the map's layer and the cars near a place, over the flex repository. */
  public app.dashboard.LocationFlexProvider locationFlexProvider() {
    // Public so the flex screens' bindings can reach it. Each call wraps the shared flex
    // repository with a new LocationUseCase and the session's profile repository.
    return new app.dashboard.LocationFlexProvider(flexRepositoryProvider.get(), locationUseCase(), configRepositoryProvider.get(),
        sessionManagerProvider.get().getChronoProfileRepository());
  }

  private app.dashboard.CurrentPlaceUseCase currentPlace() {
    // A new CurrentPlaceUseCase on each call, over location and a place repository that uses
    // LanguageSettings with ChronoApi.
    return new app.dashboard.CurrentPlaceUseCase(locationUseCase(), new app.repository.PlaceRepositoryImpl(
        new app.datasource.NetworkPlaceDataSource(new app.booking4.LanguageSettings(applicationProvider.get(), chronoApiProvider.get()))));
  }

  /** The app's lifecycle state, as CustomApplication's observer records it. */
  private appstate.ApplicationLifeCycleStateUseCase lifeCycleState() {
    // A new use case on each call, over the data source that dataSourceFactory builds around the
    // one ApplicationDataSource.
    return new appstate.ApplicationLifeCycleStateUseCase(dataSourceFactory.provideDataSource(new app.datasource.AppDataProvider(dataSourceProvider.get())));
  }

  /** The drawer's announcements (the contest's, when the configuration names one). */
  private app.dashboard.AnnouncementsLoader announcements() {
    // A new loader on each call, over the configuration entries store.
    return new app.dashboard.AnnouncementsLoader(new app.booking4.ContestAnnouncementLoader(applicationProvider.get(), configEntriesProvider.get()));
  }

  private SessionManager createSessionManager() {
    // The session repository takes a sync service over ChronoApi and the account configuration,
    // the shared credentials, event channel and token repository, and its own active-partner
    // repository. The session manager adds the credential view, the sign-in repository and the
    // logger.
    return new SessionManager(new app.repository.UserSessionRepository(new app.booking4.SyncServices(chronoApiProvider.get(),
        applicationConfig()), credentialsProvider.get(), accountEventsProvider.get(), new app.booking4.ActivePartnerMessageRepository(
            new app.datastore2.DataStoreRepository((androidx.datastore.core.DataStore) app.di3.DataStores.INSTANCE.getActivePartnerDataStore(
                contextProvider.get()))), tokenRepositoryProvider.get()),
        credentialRepositoryProvider.get(), authRepositoryProvider.get(), remoteLoggerProvider.get());
  }

  /** The schedule repository over the Realm schedule database and its loaders. */
  private TransitRepository createTransitRepository() {
    // One logger shared by every loader below.
    RemoteLogger log = remoteLoggerProvider.get();
    // One GTFS repository passed to every loader, so they all read the same data.
    app.repo.TransitRepository gtfs = new app.repo.TransitRepository(log);
    // One traffic cache, passed to the schedule repository and to the two departure loaders.
    PredictiveTrafficCache traffic = new PredictiveTrafficCache(contextProvider.get(), log, pathStoreProvider.get());
    // The departure scheduler and finder are the only loaders that take the traffic cache.
    return new TransitRepository(contextProvider.get(), log, gtfs, traffic, pathStoreProvider.get(),
        new DepartureScheduler(gtfs, traffic), new TripNameLoader(gtfs), new RouteAgencyLoader(gtfs),
        new RouteDataLoader(gtfs), new RouteDataLoader2(gtfs), new DepartureFinder(gtfs, traffic),
        new RouteDetailsLoader(gtfs), new NearbyRoutesLoader(gtfs), new StopRouteResolver(gtfs),
        new RouteStopSearch(gtfs), new TripIdFinder(gtfs), new HeadsignLoader(gtfs));
  }

  /** A provider that builds its instance once, on first use, and returns it from then on. */
  private static <T> Provider<T> singleton(dagger.internal.Provider<T> provider) {
    // DoubleCheck runs the wrapped provider on the first get and returns the cached value on every
    // later get, also when the first gets come from several threads at once.
    return DoubleCheck.provider(provider);
  }

  /** Maps every injectable Android class in the build to the provider of its injector factory. */
  public final ImmutableMap<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
    // 73 is only a capacity hint. buildOrThrow at the end rejects a class put twice.
    ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(73);
    // The connectivity receiver gets the one event bus the main activity listens to.
    builder.put(ConnectivityReceiver.class, membersOf(ConnectivityReceiver.class,
        receiver -> ConnectivityReceiverInjector.injectEventBus(receiver, eventBusProvider.get())));
    // The notification receiver gets the app context.
    builder.put(NotificationReceiver.class, membersOf(NotificationReceiver.class,
        receiver -> receiver.setMAppContext(contextProvider.get())));
    // The widget provider gets the shared tracker.
    builder.put(ChronoWidgetProvider.class, membersOf(ChronoWidgetProvider.class,
        provider -> provider.setAnalytics(analyticsTrackerProvider.get())));
    // The widget's rows: the favourites' rows the home tab shows.
    builder.put(quebec.artm.chrono.widget.WidgetService.class, membersOf(quebec.artm.chrono.widget.WidgetService.class,
        service -> service.setWidgetRepository(lineupProvider.get())));
    // The review prompt's sheets (MembersInjectorDispatcher kinds 20 and 19).
    builder.put(app.review.ReviewLikeAppSheet.class, membersOf(app.review.ReviewLikeAppSheet.class,
        sheet -> sheet.setReviewManager(reviewPromptManagerProvider.get())));
    // ContactUsHelper is built anew with the session manager, the database loader and the
    // configuration.
    builder.put(app.review.ReviewContactSheet.class, membersOf(app.review.ReviewContactSheet.class,
        sheet -> sheet.setEmailUtils(new app.navigation5.ContactUsHelper(sessionManagerProvider.get(), gtfsDbLoaderProvider.get(),
            configRepositoryProvider.get()))));
    // The home sheet and its tabs, the saved addresses and a favourite's alert form.
    // The home sheet also gets the app's injector for its tabs.
    builder.put(quebec.artm.chrono.ui.main.MainFragment.class, membersOf(quebec.artm.chrono.ui.main.MainFragment.class, screen -> {
      // navigator() builds a fresh injector map for this fragment's children. requireActivity()
      // below throws unless the fragment is attached, so this injection works only once the
      // fragment has its activity.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(screen, navigator());
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setMViewModelFactory(mapViewModels(screen.requireActivity()));
    }));
    // The nav bar gets a plain factory, not a map-bound one.
    builder.put(quebec.artm.chrono.ui.main.MainNavBarFragment.class, membersOf(quebec.artm.chrono.ui.main.MainNavBarFragment.class, bar -> {
      bar.setMAnalytics(analyticsTrackerProvider.get());
      bar.setMViewModelFactory(viewModelFactoryProvider.get());
    }));
    builder.put(quebec.artm.chrono.ui.EmptyNavBarFragment.class, membersOf(quebec.artm.chrono.ui.EmptyNavBarFragment.class,
        bar -> bar.setMAnalytics(analyticsTrackerProvider.get())));
    // Setter names and the values they take differ here: setPreferences receives the remote logger
    // and setSessionManager the scroll-event holder, so go by each setter's parameter type when
    // changing one.
    builder.put(adapter.FavoritesFragment.class, membersOf(adapter.FavoritesFragment.class, tab -> {
      tab.setMAnalytics(analyticsTrackerProvider.get());
      tab.setPreferences(remoteLoggerProvider.get());
      tab.setNavigator(mainNavigatorProvider.get());
      tab.setMViewModelFactory(viewModelFactoryProvider.get());
      tab.setTransitRepository(transitRepositoryProvider.get());
      tab.setSessionManager(scrollEventHolderProvider.get());
      // A new DisruptionInfoProvider over the schedule repository.
      tab.setDataRepository(new app.chrono.support.DisruptionInfoProvider(transitRepositoryProvider.get()));
      tab.setConfigRepository(configRepositoryProvider.get());
    }));
    // setPrefs receives the analytics tracker.
    builder.put(app.transporttypes.TransportTypesFragment.class, membersOf(app.transporttypes.TransportTypesFragment.class, tab -> {
      tab.setMAnalytics(analyticsTrackerProvider.get());
      tab.setNavigator(mainNavigatorProvider.get());
      tab.setMViewModelFactory(viewModelFactoryProvider.get());
      tab.setDataService(transitRepositoryProvider.get());
      tab.setPrefs(analyticsTrackerProvider.get());
      // The FAQ and storage helpers are new for each tab.
      tab.setGoToFaqUseCase(new app.chrono.FaqScope(configRepositoryProvider.get()));
      tab.setClearStorageUseCase(new app.chrono.InjectableService());
    }));
    // A plain factory and the shared navigator.
    builder.put(nearby.NearByTypesFragment.class, membersOf(nearby.NearByTypesFragment.class, tab -> {
      tab.setMAnalytics(analyticsTrackerProvider.get());
      tab.setMViewModelFactory(viewModelFactoryProvider.get());
      tab.setNavigator(mainNavigatorProvider.get());
    }));
    // The list's factory is map-bound to its activity; setInjectedService gets the navigator and
    // setInjectedRepository the scroll-event holder.
    builder.put(quebec.artm.chrono.ui.bookmark.list.BookmarkListFragment.class,
        membersOf(quebec.artm.chrono.ui.bookmark.list.BookmarkListFragment.class, list -> {
      list.setMAnalytics(analyticsTrackerProvider.get());
      list.setViewModelFactory(mapViewModels(list.requireActivity()));
      list.setInjectedService(mainNavigatorProvider.get());
      list.setInjectedRepository(scrollEventHolderProvider.get());
    }));
    // setDialogHelper receives the analytics tracker.
    builder.put(quebec.artm.chrono.ui.alert.CreateAlertDialog.class, membersOf(quebec.artm.chrono.ui.alert.CreateAlertDialog.class, sheet -> {
      sheet.setMViewModelFactory(viewModelFactoryProvider.get());
      sheet.setDialogHelper(analyticsTrackerProvider.get());
    }));
    // This screen's scroll positions live in the shared HashMap.
    builder.put(quebec.artm.chrono.ui.searchRoute.SearchRouteFragment.class,
        membersOf(quebec.artm.chrono.ui.searchRoute.SearchRouteFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setMViewModelFactory(mapViewModels(screen.requireActivity()));
      // The same map object the main activity and RouteFragment hold.
      screen.setMFragmentScrollPos(scrollPositionsProvider.get());
      screen.setPreferences(mainNavigatorProvider.get());
      screen.setDataSource(new app.chrono.support.DisruptionInfoProvider(transitRepositoryProvider.get()));
    }));
    // RouteFragment also gets a fused location provider of its own.
    builder.put(quebec.artm.chrono.ui.route.RouteFragment.class, membersOf(quebec.artm.chrono.ui.route.RouteFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setMViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setMFragmentScrollPos(scrollPositionsProvider.get());
      screen.setScrollerEvent(scrollEventHolderProvider.get());
      screen.setDisruptionsHelper(new app.chrono.support.DisruptionInfoProvider(transitRepositoryProvider.get()));
      screen.setMLocationProvider(new location.FusedLocationProvider(
          com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(applicationProvider.get())));
    }));
    // The stop-schedule screen gets the message holder, the favourites manager and a new
    // TutorialManager.
    builder.put(quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment.class,
        membersOf(quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setMMessageManager(messageManagerProvider.get());
      screen.setFavoriteDataProvider(favoritesManagerProvider.get());
      screen.setMTutorialManager(new app.tutorial2.TutorialManager(appPreferencesProvider.get()));
      screen.setDisruptionsHelper(new app.chrono.support.DisruptionInfoProvider(transitRepositoryProvider.get()));
      // setSettingsRepository receives the scroll-event holder.
      screen.setSettingsRepository(scrollEventHolderProvider.get());
    }));
    // A plain factory: this screen's view models are not bound to the map.
    builder.put(quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment.class,
        membersOf(quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(viewModelFactoryProvider.get());
    }));
    // The stop-info sheet gets only a factory.
    builder.put(StopInfoFragment.class, membersOf(StopInfoFragment.class,
        sheet -> sheet.setMViewModelFactory(viewModelFactoryProvider.get())));
    // A new icon adapter for each dialog.
    builder.put(TrafficInfoDialog.class, membersOf(TrafficInfoDialog.class, sheet -> {
      sheet.setMViewModelFactory(viewModelFactoryProvider.get());
      sheet.setTrafficIconAdapter(new TrafficIconAdapter());
    }));
    // An activity also gets the app's injector for the fragments it holds.
    builder.put(WebViewActivity.class, membersOf(WebViewActivity.class, activity -> {
      // Gives the activity a fresh injector map for the fragments it holds.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // setMViewModelFactory and setViewModelFactory each take a separate get, so the activity holds
    // two distinct factories.
    builder.put(MeltarioVehicleCharacteristicsActivity.class, membersOf(MeltarioVehicleCharacteristicsActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      activity.setVehicleCharacteristicsAdapter(new VehicleCharacteristicsAdapter());
      // setDataHelper receives the car-share station provider.
      activity.setDataHelper(meltarioStationProvider.get());
    }));
    // Two factories again, one for each setter.
    builder.put(CarAccessoriesActivity.class, membersOf(CarAccessoriesActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setNavigator(mainNavigatorProvider.get());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      activity.setCarAccessoryAdapter(new CarAccessoryAdapter());
    }));
    // The fares host: its navigator works on the NavController of its own nav_host_fragment.
    builder.put(TransitFareActivity.class, membersOf(TransitFareActivity.class, activity -> {
      // Same injector wiring as the other activities.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setActivityDependency(new ActivityDependency(activity));
      // The navigator is a provider, so the NavController is looked up on each get, not here; that
      // lookup fails if the activity's layout with nav_host_fragment isn't set yet.
      activity.setNavigator(() -> new TransitFareNavigator(Navigation.findNavController(activity, R.id.nav_host_fragment),
          remoteLoggerProvider.get()));
    }));
    // The planner toolbar gets the navigator and a plain factory.
    builder.put(PlannerToolbarFragment.class, membersOf(PlannerToolbarFragment.class, toolbar -> {
      toolbar.setNavigator(mainNavigatorProvider.get());
      toolbar.setViewModelFactory(viewModelFactoryProvider.get());
    }));
    // setMAnalytics and setAnalytics receive the same tracker.
    builder.put(quebec.artm.chrono.ui.search.SearchIdleFragment.class, membersOf(quebec.artm.chrono.ui.search.SearchIdleFragment.class, bar -> {
      bar.setMAnalytics(analyticsTrackerProvider.get());
      bar.setAnalytics(analyticsTrackerProvider.get());
      bar.setNavigator(mainNavigatorProvider.get());
      bar.setViewModelFactory(viewModelFactoryProvider.get());
    }));
    // The overlays of the information cards and the service messages.
    builder.put(obnevio.CardAlertFragment.class, membersOf(obnevio.CardAlertFragment.class, overlay -> {
      // setSession receives the shared navigator.
      overlay.setMViewModelFactory(viewModelFactoryProvider.get());
      overlay.setCardAdapter(new obnevio.CardAdapter());
      overlay.setSession(mainNavigatorProvider.get());
    }));
    // Same wiring as the card overlay, with a message adapter.
    builder.put(obnevio.MessageAlertFragment.class, membersOf(obnevio.MessageAlertFragment.class, overlay -> {
      overlay.setMViewModelFactory(viewModelFactoryProvider.get());
      overlay.setMessageAlertAdapter(new obnevio.MessageAlertAdapter());
      overlay.setSession(mainNavigatorProvider.get());
    }));
    // Same wiring as SearchIdleFragment.
    builder.put(quebec.artm.chrono.ui.search.SearchFullscreenFragment.class, membersOf(quebec.artm.chrono.ui.search.SearchFullscreenFragment.class, search -> {
      search.setMAnalytics(analyticsTrackerProvider.get());
      search.setAnalytics(analyticsTrackerProvider.get());
      search.setNavigator(mainNavigatorProvider.get());
      search.setViewModelFactory(viewModelFactoryProvider.get());
    }));
    // The card sheet gets only a factory.
    builder.put(CardInfoFragment.class, membersOf(CardInfoFragment.class,
        sheet -> sheet.setMViewModelFactory(viewModelFactoryProvider.get())));
    // The dialogs and sheets: each gets a view model of its own.
    builder.put(CustomDialogFragment.class, membersOf(CustomDialogFragment.class,
        fragment -> fragment.setCustomDialogViewModel(new dialog.DialogViewModel(applicationProvider.get()))));
    // The error view model is built with new, not through a factory.
    builder.put(ErrorDialogFragment.class, membersOf(ErrorDialogFragment.class,
        fragment -> fragment.setErrorViewModel(new ErrorViewModel(applicationProvider.get()))));
    // The sheet's view model is built with new as well.
    builder.put(BottomSheetActionDialogFragment.class, membersOf(BottomSheetActionDialogFragment.class,
        sheet -> sheet.setBottomSheetDialogViewModel(new BottomSheetDialogViewModel(applicationProvider.get()))));
    // The tutorial dialog gets a plain factory.
    builder.put(TutorialDialogFragment.class, membersOf(TutorialDialogFragment.class,
        sheet -> sheet.setMViewModelFactory(viewModelFactoryProvider.get())));
    // The plate-number sheet gets a plain factory.
    builder.put(ui.plate.PlateNumberFragment.class, membersOf(ui.plate.PlateNumberFragment.class,
        sheet -> sheet.setMViewModelFactory(viewModelFactoryProvider.get())));
    // Same for the LorsaTia sheet.
    builder.put(lorsatia.LorsaTiaFragment.class, membersOf(lorsatia.LorsaTiaFragment.class,
        sheet -> sheet.setMViewModelFactory(viewModelFactoryProvider.get())));
    // The navigation tutorial gets only the tracker.
    builder.put(NavigationTutorialFragment.class, membersOf(NavigationTutorialFragment.class,
        sheet -> sheet.setMAnalytics(analyticsTrackerProvider.get())));
    // The map and the screens that draw on it share the activity's MapViewModel (mapViewModels).
    builder.put(quebec.artm.chrono.ui.map.genericmap.MapFragment.class, membersOf(quebec.artm.chrono.ui.map.genericmap.MapFragment.class, map -> {
      // A new MarkerIconCache for each map fragment.
      map.setMViewModelFactory(mapViewModels(map.requireActivity()));
      map.setMarkerFactory(new app.map.viewmodel.MarkerIconCache());
    }));
    // The planner summary's factory is map-bound to its activity.
    builder.put(quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment.class,
        membersOf(quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment.class, screen -> {
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setDisruptionsHelper(new app.chrono.support.DisruptionInfoProvider(transitRepositoryProvider.get()));
    }));
    // Same wiring as the summary screen.
    builder.put(quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment.class,
        membersOf(quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment.class, screen -> {
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setDisruptionsHelper(new app.chrono.support.DisruptionInfoProvider(transitRepositoryProvider.get()));
    }));
    // The planned trip also gets the tracker.
    builder.put(quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment.class, membersOf(quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment.class, screen -> {
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setMViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // A plain factory: this activity has no map entries.
    builder.put(quebec.artm.chrono.ui.bookmark.create.BookmarkActivity.class, membersOf(quebec.artm.chrono.ui.bookmark.create.BookmarkActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // The address picker and pick-on-the-map: their map (MapFragment) shares the activity's MapViewModel.
    builder.put(quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity.class,
        membersOf(quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity.class, activity -> {
      // The activity passes itself to mapViewModels, so no requireActivity() is needed.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(mapViewModels(activity));
      activity.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // Same as CreateBookmarkActivity.
    builder.put(quebec.artm.chrono.ui.evdafen.EvdaFenActivity.class, membersOf(quebec.artm.chrono.ui.evdafen.EvdaFenActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(mapViewModels(activity));
      activity.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // A plain factory for the search bar.
    builder.put(quebec.artm.chrono.ui.search.GenericSearchBarActivity.class,
        membersOf(quebec.artm.chrono.ui.search.GenericSearchBarActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // setViewModelFactory4 receives a ContactUsHelper, not a factory.
    builder.put(quebec.artm.chrono.ui.contactus.ContactUsActivity.class, membersOf(quebec.artm.chrono.ui.contactus.ContactUsActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      activity.setViewModelFactory4(new app.navigation5.ContactUsHelper(sessionManagerProvider.get(), gtfsDbLoaderProvider.get(),
          configRepositoryProvider.get()));
    }));
    // Sale-point detail: standard activity wiring plus the internal helpers below.
    builder.put(quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity.class,
        membersOf(quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      // Kotlin internal members: their setters carry the module's name.
      activity.setNavigator$chrono(new app.chrono.CallPhoneUseCase());
      // A new planner launcher for each activity.
      activity.setRouter$chrono(new app.chrono.PlannerIntentLauncher());
      // A new opening-hours adapter.
      activity.setOpenHoursAdapter$chrono(new ui.ralrivio.OpenHoursAdapter());
    }));
    // Help screen wiring.
    builder.put(quebec.artm.chrono.ui.help.HelpActivity.class, membersOf(quebec.artm.chrono.ui.help.HelpActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      // A new row adapter for each activity.
      activity.setHelpAdapter(new app.help.HelpAdapter());
      activity.setHelpPresenter(new app.chrono.AppCoroutineScope(configRepositoryProvider.get()));
      // HelpTypeDispatcher reads helpNavigator for the FAQ row, so this must stay set for that row
      // to open.
      activity.setHelpNavigator(new app.chrono.FaqScope(configRepositoryProvider.get()));
      // HelpTypeDispatcher launches the blog row's page in helpTracker, which is therefore used as
      // a coroutine scope.
      activity.setHelpTracker(new app.chrono.SettingsScope(configRepositoryProvider.get()));
    }));
    // The account screens: the host's login-flow navigator works on the NavController of its own nav_host_fragment.
    builder.put(quebec.artm.chrono.ui.account.AccountActivity.class, membersOf(quebec.artm.chrono.ui.account.AccountActivity.class, activity -> {
      // Same activity wiring as the others.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      // A provider again: the NavHostFragment is found and cast on each get, which throws if the
      // host fragment isn't yet in the manager.
      activity.setLoginFlowNavigator(() -> new app.login2.LoginNavigator(((androidx.navigation.fragment.NavHostFragment)
          activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController(), remoteLoggerProvider.get()));
    }));
    // The login screen gets a plain factory and the tracker.
    builder.put(quebec.artm.chrono.ui.account.login.LoginFragment.class, membersOf(quebec.artm.chrono.ui.account.login.LoginFragment.class, fragment -> {
      fragment.setMViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // Account creation: a plain factory and the tracker.
    builder.put(quebec.artm.chrono.ui.account.create.CreateAccountFragment.class, membersOf(quebec.artm.chrono.ui.account.create.CreateAccountFragment.class, fragment -> {
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // Same for the account update.
    builder.put(quebec.artm.chrono.ui.account.update.UpdateAccountFragment.class, membersOf(quebec.artm.chrono.ui.account.update.UpdateAccountFragment.class, fragment -> {
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // Same for the deletion reason.
    builder.put(quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment.class,
        membersOf(quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment.class, fragment -> {
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // Same for the deletion.
    builder.put(quebec.artm.chrono.ui.account.delete.DeleteAccountFragment.class, membersOf(quebec.artm.chrono.ui.account.delete.DeleteAccountFragment.class, fragment -> {
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // Same for password recovery.
    builder.put(quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment.class,
        membersOf(quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment.class, fragment -> {
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    // The news screen: its list's adapter is its own.
    builder.put(quebec.artm.chrono.ui.feed.FeedActivity.class, membersOf(quebec.artm.chrono.ui.feed.FeedActivity.class, activity -> {
      // News screen wiring.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      // A new adapter for each activity.
      activity.setFeedAdapter(new app.feed.FeedAdapter());
    }));
    // Ticketing sheets get a fresh injector map and a new ticketing factory.
    builder.put(ValidateTripFragment.class, membersOf(ValidateTripFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same wiring as ValidateTripFragment.
    builder.put(ValidatedTripsFragment.class, membersOf(ValidatedTripsFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same wiring.
    builder.put(ListTransitFareFragment.class, membersOf(ListTransitFareFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same wiring.
    builder.put(quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare.ChooseTransitFareFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare.ChooseTransitFareFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same wiring.
    builder.put(quebec.artm.chrono.ticketing.ui.transitfare.listTransitfareHistory.HistoryFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.transitfare.listTransitfareHistory.HistoryFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same wiring.
    builder.put(quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same wiring.
    builder.put(app.checkout.CreatePaymentMethodFragment.class, membersOf(app.checkout.CreatePaymentMethodFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same wiring.
    builder.put(app.payment3.AddPaymentFragment.class, membersOf(app.payment3.AddPaymentFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // The card reader's host: its navigator works on its nav_host_fragment's NavController, one for the activity.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity.class, membersOf(quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity.class, activity -> {
      // Card-reader host wiring.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      // One module instance for this activity's helper and dismiss action.
      app.opus2.OpusUiModule module = new app.opus2.OpusUiModule();
      activity.setActivityDependency(module.provideOpusActivityHelper(activity));
      // singleton here makes a new cache for each injected activity, so each activity gets one
      // DismissAction, built on its first get from that activity's nav host.
      Provider<app.navigation.DismissAction> handler = singleton(() -> module.provideDismissAction(new app.navigation2.NavigationHandler(
          ((androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController(),
          remoteLoggerProvider.get())));
      // The raw Provider cast lets the typed provider pass to setNavigator whatever its declared
      // parameter type.
      activity.setNavigator((Provider) handler);
      activity.setInjectedDependency(new app.params.TutorialFlagReader(configRepositoryProvider.get()));
      // getViewModel() is called during injection, so the activity's view model must be obtainable
      // at that point.
      activity.getViewModel().setNavigationTaskFactory(opusTasks());
    }));
    // Card-reader screens share injectOpusScreen's setup.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.tutorial.TutorialFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.tutorial.TutorialFragment.class, screen -> {
      // Sets the injector, the top-bar links and the tracker.
      injectOpusScreen(screen);
      screen.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    builder.put(quebec.artm.chrono.ticketing.ui.opus.readcardinstruction.ReadCardInstructionFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.readcardinstruction.ReadCardInstructionFragment.class, screen -> {
      injectOpusScreen(screen);
      screen.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // The read-card screen's dependencies are assigned to fields directly.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment.class, screen -> {
      injectOpusScreen(screen);
      // One adapter and one reader shared by the read and stop use cases, so stopping acts on the
      // reader that reads.
      android.nfc.NfcAdapter adapter = new app.opus2.OpusUiModule().provideNfcAdapter(applicationProvider.get());
      app.payment.NfcPaymentManager reader = new app.opus2.NfcOpusModule().provideNfcCardReader();
      screen.cardDependency = (new app.nfc.ReadCardUseCase(adapter, reader));
      screen.nfcDependency = (new app.nfc.StopReaderUseCase(adapter, reader));
      screen.dependency = (ticketingViewModelFactoryProvider.get());
    }));
    // Same shared setup.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment.class, screen -> {
      injectOpusScreen(screen);
      screen.setViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same shared setup.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.loadcardinstruction.LoadCardInstructionFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.loadcardinstruction.LoadCardInstructionFragment.class, screen -> {
      injectOpusScreen(screen);
      screen.setViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same shared setup.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.filters.FilterListFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.filters.FilterListFragment.class, screen -> {
      injectOpusScreen(screen);
      screen.setViewModelFactory(ticketingViewModelFactoryProvider.get());
      // The fare-selector link comes from the configuration store.
      screen.setInjectedHelper(new handlers.FareSelectorUrlHandler(new app.nfc.links.OpusFareSelectorUrlProvider(configStore())));
    }));
    // Same shared setup.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.basket.OpusBasketFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.basket.OpusBasketFragment.class, screen -> {
      injectOpusScreen(screen);
      screen.setViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same shared setup.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment.class, screen -> {
      injectOpusScreen(screen);
      screen.setViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // Same shared setup.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.paymentreceipt.PaymentReceiptFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.paymentreceipt.PaymentReceiptFragment.class, screen -> {
      injectOpusScreen(screen);
      // Field assignment rather than a setter.
      screen.dependency = ticketingViewModelFactoryProvider.get();
    }));
    // Same shared setup.
    builder.put(quebec.artm.chrono.ticketing.ui.opus.products.ProductListFragment.class,
        membersOf(quebec.artm.chrono.ticketing.ui.opus.products.ProductListFragment.class, screen -> {
      injectOpusScreen(screen);
      screen.dependency = ticketingViewModelFactoryProvider.get();
    }));
    // Same ticketing sheet wiring.
    builder.put(app.paymentlist.ListPaymentFragment.class, membersOf(app.paymentlist.ListPaymentFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    // The launcher (MainActivityComponent's members); its view models and its hosted screens' come from mainViewModels.
    builder.put(quebec.artm.chrono.ui.main.MainActivity.class, membersOf(quebec.artm.chrono.ui.main.MainActivity.class, activity -> {
      // The launcher's injector map for its fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      // mainViewModels, so the launcher's factory holds the map-bound and main entries.
      activity.setMViewModelFactory(mainViewModels(activity));
      activity.setMAnalytics(analyticsTrackerProvider.get());
      activity.setMRealtimeService(realtimeUpdaterProvider.get());
      activity.setMChronoApi(chronoApiProvider.get());
      activity.setMEventBus(eventBusProvider.get());
      activity.setAnalyticsHelper(new analytics.AnalyticsTracker(analyticsServiceProvider.get()));
      activity.setConfigRepository(configRepositoryProvider.get());
      activity.setMTutorialManager(new app.tutorial2.TutorialManager(appPreferencesProvider.get()));
      activity.setMReviewManager(reviewPromptManagerProvider.get());
      // announcements() is called again below, so the activity and its menu adapter hold separate
      // loaders over the same configuration entries.
      activity.setAnnouncementsLoader(announcements());
      // Built directly, separate from the ObneVioViewModel in mainViewModels; both get the shared
      // navigator and scroll-event holder.
      activity.setObneVioViewModel(new obnevio.ObneVioViewModel(applicationProvider.get(), mainNavigatorProvider.get(), scrollEventHolderProvider.get()));
      // The shared bike-share link.
      activity.setAuthViewModel(bixiLinkProvider.get());
      activity.setNavigator(mainNavigatorProvider.get());
      activity.setSessionManager(sessionManagerProvider.get());
      activity.setAppStatusTracker(new appstatus.AppStatusTracker());
      activity.setApplicationLifeCycleStateUseCase(lifeCycleState());
      // The menu adapter gets its own announcements loader.
      activity.setNavAdapterMenu(new app.navigation5.NavigationMenuAdapter(contextProvider.get(), configRepositoryProvider.get(),
          meltarioRepositoryProvider.get(), announcements(), sessionManagerProvider.get()));
      activity.setContactUsHelper(new app.navigation5.ContactUsHelper(sessionManagerProvider.get(), gtfsDbLoaderProvider.get(),
          configRepositoryProvider.get()));
      activity.setChromeLauncher(new app.chrono.ChromeLauncher());
      // The car-share disconnect, redirect and sign-in helpers each wrap the shared car-share
      // repository.
      activity.setMeltarioDisconnector(new app.chrono.MeltarioDisconnector(meltarioRepositoryProvider.get()));
      activity.setAuthRedirectHandler(new app.chrono.AuthRedirectHandler(meltarioRepositoryProvider.get()));
      activity.setMeltarioAuthenticator(new app.chrono.MeltarioAuthenticator(meltarioRepositoryProvider.get()));
      activity.setMConnectivityReceiver(new ConnectivityReceiver());
      // The same scroll-position map the route screens hold.
      activity.setMFragmentScrollPos(scrollPositionsProvider.get());
      activity.setMSupportAgencies(supportAgenciesProvider.get());
    }));
    // Settings activity wiring.
    builder.put(quebec.artm.chrono.ui.settings.SettingActivity.class, membersOf(quebec.artm.chrono.ui.settings.SettingActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      // setDarkModeRepository receives the analytics tracker.
      activity.setDarkModeRepository(analyticsTrackerProvider.get());
    }));
    // The push service (the manifest's MESSAGING_EVENT): notifications and the schedule database's update requests.
    builder.put(quebec.artm.chrono.firebase.ChronoMessagingService.class, membersOf(quebec.artm.chrono.firebase.ChronoMessagingService.class, service -> {
      // Push service wiring.
      service.setMAppContext(contextProvider.get());
      service.setMSettings(new app.flags.SettingsStore(applicationProvider.get(), appPreferencesProvider.get()));
      // The schedule-database update scheduler over the app's WorkManager.
      service.setGtfsUpdateWorkManager(new app.worker.GtfsUpdateScheduler(WorkManager.getInstance(applicationProvider.get())));
      service.setMAnalytics(analyticsTrackerProvider.get());
      service.setSessionManager(sessionManagerProvider.get());
    }));
    // The car-share station screens: the tabs (their pages are injected through the tabs' fragment) and their pages.
    builder.put(quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment.class,
        membersOf(quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment.class, screen -> {
      // The tabs' fragment gets an injector map for its pages.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(screen, navigator());
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setViewModelFactory(viewModelFactoryProvider.get());
      screen.setRouter(mainNavigatorProvider.get());
    }));
    // Car-share booking tab.
    builder.put(quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment.class,
        membersOf(quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setAnalytics(analyticsTrackerProvider.get());
      screen.setViewModelFactory(viewModelFactoryProvider.get());
      screen.setRouter(mainNavigatorProvider.get());
    }));
    // The bookings tab.
    builder.put(quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment.class,
        membersOf(quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setAnalytics(new analytics.AnalyticsTracker(analyticsServiceProvider.get()));
      screen.setViewModelFactory(viewModelFactoryProvider.get());
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setMeltarioLoginUseCase(new app.chrono.MeltarioAuthenticator(meltarioRepositoryProvider.get()));
      // A new phone caller over the configuration.
      screen.setCallMeltarioUseCase(new app.chrono.MeltarioPhoneCaller(configRepositoryProvider.get(), new app.chrono.CallPhoneUseCase()));
    }));
    // The available-vehicles page's factory is map-bound to its activity.
    builder.put(quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment.class,
        membersOf(quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setVehicleAdapter(new app.eldeto.StationVehicleAdapter());
      screen.setAuthenticator(new app.chrono.MeltarioAuthenticator(meltarioRepositoryProvider.get()));
      screen.setVehicleRepository(new app.chrono.MeltarioPhoneCaller(configRepositoryProvider.get(), new app.chrono.CallPhoneUseCase()));
    }));
    // The bike-share station detail: its BixiStationViewModel comes from viewModels(), copied into
    // this map-bound factory, so it uses the shared station list.
    builder.put(quebec.artm.chrono.ui.dralarix.detail.DralaRixDetailFragment.class,
        membersOf(quebec.artm.chrono.ui.dralarix.detail.DralaRixDetailFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setMViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setInjectedDependency(mainNavigatorProvider.get());
    }));
    // The vehicle detail's factory is map-bound to its activity.
    builder.put(quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment.class,
        membersOf(quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(mapViewModels(screen.requireActivity()));
      // setDateFormatter receives a MeltarioAuthenticator.
      screen.setDateFormatter(new app.chrono.MeltarioAuthenticator(meltarioRepositoryProvider.get()));
      // setAnalyticsHelper receives a phone caller.
      screen.setAnalyticsHelper(new app.chrono.MeltarioPhoneCaller(configRepositoryProvider.get(), new app.chrono.CallPhoneUseCase()));
    }));
    // A car-share booking's detail (it draws the booking's station on the map).
    builder.put(quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment.class,
        membersOf(quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment.class, screen -> {
      // Booking detail wiring.
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setAnalyticsTracker(analyticsTrackerProvider.get());
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setMeltarioLoginUseCase(new app.chrono.MeltarioAuthenticator(meltarioRepositoryProvider.get()));
      screen.setCallMeltarioUseCase(new app.chrono.MeltarioPhoneCaller(configRepositoryProvider.get(), new app.chrono.CallPhoneUseCase()));
    }));
    // A car-share booking's change of times (the bookings tab's row menu).
    builder.put(quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment.class,
        membersOf(quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment.class, screen -> {
      // Booking-time change wiring, with a plain factory.
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setAnalyticsTracker(analyticsTrackerProvider.get());
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(viewModelFactoryProvider.get());
      screen.setMeltarioLoginUseCase(new app.chrono.MeltarioAuthenticator(meltarioRepositoryProvider.get()));
      screen.setCallMeltarioUseCase(new app.chrono.MeltarioPhoneCaller(configRepositoryProvider.get(), new app.chrono.CallPhoneUseCase()));
    }));
    // The bike-share login (the drawer's item, the station's unlock) and the unlock code's screen.
    builder.put(quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment.class,
        membersOf(quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment.class, screen -> {
      // The bike-share login gets a plain factory.
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setMViewModelFactory(viewModelFactoryProvider.get());
      screen.setInjectedDependency(mainNavigatorProvider.get());
    }));
    // The unlock-code screen gets a plain factory too.
    builder.put(quebec.artm.chrono.ui.dralarix.booking.BookingFragment.class,
        membersOf(quebec.artm.chrono.ui.dralarix.booking.BookingFragment.class, screen -> {
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setMViewModelFactory(viewModelFactoryProvider.get());
      screen.setInjectedDependency(mainNavigatorProvider.get());
    }));
    // The bike-share station list (it draws its stations' bounds on the map: the activity's MapViewModel).
    builder.put(quebec.artm.chrono.ui.dralarix.list.DralaRixStationsFragment.class,
        membersOf(quebec.artm.chrono.ui.dralarix.list.DralaRixStationsFragment.class, screen -> {
      // A new adapter for each list.
      screen.setDralaRixStationsAdapter(new dralarix.DralaRixStationsAdapter());
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(mapViewModels(screen.requireActivity()));
    }));
    // The free-floating cars near the phone or a searched place (they frame and highlight their markers on the activity's map).
    builder.put(quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment.class,
        membersOf(quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment.class, screen -> {
      // Flex cars nearby.
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setAnalytics(analyticsTrackerProvider.get());
      screen.setNavigator(mainNavigatorProvider.get());
      // Uses mainViewModels, not mapViewModels, so this factory also holds the flex markers and
      // the home and main view models.
      screen.setViewModelFactory(mainViewModels(screen.requireActivity()));
      screen.setFlexAdapter(new chrono.meltario.flex.FlexCarsAdapter());
    }));
    // The free-floating car's detail (GenericGoToFlexDetail from the cars nearby list).
    builder.put(quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment.class,
        membersOf(quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment.class, screen -> {
      // The flex car's detail gets a MeltarioAuthenticator as its tracker and a phone caller as
      // its location source.
      screen.setInjectedAnalytics(analyticsTrackerProvider.get());
      screen.setInjectedTracker(new app.chrono.MeltarioAuthenticator(meltarioRepositoryProvider.get()));
      screen.setInjectedLocationSource(new app.chrono.MeltarioPhoneCaller(configRepositoryProvider.get(), new app.chrono.CallPhoneUseCase()));
      // Also mainViewModels.
      screen.setViewModelFactory(mainViewModels(screen.requireActivity()));
      screen.setInjectedService(mainNavigatorProvider.get());
    }));
    // The sales outlets near the phone (they frame and highlight their markers on the activity's map).
    builder.put(quebec.artm.chrono.ui.salepoints.list.SalePointsFragment.class,
        membersOf(quebec.artm.chrono.ui.salepoints.list.SalePointsFragment.class, screen -> {
      // Sale points nearby.
      screen.setMAnalytics(analyticsTrackerProvider.get());
      screen.setSalePointsAdapter$chrono(new app.ralrivio.RalriVioAdapter());
      screen.setNavigator$chrono(new app.chrono.CallPhoneUseCase());
      screen.setRouter$chrono(new app.chrono.PlannerIntentLauncher());
      // mainViewModels, which holds RalriVioNearbyFilter.
      screen.setViewModelFactory$chrono(mainViewModels(screen.requireActivity()));
      screen.setAnalytics$chrono(analyticsTrackerProvider.get());
      screen.setPreferences$chrono(mainNavigatorProvider.get());
    }));
    // Fails on a duplicate class, as in the view-model maps.
    return builder.buildOrThrow();
  }

  /** The injector factory of a class whose members the graph sets itself. */
  private static <T> Provider<AndroidInjector.Factory<?>> membersOf(Class<T> type, MembersInjector<T> members) {
    // The factory ignores the instance passed to create and returns an injector that casts
    // whatever target it receives to the class and sets its members.
    AndroidInjector.Factory<T> factory = instance -> target -> members.injectMembers(type.cast(target));
    // The provider returns the same factory object on every get.
    return () -> factory;
  }

  /**
   * Each call builds a new DispatchingAndroidInjector and runs activityInjectors again. Nothing in
   * this class caches either result.
   */
  public final <T> DispatchingAndroidInjector<T> navigator() {
    // The dispatcher looks up an instance's exact class; a class missing from the map makes inject
    // throw IllegalArgumentException. The empty second map is the class-name-keyed map, unused
    // here.
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectors(), ImmutableMap.of());
  }
}
