package app.injection;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;
import app.analytics.AnalyticsDataProvider;
import app.analytics.AnalyticsService;
import app.analytics2.Loggers;
import app.booking4.ChronoRepository;
import app.booking4.LogRepository;
import app.data2.GtfsPathStore;
import app.data2.GtfsPathStoreHolder;
import app.datasource.ApplicationDataSource;
import app.dbsync.GtfsDbLoader;
import app.dbsync.GtfsDbLoaderImpl;
import app.logging.RemoteLogger;
import app.repository.GtfsDbRepository2;
import app.settings.AppPreferences;
import dagger.internal.DoubleCheck;

import obnevio.CardAlertFragment;
import obnevio.MessageAlertFragment;
import ui.bottomsheet.BottomSheetActionDialogFragment;
import app.cardinfo.CardInfoFragment;
import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver;
import app.dialog.GenericDialogFragment;
import error.dialog.ErrorDialogFragment;
import adapter.FavoritesFragment;
import lorsatia.LorsaTiaFragment;
import nearby.NearByTypesFragment;
import ui.plate.PlateNumberFragment;
import app.review.ReviewContactSheet;
import app.review.ReviewLikeAppSheet;
import stopinfo.StopInfoFragment;
import app.traffic.TrafficInfoDialog;
import app.transporttypes.TransportTypesFragment;
import app.tutorial2.NavigationTutorialFragment;
import app.tutorial2.TutorialDialogFragment;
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
 * DaggerAppComponent builds the one instance, for CustomApplication.
 */
public final class AppComponent {
  /** Injectors and injector factories reach the graph through this field. */
  public final AppComponent appComponent = this;
  public final AppModule appModule;
  public final app.di2.AppModule dataSourceFactory;
  public final SwitchingProvider2 mainActivityProvider;
  public final SwitchingProvider2 webViewActivityProvider;
  public final SwitchingProviderTwo helpActivityProvider;
  public final SwitchingProviderTwo settingActivityProvider;
  public final SwitchingProviderTwo bookmarkActivityProvider;
  public final SwitchingProviderThree feedActivityProvider;
  public final SwitchingProviderThree genericSearchBarActivityProvider;
  public final SwitchingProviderThree evdaFenActivityProvider;
  public final SwitchingProviderThree contactUsActivityProvider;
  public final SwitchingProvider2 ralriVioDetailActivityProvider;
  public final SwitchingProvider2 carAccessoriesActivityProvider;
  public final SwitchingProvider2 meltarioVehicleCharacteristicsActivityProvider;
  public final SwitchingProvider2 createBookmarkActivityProvider;
  public final SwitchingProvider2 accountActivityProvider;
  public final SwitchingProvider2 dralaRixDetailFragmentProvider;
  public final SwitchingProvider2 bookingFragmentProvider;
  public final SwitchingProvider2 bixiAuthFragmentProvider;
  public final SwitchingProvider2 mainFragmentProvider;
  public final SwitchingProvider2 transportTypesFragmentProvider;
  public final SwitchingProvider2 favoritesFragmentProvider;
  public final SwitchingProvider2 searchRouteFragmentProvider;
  public final SwitchingProvider2 routeFragmentProvider;
  public final SwitchingProvider2 stopScheduleFragmentProvider;
  public final SwitchingProvider2 plannedTripFragmentProvider;
  public final SwitchingProvider2 mainNavBarFragmentProvider;
  public final SwitchingProvider2 emptyNavBarFragmentProvider;
  public final SwitchingProvider2 nearbyRouteFragmentProvider;
  public final SwitchingProvider2 plannerResultSummaryFragmentProvider;
  public final SwitchingProvider2 plannerResultDetailFragmentProvider;
  public final SwitchingProvider2 tutorialDialogFragmentProvider;
  public final SwitchingProvider2 createAlertDialogProvider;
  public final SwitchingProvider2 reviewLikeAppSheetProvider;
  public final SwitchingProvider2 reviewContactSheetProvider;
  public final SwitchingProvider2 cardInfoFragmentProvider;
  public final SwitchingProvider2 cardAlertFragmentProvider;
  public final SwitchingProvider2 messageAlertFragmentProvider;
  public final SwitchingProvider2 navigationTutorialFragmentProvider;
  public final SwitchingProviderTwo genericDialogFragmentProvider;
  public final SwitchingProviderTwo searchFullscreenFragmentProvider;
  public final SwitchingProviderTwo stopInfoFragmentProvider;
  public final SwitchingProviderTwo errorDialogFragmentProvider;
  public final SwitchingProviderTwo trafficInfoDialogProvider;
  public final SwitchingProviderTwo searchIdleFragmentProvider;
  public final SwitchingProviderTwo plannerToolbarFragmentProvider;
  public final SwitchingProviderTwo mapFragmentProvider;
  public final SwitchingProviderTwo nearByTypesFragmentProvider;
  public final SwitchingProviderTwo bookmarkListFragmentProvider;
  public final SwitchingProviderTwo salePointsFragmentProvider;
  public final SwitchingProviderTwo tordeZaFragmentProvider;
  public final SwitchingProviderTwo flexCarsNearbyFragmentProvider;
  public final SwitchingProviderTwo meltarioStationMainFragmentProvider;
  public final SwitchingProviderTwo meltarioStationBookingFragmentProvider;
  public final SwitchingProviderTwo meltarioStationBookingsFragmentProvider;
  public final SwitchingProviderTwo meltarioStationBookingDetailFragmentProvider;
  public final SwitchingProviderTwo meltarioStationBookingUpdateFragmentProvider;
  public final SwitchingProviderTwo meltarioStationAvailableVehiclesFragmentProvider;
  public final SwitchingProviderTwo meltarioStationVehicleDetailFragmentProvider;
  public final SwitchingProviderTwo lorsaTiaFragmentProvider;
  public final SwitchingProviderTwo bottomSheetActionDialogFragmentProvider;
  public final SwitchingProviderTwo loginFragmentProvider;
  public final SwitchingProviderTwo passwordRecoveryFragmentProvider;
  public final SwitchingProviderTwo createAccountFragmentProvider;
  public final SwitchingProviderTwo updateAccountFragmentProvider;
  public final SwitchingProviderTwo deleteAccountFragmentProvider;
  public final SwitchingProviderThree deleteReasonAccountFragmentProvider;
  public final SwitchingProviderThree plateNumberFragmentProvider;
  public final SwitchingProviderThree connectivityReceiverProvider;
  public final SwitchingProviderThree chronoMessagingServiceProvider;
  public final SwitchingProviderThree notificationReceiverProvider;
  public final SwitchingProviderThree chronoWidgetProviderProvider;
  public final SwitchingProviderThree widgetServiceProvider;
  public final SwitchingProviderThree transitFareActivityProvider;
  public final SwitchingProviderThree opusActivityProvider;
  public final Provider<Context> contextProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<AppPreferences> appPreferencesProvider;
  public final Provider<ApplicationDataSource> dataSourceProvider;
  public final Provider<LogRepository> logRepositoryProvider;
  public final Provider<RemoteLogger> remoteLoggerProvider;
  public final Provider<AnalyticsService> analyticsServiceProvider;
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider<GtfsPathStoreHolder> pathStoreProvider;
  public final Provider<GtfsDbRepository2> gtfsDbRepositoryProvider;
  public final Provider<app.data2.TransitRepository> transitRepositoryProvider;
  public final Provider<GtfsDbLoader> gtfsDbLoaderProvider;
  public final Provider<app.datastore2.ConfigProvider> configProviderProvider;

  public AppComponent(AppModule appModule, app.di2.AppModule dataSourceFactory) {
    this.appModule = appModule;
    this.dataSourceFactory = dataSourceFactory;
    // The injector providers receive this before any binding below is assigned. Anything they read
    // from the component while they are being constructed is still null. The component is complete
    // only once this constructor returns.
    mainActivityProvider = new SwitchingProvider2(this, 10);
    webViewActivityProvider = new SwitchingProvider2(this, 21);
    helpActivityProvider = new SwitchingProviderTwo(this, 2);
    settingActivityProvider = new SwitchingProviderTwo(this, 13);
    bookmarkActivityProvider = new SwitchingProviderTwo(this, 24);
    feedActivityProvider = new SwitchingProviderThree(this, 5);
    genericSearchBarActivityProvider = new SwitchingProviderThree(this, 10);
    evdaFenActivityProvider = new SwitchingProviderThree(this, 11);
    contactUsActivityProvider = new SwitchingProviderThree(this, 12);
    ralriVioDetailActivityProvider = new SwitchingProvider2(this, 0);
    carAccessoriesActivityProvider = new SwitchingProvider2(this, 1);
    meltarioVehicleCharacteristicsActivityProvider = new SwitchingProvider2(this, 2);
    createBookmarkActivityProvider = new SwitchingProvider2(this, 3);
    accountActivityProvider = new SwitchingProvider2(this, 4);
    dralaRixDetailFragmentProvider = new SwitchingProvider2(this, 5);
    bookingFragmentProvider = new SwitchingProvider2(this, 6);
    bixiAuthFragmentProvider = new SwitchingProvider2(this, 7);
    mainFragmentProvider = new SwitchingProvider2(this, 8);
    transportTypesFragmentProvider = new SwitchingProvider2(this, 9);
    favoritesFragmentProvider = new SwitchingProvider2(this, 11);
    searchRouteFragmentProvider = new SwitchingProvider2(this, 12);
    routeFragmentProvider = new SwitchingProvider2(this, 13);
    stopScheduleFragmentProvider = new SwitchingProvider2(this, 14);
    plannedTripFragmentProvider = new SwitchingProvider2(this, 15);
    mainNavBarFragmentProvider = new SwitchingProvider2(this, 16);
    emptyNavBarFragmentProvider = new SwitchingProvider2(this, 17);
    nearbyRouteFragmentProvider = new SwitchingProvider2(this, 18);
    plannerResultSummaryFragmentProvider = new SwitchingProvider2(this, 19);
    plannerResultDetailFragmentProvider = new SwitchingProvider2(this, 20);
    tutorialDialogFragmentProvider = new SwitchingProvider2(this, 22);
    createAlertDialogProvider = new SwitchingProvider2(this, 23);
    reviewLikeAppSheetProvider = new SwitchingProvider2(this, 24);
    reviewContactSheetProvider = new SwitchingProvider2(this, 25);
    cardInfoFragmentProvider = new SwitchingProvider2(this, 26);
    cardAlertFragmentProvider = new SwitchingProvider2(this, 27);
    messageAlertFragmentProvider = new SwitchingProvider2(this, 28);
    navigationTutorialFragmentProvider = new SwitchingProvider2(this, 29);
    genericDialogFragmentProvider = new SwitchingProviderTwo(this, 0);
    searchFullscreenFragmentProvider = new SwitchingProviderTwo(this, 1);
    stopInfoFragmentProvider = new SwitchingProviderTwo(this, 3);
    errorDialogFragmentProvider = new SwitchingProviderTwo(this, 4);
    trafficInfoDialogProvider = new SwitchingProviderTwo(this, 5);
    searchIdleFragmentProvider = new SwitchingProviderTwo(this, 6);
    plannerToolbarFragmentProvider = new SwitchingProviderTwo(this, 7);
    mapFragmentProvider = new SwitchingProviderTwo(this, 8);
    nearByTypesFragmentProvider = new SwitchingProviderTwo(this, 9);
    bookmarkListFragmentProvider = new SwitchingProviderTwo(this, 10);
    salePointsFragmentProvider = new SwitchingProviderTwo(this, 11);
    tordeZaFragmentProvider = new SwitchingProviderTwo(this, 12);
    flexCarsNearbyFragmentProvider = new SwitchingProviderTwo(this, 14);
    meltarioStationMainFragmentProvider = new SwitchingProviderTwo(this, 15);
    meltarioStationBookingFragmentProvider = new SwitchingProviderTwo(this, 16);
    meltarioStationBookingsFragmentProvider = new SwitchingProviderTwo(this, 17);
    meltarioStationBookingDetailFragmentProvider = new SwitchingProviderTwo(this, 18);
    meltarioStationBookingUpdateFragmentProvider = new SwitchingProviderTwo(this, 19);
    meltarioStationAvailableVehiclesFragmentProvider = new SwitchingProviderTwo(this, 20);
    meltarioStationVehicleDetailFragmentProvider = new SwitchingProviderTwo(this, 21);
    lorsaTiaFragmentProvider = new SwitchingProviderTwo(this, 22);
    bottomSheetActionDialogFragmentProvider = new SwitchingProviderTwo(this, 23);
    loginFragmentProvider = new SwitchingProviderTwo(this, 25);
    passwordRecoveryFragmentProvider = new SwitchingProviderTwo(this, 26);
    createAccountFragmentProvider = new SwitchingProviderTwo(this, 27);
    updateAccountFragmentProvider = new SwitchingProviderTwo(this, 28);
    deleteAccountFragmentProvider = new SwitchingProviderTwo(this, 29);
    deleteReasonAccountFragmentProvider = new SwitchingProviderThree(this, 0);
    plateNumberFragmentProvider = new SwitchingProviderThree(this, 1);
    connectivityReceiverProvider = new SwitchingProviderThree(this, 2);
    chronoMessagingServiceProvider = new SwitchingProviderThree(this, 3);
    notificationReceiverProvider = new SwitchingProviderThree(this, 4);
    chronoWidgetProviderProvider = new SwitchingProviderThree(this, 6);
    widgetServiceProvider = new SwitchingProviderThree(this, 7);
    transitFareActivityProvider = new SwitchingProviderThree(this, 8);
    opusActivityProvider = new SwitchingProviderThree(this, 9);
    // From here on, each binding is built only from fields assigned above it, so statement order
    // is dependency order. Singleton bindings go through DoubleCheck.
    contextProvider = singleton(appModule::provideAppContext);
    applicationProvider = appModule::provideApplication;
    appPreferencesProvider = singleton(() -> appModule.provideSharedPreferenceManager(contextProvider.get()));
    dataSourceProvider = singleton(ApplicationDataSource::new);
    configProviderProvider = singleton(() -> appModule.provideLocalStore(applicationProvider.get()));
    logRepositoryProvider = singleton(() -> new LogRepository(chronoApiProvider.get(), configProviderProvider.get()));
    remoteLoggerProvider = singleton(() -> new RemoteLogger(logRepositoryProvider.get()));
    analyticsServiceProvider = singleton(() -> appModule.provideAnalyticService(
        new app.analytics.AnalyticsTracker(loggersProvider.get(), new AnalyticsDataProvider(contextProvider.get()))));
    analyticsTrackerProvider = singleton(() -> appModule.provideAnalytics(analyticsServiceProvider.get()));
    pathStoreProvider = singleton(() -> new GtfsPathStoreHolder(new GtfsPathStore(realmConfigEntryProvider.get())));
    gtfsDbRepositoryProvider = singleton(() -> new GtfsDbRepository2(chronoRepositoryProvider.get()));
    transitRepositoryProvider = singleton(transitRepositoryFactory);
    gtfsDbLoaderProvider = singleton(() -> new GtfsDbLoader(contextProvider.get(), gtfsDbRepositoryProvider.get(),
        transitRepositoryProvider.get(), dbDownloaderProvider.get(), dbExtractorProvider.get(), remoteLoggerProvider.get(),
        analyticsTrackerProvider.get()));
  }

  /** A provider that builds its instance once, on first use, and returns it from then on. */
  private static <T> Provider<T> singleton(dagger.internal.Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * Each call builds a new dagger.android.DispatchingAndroidInjector and runs activityInjectors again. Nothing in this class caches
   * either result.
   */
  public final dagger.android.DispatchingAndroidInjector navigator() {
    com.google.common.collect.ImmutableMap injectorMap = activityInjectors();
    com.google.common.collect.ImmutableMap emptyMap = com.google.common.collect.ImmutableMap.of();
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyMap);
  }
}
