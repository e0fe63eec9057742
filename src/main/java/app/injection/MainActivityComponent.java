/*
 * Builds the per-activity injection graph for MainActivity and then fills the activity's fields.
 * The constructor wires activity-level providers once, around a memoized ticketing provider that
 * the seven view-model providers below all take. inject then fetches app-wide objects from
 * AppComponent and builds a class-keyed map of 65 view-model providers for the activity's
 * ViewModelFactory. It also constructs several helpers directly. createTransitSdk assembles an
 * AnnouncementsLoader chain from scratch and is called twice during inject. All fields are final
 * and set in the constructor, so inject only reads them.
 */
package app.injection;

import android.app.Application;
import android.content.Context;

import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver;

import java.util.HashMap;

import javax.inject.Provider;

import quebec.artm.chrono.ui.main.MainActivity;
import dagger.android.AndroidInjector;

public final class MainActivityComponent implements AndroidInjector {
    
    /**
     * Source of every app-wide provider and module used here; the constructor and inject both read
     * through it.
     */
    public final AppComponent component;
    
    /**
     * Wrapped by DoubleCheck, so the first get() builds the value and every later get() on this
     * component returns that same object.
     */
    public final Provider ticketingProvider;
    
    /**
     * Yields the HomeViewModel entry in the map built by inject.
     */
    public final app.di3.ViewModelProvider ticketingPresenter;
    
    /**
     * Feeds the MapViewModel map entry; built as id 2 of SwitchingViewModelProvider.
     */
    public final SwitchingViewModelProvider repositoryHolder;
    
    /**
     * Feeds the MarkerViewModel map entry.
     */
    public final BookingStateHolder sessionProvider;
    
    /**
     * Feeds the BookmarkViewModel entry; built as id 0 of SwitchingViewModelProvider.
     */
    public final SwitchingViewModelProvider cardRepository;
    
    /**
     * These three ViewModelProviderFactory2 instances differ by id (1, 2, 0) and by the repository
     * passed. They feed FlexMarkerSource, RalriVioNearbyFilter and MeltarioMarkerSource
     * respectively.
     */
    public final ViewModelProviderFactory2 routeProvider;
    
    public final ViewModelProviderFactory2 fareProvider;
    
    public final ViewModelProviderFactory2 tripProvider;
    
    /**
     * Order matters: ticketingProvider is built first because every later provider takes it as an
     * argument.
     */
    public MainActivityComponent(AppComponent file, MapViewModelModule mapViewModelModule, MainActivity activity) {
        this.component = file;
        // InstanceFactory turns the activity into a Provider whose get() always returns this same
        // activity.
        final dagger.internal.InstanceFactory activityFactory = dagger.internal.InstanceFactory.create(activity);
        // Used only as an input to ticketingProvider; the trailing 5 is its id, like the ids
        // passed to the other providers below.
        final app.di3.ActivityProvider activityProvider = new app.di3.ActivityProvider(mapViewModelModule, activityFactory, 5);
        final Provider navigatorProvider = component.mainNavigatorProvider;
        // SwitchingViewModelProvider is built three times in this constructor, with ids 1, 2 and 0
        // and different argument lists. Each id must stay paired with its arguments.
        Provider ticketingProvider = dagger.internal.DoubleCheck.provider(
          new SwitchingViewModelProvider(mapViewModelModule, activityFactory, activityProvider, navigatorProvider, 1));
        this.ticketingProvider = ticketingProvider;
        // The routes repository goes only to repositoryHolder, the MapViewModel provider.
        final app.routes.RoutesRepository routesRepository = component.routesRepository;
        final ApplicationHolder applicationHolder = component.applicationHolder;
        final Provider configRepositoryProvider = component.configRepositoryProvider;
        final Provider thirdProvider = component.homeDataProvider;
        // This retrofitProvider reaches only the HomeViewModel provider; the map-related providers
        // below use markerRetrofitProvider instead.
        final app.di3.RetrofitProvider retrofitProvider = component.retrofitProvider;
        final Provider fifthProvider = component.sessionManagerProvider;
        final app.dashboard.DependencyFactory dependencyFactory = component.dependencyFactory;
        final Provider analyticsProvider = component.analyticsTrackerProvider;
        this.ticketingPresenter = new app.di3.ViewModelProvider(mapViewModelModule, applicationHolder, configRepositoryProvider, thirdProvider, retrofitProvider, fifthProvider, dependencyFactory, ticketingProvider, analyticsProvider, 1);
        this.repositoryHolder = new SwitchingViewModelProvider(mapViewModelModule, applicationHolder, ticketingProvider, routesRepository, 2);
        // Shared by sessionProvider, routeProvider, fareProvider and tripProvider.
        final app.di3.RetrofitProvider retrofitProvider2 = component.markerRetrofitProvider;
        final Provider transitRepositoryProvider = component.transitRepositoryProvider;
        final Provider sessionSource = component.sessionSourceProvider;
        this.sessionProvider = new BookingStateHolder(mapViewModelModule, applicationHolder, retrofitProvider2, ticketingProvider, transitRepositoryProvider, sessionSource, analyticsProvider, 1);
        // Each remaining AppComponent dependency feeds exactly one provider.
        // cardRepositoryProvider goes to cardRepository, moduleFactory to routeProvider,
        // fareRepositoryProvider to fareProvider and meltarioMarkerLoader to tripProvider.
        final Provider cardRepositoryProvider = component.cardRepositoryProvider;
        // Here ticketingProvider comes after the repository, while for repositoryHolder it comes
        // before. The argument slots therefore differ between ids of the same class.
        this.cardRepository = new SwitchingViewModelProvider(mapViewModelModule, applicationHolder, cardRepositoryProvider, ticketingProvider, 0);
        final app.repository.ModuleFactory moduleFactory = component.moduleFactory;
        this.routeProvider = new ViewModelProviderFactory2(mapViewModelModule, applicationHolder, retrofitProvider2, moduleFactory, ticketingProvider, 1);
        final Provider fareRepositoryProvider = component.fareRepositoryProvider;
        this.fareProvider = new ViewModelProviderFactory2(mapViewModelModule, applicationHolder, retrofitProvider2, fareRepositoryProvider, ticketingProvider, 2);
        final app.booking4.MeltarioMarkerLoader coreComponentFactory = component.meltarioMarkerLoader;
        this.tripProvider = new ViewModelProviderFactory2(mapViewModelModule, applicationHolder, retrofitProvider2, coreComponentFactory, ticketingProvider, 0);
    }
    
    /**
     * The cast comes first, so any object other than a MainActivity fails with ClassCastException
     * before any field is written.
     */
    @Override
    public final void inject(Object instance) {
      final MainActivity typeSafe = (MainActivity)instance;
      
      // The value from component.navigator() becomes the activity's AndroidInjector, which
      // DaggerAppCompatActivity hands to fragments that ask to be injected.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(typeSafe, component.navigator());
      typeSafe.viewModelHolder = (app.glide.ViewModelHolder) component.viewModelHolderProvider.get();
      // The 65 here equals the number of put calls that follow: 58 from AppComponent and 7 from
      // this component's fields.
      final oh.InjectorMapBuilder builder = oh.InjectorMapBuilderFactory.create(65);
      // Each entry pairs a view-model class with the provider that creates it. The providers are
      // passed here, not called, so no view model is built at this point.
      builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
      builder.put(fy.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
      builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
      builder.put(app.booking2.BookingViewModel.class, component.bookingViewModelProvider);
      builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
      // Keys are Class objects, so view models with the same simple name in different packages
      // stay separate entries. Examples are the two BookingViewModel, PlannerViewModel and
      // MeltarioStationViewModel types.
      builder.put(app.booking.BookingViewModel.class, component.secondBookingViewModelProvider);
      builder.put(app.bookmark.FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
      builder.put(app.bookmark.list.BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
      builder.put(app.transporttypes.TransportTypesViewModel.class, component.transportTypesViewModelProvider);
      builder.put(app.main.MainViewModel.class, component.mainViewModelProvider);
      builder.put(app.login.LoginViewModel.class, component.loginViewModelProvider);
      builder.put(account.delete.DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
      builder.put(routesearch.RouteSearchViewModel.class, component.routeSearchViewModelProvider);
      builder.put(app.positions.PositionsViewModel.class, component.positionsViewModelProvider);
      builder.put(account.update.form.UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
      builder.put(ui.account.CreateAccountViewModel.class, component.createAccountViewModelProvider);
      builder.put(app.passwordrecovery.PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
      builder.put(app.utility.DatabaseViewModel.class, component.databaseViewModelProvider);
      builder.put(app.settings2.SettingViewModel.class, component.settingViewModelProvider);
      builder.put(app.transit.TripInfoViewModel.class, component.tripInfoViewModelProvider);
      builder.put(app.alert.AlertViewModel.class, component.alertViewModelProvider);
      builder.put(app.nearby.NearbyViewModel.class, component.nearbyViewModelProvider);
      builder.put(app.tutorial2.TutorialViewModel.class, component.tutorialViewModelProvider);
      builder.put(app.viewmodel.FilterViewModel.class, component.filterViewModelProvider);
      builder.put(app.dialog.GenericDialogViewModel.class, component.genericDialogViewModelProvider);
      builder.put(app.search.suggestions.SearchViewModel2.class, component.searchViewModel2Provider);
      builder.put(planner.PlannerViewModel.class, component.plannerViewModelProvider);
      builder.put(app.nav.placeholder.PlannerViewModel.class, component.secondPlannerViewModelProvider);
      builder.put(app.bookmark2.CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
      builder.put(app.feed.NewsFeedViewModel.class, component.newsFeedViewModelProvider);
      builder.put(app.cardinfo.CardViewModel.class, component.cardViewModelProvider);
      builder.put(app.cardinfo.CardInfoViewModel.class, component.cardInfoViewModelProvider);
      builder.put(agency.messages.AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
      builder.put(obnevio.ObneVioViewModel.class, component.obneVioViewModelProvider);
      builder.put(stopinfo.StopInfoViewModel.class, component.stopInfoViewModelProvider);
      builder.put(app.traffic.TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
      builder.put(app.help.HelpViewModel.class, component.helpViewModelProvider);
      builder.put(nearby.NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
      builder.put(ralrivio.RalriVioViewModel.class, component.ralriVioViewModelProvider);
      builder.put(ui.ralrivio.RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
      builder.put(app.search.suggestions.SearchViewModel.class, component.searchViewModelProvider);
      builder.put(evdafen.EvdaFenViewModel.class, component.evdaFenViewModelProvider);
      builder.put(contactus.ContactUsViewModel.class, component.contactUsViewModelProvider);
      builder.put(evsatix.TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
      builder.put(evsatix.FlexViewModel.class, component.flexViewModelProvider);
      builder.put(chrono.meltario.flex.MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
      builder.put(app.meltario.station.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
      builder.put(app.ui.action.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
      builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
      builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
      builder.put(app.meltario.booking.StationReservationViewModel.class, component.stationReservationViewModelProvider);
      builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
      builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
      builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
      builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
      builder.put(app.fennotro.MeltarioStationViewModel.class, component.secondMeltarioStationViewModelProvider);
      builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
      builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
      // From here on the providers are this component's own fields, all built with the memoized
      // ticketingProvider.
      builder.put(app.main.HomeViewModel.class, ticketingPresenter);
      builder.put(app.map.viewmodel.MapViewModel.class, repositoryHolder);
      builder.put(app.map.markers.MarkerViewModel.class, sessionProvider);
      builder.put(bookmarks.BookmarkViewModel.class, cardRepository);
      builder.put(app.map.markers.FlexMarkerSource.class, routeProvider);
      builder.put(app.map.markers.RalriVioNearbyFilter.class, fareProvider);
      builder.put(app.map.markers.MeltarioMarkerSource.class, tripProvider);
      final oh.InjectorMap injectorMap = builder.build(true);
      // The factory gets the finished map, so every put must happen before this line.
      typeSafe.viewModelFactory = new ViewModelFactory(injectorMap);
      // Cast to the field's type; a provider returning anything else throws ClassCastException
      // here, during injection.
      typeSafe.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
      // Created directly with no dependencies, so each injection gets a new ChromeLauncher.
      typeSafe.chromeLauncher = new app.chrono.ChromeLauncher();
      // The authentication repository is fetched separately for each of the three helpers. Whether
      // they receive one shared repository depends on how that provider is scoped.
      final app.repository.MeltarioAuthenticationRepository disconnectRepository = (app.repository.MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get();
      typeSafe.meltarioDisconnector = new app.chrono.MeltarioDisconnector(disconnectRepository);
      final app.repository.MeltarioAuthenticationRepository redirectRepository = (app.repository.MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get();
      typeSafe.authRedirectHandler = new app.chrono.AuthRedirectHandler(redirectRepository);
      final app.repository.MeltarioAuthenticationRepository authenticateRepository = (app.repository.MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get();
      typeSafe.automatonMeltarioAuthenticate = new app.chrono.MeltarioAuthenticator(authenticateRepository);
      typeSafe.connectivityReceiver = (ConnectivityReceiver) component.connectivityReceiverProvider.get();
      typeSafe.fragmentScrollPos = (HashMap) component.fragmentScrollPosProvider.get();
      typeSafe.realmsUpgrader = (app.review.prompt.SupportAgencies) component.supportAgenciesProvider.get();
      typeSafe.publicKey = (app.navigation5.ContactUsHelper) component.contactUsHelperProvider.get();
      typeSafe.realtimeUpdater = (app.realtime.RealtimeUpdater) component.realtimeUpdaterProvider.get();
      typeSafe.chronoApi = (app.api.ChronoApi) component.chronoApiProvider.get();
      typeSafe.eventBus = (ph.EventBus) component.eventBusProvider.get();
      typeSafe.configProvider = (app.datastore2.ConfigProvider) component.configProviderProvider.get();
      typeSafe.configRepository = (app.repository.ConfigRepository) component.configRepositoryProvider.get();
      typeSafe.tutorialManager = (app.tutorial2.TutorialManager) component.tutorialManagerProvider.get();
      typeSafe.reviewManager = (app.review.prompt.ReviewPromptManager) component.reviewPromptManagerProvider.get();
      // Each createTransitSdk call builds a new chain, so sdk and the loader given to menuAdapter
      // below are different AnnouncementsLoader objects.
      typeSafe.sdk = this.createTransitSdk();
      // Needed for the directly constructed ObneVioViewModel just below.
      Application application = ApplicationHolder.getApplication(component.applicationModule);
      // Built directly rather than taken from obneVioViewModelProvider, so this field gets its
      // own instance on each injection.
      typeSafe.viewModel =
        new obnevio.ObneVioViewModel(application, (app.navigation5.MainNavigator) component.mainNavigatorProvider.get(),
          (app.review.prompt.ScrollEventHolder) component.scrollEventHolderProvider.get());
      typeSafe.authViewModel = (app.dashboard.AuthViewModel) component.authViewModelProvider.get();
      // Same mainNavigatorProvider as the one passed to the ObneVioViewModel above.
      typeSafe.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
      typeSafe.sessionManager = (app.dashboard.SessionManager) component.sessionManagerProvider.get();
      typeSafe.transitRepository = (app.data2.TransitRepository) component.transitRepositoryProvider.get();
      // The application data source is wrapped in AppDataProvider and turned into an AppDataSource
      // by appDataModule. That source is then wrapped in the life-cycle use case.
      final app.datasource.ApplicationDataSource applicationDataSource =
          (app.datasource.ApplicationDataSource) component.applicationDataSourceProvider.get();
      final app.datasource.AppDataProvider appDataProvider = new app.datasource.AppDataProvider(applicationDataSource);
      final app.datasource.AppDataSource appDataSource = component.appDataModule.create(appDataProvider);
      // Throws NullPointerException if the module returned null, so the use case is never built
      // around a null source.
      dagger.internal.Preconditions.checkNotNull(appDataSource);
      typeSafe.appLifeCycleStateUseCase = new u8.ApplicationLifeCycleStateUseCase(appDataSource);
      // The menu adapter's five dependencies are gathered first, in the order its constructor
      // takes them.
      Context context = (Context) component.contextProvider.get();
      final app.repository.ConfigRepository configRepository = (app.repository.ConfigRepository) component.configRepositoryProvider.get();
      final app.repository.MeltarioAuthenticationRepository authenticationRepository = (app.repository.MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get();
      // A second, independent announcements chain, not the one stored in sdk.
      final app.dashboard.AnnouncementsLoader announcementsLoader = this.createTransitSdk();
      final app.dashboard.SessionManager sessionManager = (app.dashboard.SessionManager) component.sessionManagerProvider.get();
      typeSafe.menuAdapter =
        new app.navigation5.NavigationMenuAdapter(context, configRepository, authenticationRepository, announcementsLoader,
          sessionManager);
    }
    
    /**
     * Builds a complete announcements chain on every call and caches nothing. The application and
     * config key entries feed a ContestAnnouncementLoader, which is wrapped in
     * AnnouncementRepositoryImpl. The result passes through announcementModule and is finally
     * wrapped in an AnnouncementsLoader.
     */
    public final app.dashboard.AnnouncementsLoader createTransitSdk() {
      AppComponent component = this.component;
      Application application = ApplicationHolder.getApplication(component.applicationModule);
      app.config.ConfigKeyEntryProvider configKeyEntryProvider = (app.config.ConfigKeyEntryProvider)component.configKeyEntryProviderProvider.get();
      app.booking4.ContestAnnouncementLoader announcementLoader = new app.booking4.ContestAnnouncementLoader(application, configKeyEntryProvider);
      app.repository.AnnouncementRepositoryImpl announcementRepositoryImpl = new app.repository.AnnouncementRepositoryImpl(announcementLoader);
      app.repository.AnnouncementRepository announcementRepository = component.announcementModule.provideAnnouncementRepository(announcementRepositoryImpl);
      // Fails fast with NullPointerException if announcementModule returns null, before any
      // AnnouncementsLoader is made.
      dagger.internal.Preconditions.checkNotNull(announcementRepository);
      return new app.dashboard.AnnouncementsLoader(announcementRepository);
    }
  }
