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
 * factory (SwitchingProvider2/Two/Three, the first commit's injection/AppComponent.java lines
 * 998-1070); an entry joins here when the class and its factory are in the build.
 */
public final class AppComponent {
  /** Injectors and injector factories reach the graph through this field. */
  public final AppComponent appComponent = this;
  public final AppModule appModule;
  public final app.di2.AppModule dataSourceFactory;
  public final Provider<Context> contextProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<AppPreferences> appPreferencesProvider;
  public final Provider<ApplicationDataSource> dataSourceProvider;
  public final Provider<ConfigProvider> configProviderProvider;
  public final Provider<Retrofit> retrofitProvider;
  public final Provider<ChronoApi> chronoApiProvider;
  public final Provider<FileApi> fileApiProvider;
  public final Provider<ChronoDatabase> databaseProvider;
  public final Provider<LogRepository> logRepositoryProvider;
  public final Provider<RemoteLogger> remoteLoggerProvider;
  public final Provider<Loggers> loggersProvider;
  public final Provider<AnalyticsService> analyticsServiceProvider;
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider<PreferenceRepository> realmConfigEntryProvider;
  public final Provider<GtfsPathStoreHolder> pathStoreProvider;
  public final Provider<ChronoRepository> chronoRepositoryProvider;
  public final Provider<GtfsDbRepository2> gtfsDbRepositoryProvider;
  public final Provider<TransitRepository> transitRepositoryProvider;
  public final Provider<DbArchiveManager> dbArchiveManagerProvider;
  public final Provider<DbExtractor> dbExtractorProvider;
  public final Provider<GtfsDbLoaderImpl> dbDownloaderProvider;
  public final Provider<GtfsDbLoader> gtfsDbLoaderProvider;
  public final Provider<EventBus> eventBusProvider;
  public final Provider<ViewModelHolder> messageManagerProvider;
  public final Provider<ViewModelFactory> viewModelFactoryProvider;
  public final Provider<ConfigRepository> configRepositoryProvider;
  public final Provider<MeltarioStationProvider> meltarioStationProvider;
  public final Provider<MainNavigator> mainNavigatorProvider;
  public final Provider<CommunicationViewModel> communicationViewModelProvider;
  public final Provider<app.settings.AuthStore> authStoreProvider;
  public final Provider<SessionManager> sessionManagerProvider;
  public final Provider<app.booking4.CredentialRepository> credentialsProvider;
  public final Provider<app.repository.LocalCredentialRepository> credentialRepositoryProvider;
  public final Provider<app.booking4.TokenRepository> tokenRepositoryProvider;
  public final Provider<app.booking4.EventChannelHolder> accountEventsProvider;
  public final Provider<app.repository.AuthRepositoryImpl> authRepositoryProvider;
  public final Provider<Retrofit> chronoRetrofitProvider;
  public final Provider<app.dashboard.BookmarksViewModel> bookmarksProvider;
  public final Provider<app.dashboard.ItineraryLoader> itineraryLoaderProvider;
  public final Provider<app.review.prompt.ReviewPromptManager> reviewPromptManagerProvider;
  public final Provider<app.realtime.RealtimeUpdater> realtimeUpdaterProvider;
  public final Provider<app.review.prompt.SupportAgencies> supportAgenciesProvider;
  public final Provider<SearchViewModel2> searchViewModelProvider;
  public final Provider<RemoteRepository> remoteRepositoryProvider;
  public final Provider<TicketingViewModelFactory> ticketingViewModelFactoryProvider;

  public AppComponent(AppModule appModule, app.di2.AppModule dataSourceFactory) {
    this.appModule = appModule;
    this.dataSourceFactory = dataSourceFactory;
    // Each binding is built only from fields assigned above it, so statement order is dependency
    // order. Singleton bindings go through DoubleCheck.
    contextProvider = singleton(appModule::provideAppContext);
    applicationProvider = appModule::provideApplication;
    appPreferencesProvider = singleton(() -> appModule.provideSharedPreferenceManager(contextProvider.get()));
    dataSourceProvider = singleton(ApplicationDataSource::new);
    configProviderProvider = singleton(() -> appModule.provideLocalStore(applicationProvider.get()));
    // The backend clients, against the configured base address (BASE_URL_SETTING).
    retrofitProvider = singleton(() -> new Retrofit.Builder().baseUrl(configProviderProvider.get().getBaseAddress())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(new Gson())).build());
    authStoreProvider = singleton(() -> new app.settings.AuthStore(
        contextProvider.get().getSharedPreferences("credentials", Context.MODE_PRIVATE),
        contextProvider.get().getSharedPreferences("config", Context.MODE_PRIVATE)));
    credentialsProvider = singleton(() -> new app.booking4.CredentialRepository(authStoreProvider.get()));
    credentialRepositoryProvider = singleton(() -> new app.repository.LocalCredentialRepository(credentialsProvider.get()));
    tokenRepositoryProvider = singleton(() -> new app.booking4.TokenRepository(new app.datastore2.DataStoreRepository(
        (androidx.datastore.core.DataStore) app.di3.DataStores.INSTANCE.getMeltarioAuthenticationTokenDataStore(contextProvider.get()))));
    accountEventsProvider = singleton(app.booking4.EventChannelHolder::new);
    authRepositoryProvider = singleton(() -> new app.repository.AuthRepositoryImpl(new app.booking4.SignupConfigHolder(applicationConfig(),
        retrofitProvider.get().newBuilder().client(new okhttp3.OkHttpClient.Builder().addInterceptor(new net.brimeza.DefaultHeadersInterceptor())
            .addInterceptor(new net.brimeza.ApiErrorInterceptor(new app.result.GsonBodyConverter(new Gson()))).build()).build()
            .create(app.api.AuthApi.class)), accountEventsProvider.get(), credentialsProvider.get(), tokenRepositoryProvider.get()));
    // The Chrono client (NetworkModule.provideChronoApi): the session's access token on each call, refreshed on a 401,
    // and the API's errors; the sign-in calls (AuthApi, provideSignupApi) carry the default headers and the API's errors.
    chronoRetrofitProvider = singleton(() -> retrofitProvider.get().newBuilder().client(new okhttp3.OkHttpClient.Builder()
        .authenticator(new net.brimeza.TokenAuthenticator(new app.auth.CredentialAuthUseCase(credentialRepositoryProvider.get(), authRepositoryProvider.get())))
        .addInterceptor(new net.brimeza.AccessTokenInterceptor(new app.auth.AuthenticationUseCase(credentialRepositoryProvider.get(), authRepositoryProvider.get())))
        .addInterceptor(new net.brimeza.ApiErrorInterceptor(new app.result.GsonBodyConverter(new Gson()))).build()).build());
    chronoApiProvider = singleton(() -> chronoRetrofitProvider.get().create(ChronoApi.class));
    fileApiProvider = singleton(() -> retrofitProvider.get().create(FileApi.class));
    databaseProvider = singleton(this::createDatabase);
    logRepositoryProvider = singleton(() -> new LogRepositoryImpl(
        new app.booking4.LogRepository(chronoApiProvider.get(), configProviderProvider.get()),
        new LogRepository2(databaseProvider.get().getPendingLogDao())));
    remoteLoggerProvider = singleton(() -> new RemoteLogger(logRepositoryProvider.get()));
    // The Firebase logger; the Keen one waits for its client (AnalyticsModule, see README).
    loggersProvider = singleton(() -> new Loggers(ImmutableMap.of("firebase",
        new app.analytics2.FirebaseEventLogger(com.google.firebase.analytics.FirebaseAnalytics.getInstance(contextProvider.get())))));
    analyticsServiceProvider = singleton(() -> appModule.provideAnalyticService(
        new app.analytics.AnalyticsTracker(loggersProvider.get(), new AnalyticsDataProvider(contextProvider.get()))));
    analyticsTrackerProvider = singleton(() -> appModule.provideAnalytics(analyticsServiceProvider.get()));
    realmConfigEntryProvider = singleton(() -> new PreferenceRepository(
        RealmConfigHolder.INSTANCE.getRealConfigDataStore(contextProvider.get())));
    pathStoreProvider = singleton(() -> new GtfsPathStoreHolder(new GtfsPathStore(realmConfigEntryProvider.get())));
    chronoRepositoryProvider = singleton(() -> new ChronoRepository(chronoApiProvider.get(), fileApiProvider.get(),
        new ConnectivityHelper(contextProvider.get())));
    gtfsDbRepositoryProvider = singleton(() -> new GtfsDbRepository2(chronoRepositoryProvider.get()));
    transitRepositoryProvider = singleton(this::createTransitRepository);
    dbArchiveManagerProvider = singleton(() -> new DbArchiveManager(applicationProvider.get(),
        appModule.provideAppFilePath(contextProvider.get()), appModule.provideExternalFilePath(contextProvider.get()),
        pathStoreProvider.get(), remoteLoggerProvider.get()));
    dbExtractorProvider = singleton(() -> new DbExtractor(contextProvider.get(), dbArchiveManagerProvider.get()));
    dbDownloaderProvider = singleton(() -> new GtfsDbLoaderImpl(appModule.provideExternalFilePath(contextProvider.get()),
        gtfsDbRepositoryProvider.get(), remoteLoggerProvider.get(), analyticsTrackerProvider.get()));
    gtfsDbLoaderProvider = singleton(() -> new GtfsDbLoader(contextProvider.get(), gtfsDbRepositoryProvider.get(),
        transitRepositoryProvider.get(), appModule.provideStreamDownloader(dbDownloaderProvider.get()),
        dbExtractorProvider.get(), remoteLoggerProvider.get(), analyticsTrackerProvider.get()));
    // One bus: the connectivity receiver posts on it, the main screen listens.
    eventBusProvider = singleton(EventBus::new);
    messageManagerProvider = singleton(appModule::provideSessionStore);
    viewModelFactoryProvider = () -> new ViewModelFactory(viewModels());
    // The app's configuration entries (the "ConfigEntryProvider" store), read through ConfigRepositoryImpl.
    configRepositoryProvider = singleton(() -> new ConfigRepositoryImpl(new SharedPrefsConfigRepository(appPreferencesProvider.get(),
        new PreferenceRepository(PreferenceDataStoreFactory.INSTANCE.create(
            () -> new File(contextProvider.get().getFilesDir(), "datastore/ConfigEntries.preferences_pb"))))));
    meltarioStationProvider = singleton(() -> new MeltarioStationProvider(new MeltarioStationRepositoryImpl(
        new StationRepository(chronoApiProvider.get()), new VehicleCache()), configRepositoryProvider.get()));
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
    searchViewModelProvider = singleton(() -> new SearchViewModel2(applicationProvider.get(), new app.dashboard.SearchViewModel(
        applicationProvider.get(), transitRepositoryProvider.get(), bookmarksProvider.get(),
        new app.repository.SuggestionApi(new app.booking4.ChronoClientConfig(applicationProvider.get(), chronoApiProvider.get())),
        new app.dashboard.GetHistoryUseCase(new app.repository.HistoryRepository2(
            new app.booking4.HistoryRepository(databaseProvider.get().getHistoryDao()))))));
    remoteRepositoryProvider = singleton(() -> new RemoteRepositoryImpl(
        new TicketingRepository2(chronoRetrofitProvider.get().create(TransitFareApi.class))));
    ticketingViewModelFactoryProvider = () -> new TicketingViewModelFactory(ticketingViewModels());
    // One planner's results for the list, the detail and the toolbar.
    itineraryLoaderProvider = singleton(() -> new app.dashboard.ItineraryLoader(new app.repository.PlannerRepositoryImpl(
        new app.booking4.ItineraryDataSource(chronoApiProvider.get()))));
    reviewPromptManagerProvider = singleton(() -> new app.review.prompt.ReviewPromptManager(appPreferencesProvider.get(), configRepositoryProvider.get()));
    realtimeUpdaterProvider = singleton(() -> new app.realtime.RealtimeUpdater(retrofitProvider.get().create(app.api.RealtimeApi.class)));
    supportAgenciesProvider = singleton(app.review.prompt.SupportAgencies::new);
  }

  /** The view models of the screens in the build, each built anew by its provider. */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
    ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder = ImmutableMap.builder();
    builder.put(DatabaseViewModel.class, () -> new DatabaseViewModel(applicationProvider.get()));
    builder.put(StopInfoViewModel.class, () -> new StopInfoViewModel(applicationProvider.get()));
    builder.put(TrafficInfoViewModel.class, () -> new TrafficInfoViewModel(applicationProvider.get(),
        new TrafficDataUseCase(new TrafficRepository(new ChronoApiProvider(chronoApiProvider.get())))));
    builder.put(app.fennotro.MeltarioStationViewModel.class,
        () -> new app.fennotro.MeltarioStationViewModel(applicationProvider.get(), meltarioStationProvider.get()));
    builder.put(CardInfoViewModel.class, () -> new CardInfoViewModel(applicationProvider.get(),
        communicationViewModelProvider.get(), transitRepositoryProvider.get(), analyticsTrackerProvider.get()));
    builder.put(TutorialViewModel.class, () -> new TutorialViewModel(applicationProvider.get()));
    builder.put(app.login2.ProfileViewModel.class, () -> new app.login2.ProfileViewModel(applicationProvider.get(), sessionManagerProvider.get()));
    builder.put(ui.account.CreateAccountViewModel.class, () -> new ui.account.CreateAccountViewModel(applicationProvider.get(),
        sessionManagerProvider.get(), new app.chrono.support.FormValidator(applicationProvider.get())));
    builder.put(account.update.form.UpdateAccountViewModel.class, () -> new account.update.form.UpdateAccountViewModel(
        applicationProvider.get(), sessionManagerProvider.get(), new app.chrono.support.FormValidator(applicationProvider.get())));
    builder.put(planner.PlannerViewModel.class, () -> new planner.PlannerViewModel(applicationProvider.get(), itineraryLoaderProvider.get(),
        locationUseCase(), analyticsTrackerProvider.get(), reviewPromptManagerProvider.get()));
    builder.put(app.nav.placeholder.PlannerViewModel.class,
        () -> new app.nav.placeholder.PlannerViewModel(applicationProvider.get(), itineraryLoaderProvider.get()));
    builder.put(app.transit.TripInfoViewModel.class, () -> new app.transit.TripInfoViewModel(applicationProvider.get(),
        transitRepositoryProvider.get(), realtimeUpdaterProvider.get(), supportAgenciesProvider.get(), eventBusProvider.get(),
        remoteLoggerProvider.get(), analyticsTrackerProvider.get()));
    builder.put(app.bookmark2.CreateBookmarkViewModel.class,
        () -> new app.bookmark2.CreateBookmarkViewModel(applicationProvider.get(), bookmarksProvider.get(), analyticsTrackerProvider.get()));
    builder.put(contactus.ContactUsViewModel.class, () -> new contactus.ContactUsViewModel(applicationProvider.get(), configRepositoryProvider.get()));
    builder.put(ui.ralrivio.RalriVioDetailViewModel.class, () -> {
      app.dashboard.LocationUseCase location = locationUseCase();
      app.booking4.RalriVioRepository source = new app.booking4.RalriVioRepository(databaseProvider.get().getScheduleDao(), chronoApiProvider.get());
      return new ui.ralrivio.RalriVioDetailViewModel(applicationProvider.get(), new app.dashboard.NearbySalePoints(
          new app.repository.RalriVioRepository(source, source), location), location, analyticsTrackerProvider.get());
    });
    builder.put(app.cardinfo.CardViewModel.class, () -> new app.cardinfo.CardViewModel(applicationProvider.get(), communicationViewModelProvider.get()));
    builder.put(agency.messages.AgencyMessageViewModel.class, () -> new agency.messages.AgencyMessageViewModel(applicationProvider.get(),
        communicationViewModelProvider.get(), transitRepositoryProvider.get(), analyticsTrackerProvider.get()));
    builder.put(app.help.HelpViewModel.class, () -> new app.help.HelpViewModel(applicationProvider.get(), configRepositoryProvider.get()));
    builder.put(app.login.LoginViewModel.class, () -> new app.login.LoginViewModel(applicationProvider.get(), sessionManagerProvider.get(),
        new app.chrono.support.FormValidator(applicationProvider.get()), analyticsTrackerProvider.get()));
    builder.put(account.delete.DeleteAccountViewModel.class,
        () -> new account.delete.DeleteAccountViewModel(applicationProvider.get(), sessionManagerProvider.get()));
    builder.put(SearchViewModel2.class, searchViewModelProvider::get);
    builder.put(VehicleAccessoriesViewModel.class,
        () -> new VehicleAccessoriesViewModel(applicationProvider.get(), meltarioStationProvider.get()));
    return builder.buildOrThrow();
  }

  /** The view models of the mobile-fare screens (TicketingViewModelFactory), each with its navigation tasks. */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> ticketingViewModels() {
    ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder = ImmutableMap.builder();
    builder.put(ValidateTripViewModel.class, () -> {
      ValidateTripViewModel viewModel = new ValidateTripViewModel(applicationProvider.get(),
          new ValidationTripUseCase(remoteRepositoryProvider.get()), new ValidateTripUseCase(remoteRepositoryProvider.get()),
          new TransitFareWorkScheduler(WorkManager.getInstance(applicationProvider.get())),
          new analytics.AnalyticsTracker(analyticsServiceProvider.get()));
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    builder.put(app.button.model.ListTransitFareViewModel.class, () -> {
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
      app.paymentlist.ListPaymentMethodViewModel viewModel = new app.paymentlist.ListPaymentMethodViewModel(applicationProvider.get(),
          new payment.flow.GetCustomerUseCase(new app.repository2.PaymentMethodRepositoryImpl(
              new app.fare.PaymentRepository(chronoRetrofitProvider.get().create(ns.PaymentApi.class)), new app.result.Timeout(new app.result.Clock()))),
          new app.ticket.model.DialogViewModel());
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    builder.put(TicketViewModel.class, () -> {
      TicketViewModel viewModel = new TicketViewModel(applicationProvider.get(), new ValidationTripUseCase(remoteRepositoryProvider.get()));
      viewModel.setNavigationTaskFactory(new ProfileFactory());
      return viewModel;
    });
    return builder.buildOrThrow();
  }

  /** The app's Room database, with its migrations, as DatabaseModule builds it. */
  private ChronoDatabase createDatabase() {
    return Room.databaseBuilder(applicationProvider.get(), ChronoDatabase.class, "chrono-db")
        .addMigrations(ChronoDatabase.migrationOne, ChronoDatabase.migrationTwo, ChronoDatabase.migrationThree,
            ChronoDatabase.migrationFour, ChronoDatabase.migrationFive, ChronoDatabase.migrationSix,
            ChronoDatabase.migrationSeven, ChronoDatabase.migrationEight, ChronoDatabase.migrationNine,
            ChronoDatabase.migrationTen)
        .fallbackToDestructiveMigration()
        .fallbackToDestructiveMigrationOnDowngrade()
        .build();
  }

  /** The account's session (login state, profile), as the account part's modules build it. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private app.appconfig.ApplicationConfigRepository applicationConfig() {
    return new app.appconfig.ApplicationConfigRepository(credentialRepositoryProvider.get(),
        new app.flags.LocationDefaults(applicationProvider.get()));
  }

  private app.dashboard.LocationUseCase locationUseCase() {
    return new app.dashboard.LocationUseCase(new location.LocationRepository2(new location.FusedLocationProvider(
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(applicationProvider.get()))));
  }

  /** The view models of a screen that draws on the map: MapViewModel's navigation state names the screen's activity. */
  private ViewModelFactory mapViewModels(androidx.fragment.app.FragmentActivity activity) {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> models = new java.util.HashMap<>(viewModels());
    models.put(app.map.viewmodel.MapViewModel.class, () -> new app.map.viewmodel.MapViewModel(applicationProvider.get(),
        new app.map.element.NavigationStateHolder(activity, activity.getSupportFragmentManager(), mainNavigatorProvider.get()),
        locationUseCase()));
    return new ViewModelFactory(models);
  }

  private SessionManager createSessionManager() {
    return new SessionManager(new app.repository.UserSessionRepository(new app.booking4.SyncServices(chronoApiProvider.get(),
        applicationConfig()), credentialsProvider.get(), accountEventsProvider.get(), new app.booking4.ActivePartnerMessageRepository(
            new app.datastore2.DataStoreRepository((androidx.datastore.core.DataStore) app.di3.DataStores.INSTANCE.getActivePartnerDataStore(
                contextProvider.get()))), tokenRepositoryProvider.get()),
        credentialRepositoryProvider.get(), authRepositoryProvider.get(), remoteLoggerProvider.get());
  }

  /** The schedule repository over the Realm schedule database and its loaders. */
  private TransitRepository createTransitRepository() {
    RemoteLogger log = remoteLoggerProvider.get();
    app.repo.TransitRepository gtfs = new app.repo.TransitRepository(log);
    PredictiveTrafficCache traffic = new PredictiveTrafficCache(contextProvider.get(), log, pathStoreProvider.get());
    return new TransitRepository(contextProvider.get(), log, gtfs, traffic, pathStoreProvider.get(),
        new DepartureScheduler(gtfs, traffic), new TripNameLoader(gtfs), new RouteAgencyLoader(gtfs),
        new RouteDataLoader(gtfs), new RouteDataLoader2(gtfs), new DepartureFinder(gtfs, traffic),
        new RouteDetailsLoader(gtfs), new NearbyRoutesLoader(gtfs), new StopRouteResolver(gtfs),
        new RouteStopSearch(gtfs), new TripIdFinder(gtfs), new HeadsignLoader(gtfs));
  }

  /** A provider that builds its instance once, on first use, and returns it from then on. */
  private static <T> Provider<T> singleton(dagger.internal.Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /** Maps every injectable Android class in the build to the provider of its injector factory. */
  public final ImmutableMap<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
    ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(73);
    builder.put(ConnectivityReceiver.class, membersOf(ConnectivityReceiver.class,
        receiver -> ConnectivityReceiverInjector.injectEventBus(receiver, eventBusProvider.get())));
    builder.put(NotificationReceiver.class, membersOf(NotificationReceiver.class,
        receiver -> receiver.setMAppContext(contextProvider.get())));
    builder.put(ChronoWidgetProvider.class, membersOf(ChronoWidgetProvider.class,
        provider -> provider.setAnalytics(analyticsTrackerProvider.get())));
    builder.put(StopInfoFragment.class, membersOf(StopInfoFragment.class,
        sheet -> sheet.setMViewModelFactory(viewModelFactoryProvider.get())));
    builder.put(TrafficInfoDialog.class, membersOf(TrafficInfoDialog.class, sheet -> {
      sheet.setMViewModelFactory(viewModelFactoryProvider.get());
      sheet.setTrafficIconAdapter(new TrafficIconAdapter());
    }));
    // An activity also gets the app's injector for the fragments it holds.
    builder.put(WebViewActivity.class, membersOf(WebViewActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
    }));
    builder.put(MeltarioVehicleCharacteristicsActivity.class, membersOf(MeltarioVehicleCharacteristicsActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      activity.setVehicleCharacteristicsAdapter(new VehicleCharacteristicsAdapter());
      activity.setDataHelper(meltarioStationProvider.get());
    }));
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
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setActivityDependency(new ActivityDependency(activity));
      activity.setNavigator(() -> new TransitFareNavigator(Navigation.findNavController(activity, R.id.nav_host_fragment),
          remoteLoggerProvider.get()));
    }));
    builder.put(PlannerToolbarFragment.class, membersOf(PlannerToolbarFragment.class, toolbar -> {
      toolbar.setNavigator(mainNavigatorProvider.get());
      toolbar.setViewModelFactory(viewModelFactoryProvider.get());
    }));
    builder.put(quebec.artm.chrono.ui.search.SearchIdleFragment.class, membersOf(quebec.artm.chrono.ui.search.SearchIdleFragment.class, bar -> {
      bar.setMAnalytics(analyticsTrackerProvider.get());
      bar.setAnalytics(analyticsTrackerProvider.get());
      bar.setNavigator(mainNavigatorProvider.get());
      bar.setViewModelFactory(viewModelFactoryProvider.get());
    }));
    // The overlays of the information cards and the service messages.
    builder.put(obnevio.CardAlertFragment.class, membersOf(obnevio.CardAlertFragment.class, overlay -> {
      overlay.setMViewModelFactory(viewModelFactoryProvider.get());
      overlay.setCardAdapter(new obnevio.CardAdapter());
      overlay.setSession(mainNavigatorProvider.get());
    }));
    builder.put(obnevio.MessageAlertFragment.class, membersOf(obnevio.MessageAlertFragment.class, overlay -> {
      overlay.setMViewModelFactory(viewModelFactoryProvider.get());
      overlay.setMessageAlertAdapter(new obnevio.MessageAlertAdapter());
      overlay.setSession(mainNavigatorProvider.get());
    }));
    builder.put(quebec.artm.chrono.ui.search.SearchFullscreenFragment.class, membersOf(quebec.artm.chrono.ui.search.SearchFullscreenFragment.class, search -> {
      search.setMAnalytics(analyticsTrackerProvider.get());
      search.setAnalytics(analyticsTrackerProvider.get());
      search.setNavigator(mainNavigatorProvider.get());
      search.setViewModelFactory(viewModelFactoryProvider.get());
    }));
    builder.put(CardInfoFragment.class, membersOf(CardInfoFragment.class,
        sheet -> sheet.setMViewModelFactory(viewModelFactoryProvider.get())));
    // The dialogs and sheets: each gets a view model of its own.
    builder.put(CustomDialogFragment.class, membersOf(CustomDialogFragment.class,
        fragment -> fragment.setCustomDialogViewModel(new dialog.DialogViewModel(applicationProvider.get()))));
    builder.put(ErrorDialogFragment.class, membersOf(ErrorDialogFragment.class,
        fragment -> fragment.setErrorViewModel(new ErrorViewModel(applicationProvider.get()))));
    builder.put(BottomSheetActionDialogFragment.class, membersOf(BottomSheetActionDialogFragment.class,
        sheet -> sheet.setBottomSheetDialogViewModel(new BottomSheetDialogViewModel(applicationProvider.get()))));
    builder.put(TutorialDialogFragment.class, membersOf(TutorialDialogFragment.class,
        sheet -> sheet.setMViewModelFactory(viewModelFactoryProvider.get())));
    builder.put(NavigationTutorialFragment.class, membersOf(NavigationTutorialFragment.class,
        sheet -> sheet.setMAnalytics(analyticsTrackerProvider.get())));
    // The map and the screens that draw on it share the activity's MapViewModel (mapViewModels).
    builder.put(quebec.artm.chrono.ui.map.genericmap.MapFragment.class, membersOf(quebec.artm.chrono.ui.map.genericmap.MapFragment.class, map -> {
      map.setMViewModelFactory(mapViewModels(map.requireActivity()));
      map.setMarkerFactory(new app.map.viewmodel.MarkerIconCache());
    }));
    builder.put(quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment.class,
        membersOf(quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment.class, screen -> {
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setDisruptionsHelper(new app.chrono.support.DisruptionInfoProvider(transitRepositoryProvider.get()));
    }));
    builder.put(quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment.class,
        membersOf(quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment.class, screen -> {
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setDisruptionsHelper(new app.chrono.support.DisruptionInfoProvider(transitRepositoryProvider.get()));
    }));
    builder.put(quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment.class, membersOf(quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment.class, screen -> {
      screen.setNavigator(mainNavigatorProvider.get());
      screen.setMViewModelFactory(mapViewModels(screen.requireActivity()));
      screen.setMAnalytics(analyticsTrackerProvider.get());
    }));
    builder.put(quebec.artm.chrono.ui.bookmark.create.BookmarkActivity.class, membersOf(quebec.artm.chrono.ui.bookmark.create.BookmarkActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
    }));
    builder.put(quebec.artm.chrono.ui.contactus.ContactUsActivity.class, membersOf(quebec.artm.chrono.ui.contactus.ContactUsActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      activity.setViewModelFactory4(new app.navigation5.ContactUsHelper(sessionManagerProvider.get(), gtfsDbLoaderProvider.get(),
          configRepositoryProvider.get()));
    }));
    builder.put(quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity.class,
        membersOf(quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      // Kotlin internal members: their setters carry the module's name.
      activity.setNavigator$chrono(new app.chrono.CallPhoneUseCase());
      activity.setRouter$chrono(new app.chrono.PlannerIntentLauncher());
      activity.setOpenHoursAdapter$chrono(new ui.ralrivio.OpenHoursAdapter());
    }));
    builder.put(quebec.artm.chrono.ui.help.HelpActivity.class, membersOf(quebec.artm.chrono.ui.help.HelpActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      activity.setHelpAdapter(new app.help.HelpAdapter());
      activity.setHelpPresenter(new app.chrono.AppCoroutineScope(configRepositoryProvider.get()));
      activity.setHelpNavigator(new app.chrono.FaqScope(configRepositoryProvider.get()));
      activity.setHelpTracker(new app.chrono.SettingsScope(configRepositoryProvider.get()));
    }));
    // The account screens: the host's login-flow navigator works on the NavController of its own nav_host_fragment.
    builder.put(quebec.artm.chrono.ui.account.AccountActivity.class, membersOf(quebec.artm.chrono.ui.account.AccountActivity.class, activity -> {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, navigator());
      activity.setMMessageManager(messageManagerProvider.get());
      activity.setMViewModelFactory(viewModelFactoryProvider.get());
      activity.setMAnalytics(analyticsTrackerProvider.get());
      activity.setLoginFlowNavigator(() -> new app.login2.LoginNavigator(((androidx.navigation.fragment.NavHostFragment)
          activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController(), remoteLoggerProvider.get()));
    }));
    builder.put(quebec.artm.chrono.ui.account.login.LoginFragment.class, membersOf(quebec.artm.chrono.ui.account.login.LoginFragment.class, fragment -> {
      fragment.setMViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    builder.put(quebec.artm.chrono.ui.account.create.CreateAccountFragment.class, membersOf(quebec.artm.chrono.ui.account.create.CreateAccountFragment.class, fragment -> {
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    builder.put(quebec.artm.chrono.ui.account.update.UpdateAccountFragment.class, membersOf(quebec.artm.chrono.ui.account.update.UpdateAccountFragment.class, fragment -> {
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    builder.put(quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment.class,
        membersOf(quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment.class, fragment -> {
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    builder.put(quebec.artm.chrono.ui.account.delete.DeleteAccountFragment.class, membersOf(quebec.artm.chrono.ui.account.delete.DeleteAccountFragment.class, fragment -> {
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setMAnalytics(analyticsTrackerProvider.get());
    }));
    builder.put(ValidateTripFragment.class, membersOf(ValidateTripFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    builder.put(ValidatedTripsFragment.class, membersOf(ValidatedTripsFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    builder.put(ListTransitFareFragment.class, membersOf(ListTransitFareFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    builder.put(app.paymentlist.ListPaymentFragment.class, membersOf(app.paymentlist.ListPaymentFragment.class, sheet -> {
      sheet.setAndroidInjector(navigator());
      sheet.setTicketingViewModelFactory(ticketingViewModelFactoryProvider.get());
    }));
    return builder.buildOrThrow();
  }

  /** The injector factory of a class whose members the graph sets itself. */
  private static <T> Provider<AndroidInjector.Factory<?>> membersOf(Class<T> type, MembersInjector<T> members) {
    AndroidInjector.Factory<T> factory = instance -> target -> members.injectMembers(type.cast(target));
    return () -> factory;
  }

  /**
   * Each call builds a new DispatchingAndroidInjector and runs activityInjectors again. Nothing in
   * this class caches either result.
   */
  public final <T> DispatchingAndroidInjector<T> navigator() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectors(), ImmutableMap.of());
  }
}
