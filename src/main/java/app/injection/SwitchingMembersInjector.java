/*
 * Fills the injectable fields of seven Android types (SplashFragment, NearbyFragment,
 * TripsFragment, UpdateAccountFragment, DralaRixDetailFragment, WebViewActivity and WidgetService)
 * from providers held by one AppComponentImpl. Each constructor overload only picks an integer id
 * and delegates to the three-argument constructor. inject later switches on that id, casts the
 * instance to the matching type and writes its fields. Six branches build a fresh ImmutableMap
 * from 58 view-model classes to the component's providers and wrap it in a new ViewModelFactory,
 * while the widget branch only sets a repository. Callers must construct with the id for the type
 * they will pass, because a mismatch fails at the cast.
 */
package app.injection;

import about.AboutViewModel;
import accessibility.AccessibilityViewModel;
import alerts.AlertsViewModel;
import analytics2.AnalyticsTracker;
import base.BaseViewModelActivity;
import bikes.BikesViewModel;
import cards.CardsViewModel;
import carsharing.CarSharingMapViewModel;
import carsharing.CarSharingViewModel;
import common.CommonViewModel;
import contact.ContactFormViewModel;
import contact.ContactViewModel;
import deals.DealsViewModel;
import departures.DeparturesViewModel;
import directions.DirectionsViewModel;
import events.EventsViewModel;
import fares.FareDetailViewModel;
import fares.FareZonesViewModel;
import fares.FaresViewModel;
import favorites.FavoritesViewModel;
import feedback.FeedbackViewModel;
import app.help.HelpViewModel;
import history.HistoryViewModel;
import home.HomeViewModel;
import images.ImageLoader;
import itinerary.ItineraryViewModel;
import language.LanguageViewModel;
import lines.LineDetailViewModel;
import lines.LinesViewModel;
import location.LocationRepository;
import app.login.LoginViewModel;
import app.main.MainViewModel;
import map.MapViewModel;
import nearby.NearbyFragment;
import app.nearby.NearbyViewModel;
import nearbylist.NearbyHeaderAdapter;
import nearbylist.NearbyResultsAdapter;
import network.NetworkViewModel;
import news.NewsViewModel;
import notifications.NotificationsViewModel;
import onboarding.OnboardingViewModel;
import parking.ParkingViewModel;
import password.PasswordViewModel;
import payment.PaymentMethodsViewModel;
import payment.PaymentViewModel;
import places.PlacesViewModel;
import planner.PlannerViewModel;
import preferences.UserPreferences;
import profile.ProfileViewModel;
import purchase.PurchaseViewModel;
import quebec.artm.chrono.ui.account.update.UpdateAccountFragment;
import quebec.artm.chrono.ui.dralarix.detail.DralaRixDetailFragment;
import quebec.artm.chrono.ui.webview.WebViewActivity;
import quebec.artm.chrono.widget.WidgetService;
import register.RegisterViewModel;
import reload.ReloadViewModel;
import reports.ReportsViewModel;
import routes.RoutesViewModel;
import schedules.SchedulesViewModel;
import app.search.suggestions.SearchViewModel;
import settings.SettingsViewModel;
import splash.SplashAdapter;
import splash.SplashFragment;
import splash.SplashViewModel;
import stops.StopsViewModel;
import terms.TermsViewModel;
import tickets.TicketsViewModel;
import transit.TransitLineViewModel;
import transit.TransitStopViewModel;
import transit.TransitViewModel;
import trips.TripsFragment;
import trips.TripsViewModel;
import wallet.WalletViewModel;
import web.WebSession;
import widgetdata.WidgetRepository;

/**
 * Injector shared by several screens; {@code id} selects which target type is injected.
 */
public final class SwitchingMembersInjector implements dagger.android.AndroidInjector {
    /**
     * Selects the branch taken in a(): 0 is SplashFragment, 1 NearbyFragment, 2 TripsFragment, 3
     * UpdateAccountFragment, 4 DralaRixDetailFragment, 5 WebViewActivity, and any other
     * value WidgetService. It is public and not final, so it can change after construction. Every
     * instance passed to a() afterwards must match the new value.
     */
    public int id;
    /**
     * Source of every dependency the branches hand out: its provider fields, its
     * dispatchingAndroidInjector() method and the view-model providers put into each factory map.
     * Nothing here checks it for null. A null component still lets construction succeed, but
     * inject then throws NullPointerException at the first read of one of its members, which comes
     * after the target's cast.
     */
    public final AppComponentImpl appComponent;

    /**
     * Selects id 0, so an instance built this way injects only SplashFragment objects. Passing any
     * other type to inject makes the cast in that branch throw ClassCastException.
     */
    public SwitchingMembersInjector(AppComponentImpl appComponent) {
        this(appComponent, 0, 0);
    }

    /**
     * Casts the instance to the type tied to the id, writes its fields and returns from inside the
     * branch. No branch checks whether a field already holds a value, so a second call on the same
     * object overwrites every field with newly built or newly fetched objects.
     */
    @Override
    public final void inject(Object instance) {
        // Reads the field once, so the branch is fixed when the call starts, even if the public id
        // is reassigned before the call returns.
        int id = this.id;
        // Local alias for the component; every provider read and the dispatching-injector call
        // below go through it.
        AppComponentImpl component = appComponent;
        // In each branch the cast is the first step, so an instance of the wrong type fails with
        // ClassCastException before any field is written. For example, id 2 with a NearbyFragment
        // stops at the TripsFragment cast. A null instance passes any cast, so it is not rejected
        // at this point.
        switch (id) {
            // SplashFragment gets only a view-model factory and a new SplashAdapter. Unlike
            // branches 1, 3 and 4, it receives no AndroidInjector and no tracker.
            case 0:
                {
                    SplashFragment fragment = (SplashFragment) instance;
                    // The expected size of 58 equals the number of put calls that follow, so the
                    // builder is sized once. It is only a capacity hint, and entries beyond it
                    // still work.
                    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(58);
                    // Each entry maps a view-model class to the component's provider object
                    // itself. No get() is called here, so no view model is created while the map
                    // is built.
                    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
                    builder.put(FavoritesViewModel.class, component.favoritesViewModelProvider);
                    builder.put(HomeViewModel.class, component.homeViewModelProvider);
                    builder.put(SearchViewModel.class, component.searchViewModelProvider);
                    builder.put(LinesViewModel.class, component.linesViewModelProvider);
                    builder.put(StopsViewModel.class, component.stopsViewModelProvider);
                    builder.put(AlertsViewModel.class, component.alertsViewModelProvider);
                    builder.put(LoginViewModel.class, component.loginViewModelProvider);
                    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
                    builder.put(LineDetailViewModel.class, component.lineDetailViewModelProvider);
                    builder.put(SchedulesViewModel.class, component.schedulesViewModelProvider);
                    builder.put(OnboardingViewModel.class, component.onboardingViewModelProvider);
                    builder.put(MapViewModel.class, component.mapViewModelProvider);
                    builder.put(NotificationsViewModel.class, component.notificationsViewModelProvider);
                    builder.put(RegisterViewModel.class, component.registerViewModelProvider);
                    builder.put(PasswordViewModel.class, component.passwordViewModelProvider);
                    builder.put(ProfileViewModel.class, component.profileViewModelProvider);
                    builder.put(SettingsViewModel.class, component.settingsViewModelProvider);
                    builder.put(PlacesViewModel.class, component.placesViewModelProvider);
                    builder.put(ItineraryViewModel.class, component.itineraryViewModelProvider);
                    builder.put(CardsViewModel.class, component.cardsViewModelProvider);
                    builder.put(TicketsViewModel.class, component.ticketsViewModelProvider);
                    builder.put(TripsViewModel.class, component.tripsViewModelProvider);
                    builder.put(PurchaseViewModel.class, component.purchaseViewModelProvider);
                    builder.put(MainViewModel.class, component.mainViewModelProvider);
                    builder.put(PaymentViewModel.class, component.paymentViewModelProvider);
                    builder.put(WalletViewModel.class, component.walletViewModelProvider);
                    builder.put(HistoryViewModel.class, component.historyViewModelProvider);
                    builder.put(BikesViewModel.class, component.bikesViewModelProvider);
                    builder.put(ParkingViewModel.class, component.parkingViewModelProvider);
                    builder.put(CarSharingViewModel.class, component.carSharingViewModelProvider);
                    builder.put(CarSharingMapViewModel.class, component.carSharingMapViewModelProvider);
                    builder.put(FeedbackViewModel.class, component.feedbackViewModelProvider);
                    builder.put(LanguageViewModel.class, component.languageViewModelProvider);
                    builder.put(AboutViewModel.class, component.aboutViewModelProvider);
                    builder.put(SplashViewModel.class, component.splashViewModelProvider);
                    builder.put(TermsViewModel.class, component.termsViewModelProvider);
                    builder.put(DeparturesViewModel.class, component.departuresViewModelProvider);
                    builder.put(RoutesViewModel.class, component.routesViewModelProvider);
                    builder.put(DirectionsViewModel.class, component.directionsViewModelProvider);
                    builder.put(PaymentMethodsViewModel.class, component.paymentMethodsViewModelProvider);
                    builder.put(AccessibilityViewModel.class, component.accessibilityViewModelProvider);
                    builder.put(ReloadViewModel.class, component.reloadViewModelProvider);
                    builder.put(ContactViewModel.class, component.contactViewModelProvider);
                    builder.put(ContactFormViewModel.class, component.contactFormViewModelProvider);
                    builder.put(ReportsViewModel.class, component.reportsViewModelProvider);
                    builder.put(TransitViewModel.class, component.transitViewModelProvider);
                    builder.put(NetworkViewModel.class, component.networkViewModelProvider);
                    builder.put(FaresViewModel.class, component.faresViewModelProvider);
                    builder.put(FareDetailViewModel.class, component.fareDetailViewModelProvider);
                    builder.put(FareZonesViewModel.class, component.fareZonesViewModelProvider);
                    builder.put(TransitStopViewModel.class, component.transitStopViewModelProvider);
                    builder.put(NewsViewModel.class, component.newsViewModelProvider);
                    builder.put(TransitLineViewModel.class, component.transitLineViewModelProvider);
                    builder.put(DealsViewModel.class, component.dealsViewModelProvider);
                    builder.put(EventsViewModel.class, component.eventsViewModelProvider);
                    builder.put(CommonViewModel.class, component.commonViewModelProvider);
                    builder.put(HelpViewModel.class, component.helpViewModelProvider);
                    // buildOrThrow rejects duplicate keys with IllegalArgumentException. All 58
                    // classes here are distinct, so it succeeds. A class put twice would make
                    // every injection through this branch throw at this line.
                    com.google.common.collect.ImmutableMap viewModels = builder.buildOrThrow();
                    // A new map and factory are built on every call, so two SplashFragment
                    // instances never share a factory object, though they share the provider
                    // objects inside it. With a null instance, the whole map is built first and
                    // this write is where NullPointerException is thrown.
                    fragment.viewModelFactory = new ViewModelFactory(viewModels);
                    // The adapter is constructed directly, with no arguments and no provider, so
                    // each injected fragment gets its own adapter.
                    fragment.splashAdapter = new SplashAdapter();
                    return;
                }
            // NearbyFragment receives more fields than any other branch, in this order: the
            // AndroidInjector, tracker, location repository, factory, user preferences, a second
            // tracker field, then two adapters.
            case 1:
                {
                    NearbyFragment fragment = (NearbyFragment) instance;
                    // Hands the component's dispatching injector to Dagger's generated helper for
                    // DaggerFragment. Fragment branches 1, 3 and 4 do this, but branches 0 and 2
                    // do not.
                    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
                    // analyticsTracker here and tracker further down are filled by two separate
                    // get() calls on analyticsTrackerProvider. Whether both fields end up holding
                    // the same object depends on how that provider is scoped.
                    fragment.analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
                    fragment.locationRepository = (LocationRepository) component.locationRepositoryProvider.get();
                    // Same 58 entries in the same order as the splash branch. Each of the six
                    // map-building branches carries its own copy of this list, so a view model
                    // added or removed in one must be changed in all six. Otherwise the factory
                    // map of the screens injected by the other branches will differ.
                    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(58);
                    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
                    builder.put(FavoritesViewModel.class, component.favoritesViewModelProvider);
                    builder.put(HomeViewModel.class, component.homeViewModelProvider);
                    builder.put(SearchViewModel.class, component.searchViewModelProvider);
                    builder.put(LinesViewModel.class, component.linesViewModelProvider);
                    builder.put(StopsViewModel.class, component.stopsViewModelProvider);
                    builder.put(AlertsViewModel.class, component.alertsViewModelProvider);
                    builder.put(LoginViewModel.class, component.loginViewModelProvider);
                    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
                    builder.put(LineDetailViewModel.class, component.lineDetailViewModelProvider);
                    builder.put(SchedulesViewModel.class, component.schedulesViewModelProvider);
                    builder.put(OnboardingViewModel.class, component.onboardingViewModelProvider);
                    builder.put(MapViewModel.class, component.mapViewModelProvider);
                    builder.put(NotificationsViewModel.class, component.notificationsViewModelProvider);
                    builder.put(RegisterViewModel.class, component.registerViewModelProvider);
                    builder.put(PasswordViewModel.class, component.passwordViewModelProvider);
                    builder.put(ProfileViewModel.class, component.profileViewModelProvider);
                    builder.put(SettingsViewModel.class, component.settingsViewModelProvider);
                    builder.put(PlacesViewModel.class, component.placesViewModelProvider);
                    builder.put(ItineraryViewModel.class, component.itineraryViewModelProvider);
                    builder.put(CardsViewModel.class, component.cardsViewModelProvider);
                    builder.put(TicketsViewModel.class, component.ticketsViewModelProvider);
                    builder.put(TripsViewModel.class, component.tripsViewModelProvider);
                    builder.put(PurchaseViewModel.class, component.purchaseViewModelProvider);
                    builder.put(MainViewModel.class, component.mainViewModelProvider);
                    builder.put(PaymentViewModel.class, component.paymentViewModelProvider);
                    builder.put(WalletViewModel.class, component.walletViewModelProvider);
                    builder.put(HistoryViewModel.class, component.historyViewModelProvider);
                    builder.put(BikesViewModel.class, component.bikesViewModelProvider);
                    builder.put(ParkingViewModel.class, component.parkingViewModelProvider);
                    builder.put(CarSharingViewModel.class, component.carSharingViewModelProvider);
                    builder.put(CarSharingMapViewModel.class, component.carSharingMapViewModelProvider);
                    builder.put(FeedbackViewModel.class, component.feedbackViewModelProvider);
                    builder.put(LanguageViewModel.class, component.languageViewModelProvider);
                    builder.put(AboutViewModel.class, component.aboutViewModelProvider);
                    builder.put(SplashViewModel.class, component.splashViewModelProvider);
                    builder.put(TermsViewModel.class, component.termsViewModelProvider);
                    builder.put(DeparturesViewModel.class, component.departuresViewModelProvider);
                    builder.put(RoutesViewModel.class, component.routesViewModelProvider);
                    builder.put(DirectionsViewModel.class, component.directionsViewModelProvider);
                    builder.put(PaymentMethodsViewModel.class, component.paymentMethodsViewModelProvider);
                    builder.put(AccessibilityViewModel.class, component.accessibilityViewModelProvider);
                    builder.put(ReloadViewModel.class, component.reloadViewModelProvider);
                    builder.put(ContactViewModel.class, component.contactViewModelProvider);
                    builder.put(ContactFormViewModel.class, component.contactFormViewModelProvider);
                    builder.put(ReportsViewModel.class, component.reportsViewModelProvider);
                    builder.put(TransitViewModel.class, component.transitViewModelProvider);
                    builder.put(NetworkViewModel.class, component.networkViewModelProvider);
                    builder.put(FaresViewModel.class, component.faresViewModelProvider);
                    builder.put(FareDetailViewModel.class, component.fareDetailViewModelProvider);
                    builder.put(FareZonesViewModel.class, component.fareZonesViewModelProvider);
                    builder.put(TransitStopViewModel.class, component.transitStopViewModelProvider);
                    builder.put(NewsViewModel.class, component.newsViewModelProvider);
                    builder.put(TransitLineViewModel.class, component.transitLineViewModelProvider);
                    builder.put(DealsViewModel.class, component.dealsViewModelProvider);
                    builder.put(EventsViewModel.class, component.eventsViewModelProvider);
                    builder.put(CommonViewModel.class, component.commonViewModelProvider);
                    builder.put(HelpViewModel.class, component.helpViewModelProvider);
                    // The AndroidInjector, analyticsTracker and locationRepository are already
                    // written at this point. If buildOrThrow throws, they stay set while every
                    // field written after it stays unset, so this injection is not all-or-nothing.
                    com.google.common.collect.ImmutableMap viewModels = builder.buildOrThrow();
                    fragment.viewModelFactory = new ViewModelFactory(viewModels);
                    // No step in this branch reads a value written by an earlier step; each field
                    // comes straight from a provider or a constructor.
                    fragment.userPreferences = (UserPreferences) component.userPreferencesProvider.get();
                    fragment.tracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
                    // The image loader is fetched once and passed to the results adapter's
                    // constructor rather than stored on the fragment. The header adapter built
                    // next takes no arguments.
                    ImageLoader imageLoader = (ImageLoader) component.imageLoaderProvider.get();
                    fragment.resultsAdapter = new NearbyResultsAdapter(imageLoader);
                    fragment.headerAdapter = new NearbyHeaderAdapter();
                    return;
                }
            // TripsFragment gets only the view-model factory: no AndroidInjector, tracker or
            // adapter.
            case 2:
                {
                    TripsFragment fragment = (TripsFragment) instance;
                    // Builds its own copy of the 58-entry map. Nothing is cached between calls, so
                    // the map and factory are rebuilt for every TripsFragment injected.
                    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(58);
                    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
                    builder.put(FavoritesViewModel.class, component.favoritesViewModelProvider);
                    builder.put(HomeViewModel.class, component.homeViewModelProvider);
                    builder.put(SearchViewModel.class, component.searchViewModelProvider);
                    builder.put(LinesViewModel.class, component.linesViewModelProvider);
                    builder.put(StopsViewModel.class, component.stopsViewModelProvider);
                    builder.put(AlertsViewModel.class, component.alertsViewModelProvider);
                    builder.put(LoginViewModel.class, component.loginViewModelProvider);
                    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
                    builder.put(LineDetailViewModel.class, component.lineDetailViewModelProvider);
                    builder.put(SchedulesViewModel.class, component.schedulesViewModelProvider);
                    builder.put(OnboardingViewModel.class, component.onboardingViewModelProvider);
                    builder.put(MapViewModel.class, component.mapViewModelProvider);
                    builder.put(NotificationsViewModel.class, component.notificationsViewModelProvider);
                    builder.put(RegisterViewModel.class, component.registerViewModelProvider);
                    builder.put(PasswordViewModel.class, component.passwordViewModelProvider);
                    builder.put(ProfileViewModel.class, component.profileViewModelProvider);
                    builder.put(SettingsViewModel.class, component.settingsViewModelProvider);
                    builder.put(PlacesViewModel.class, component.placesViewModelProvider);
                    builder.put(ItineraryViewModel.class, component.itineraryViewModelProvider);
                    builder.put(CardsViewModel.class, component.cardsViewModelProvider);
                    builder.put(TicketsViewModel.class, component.ticketsViewModelProvider);
                    builder.put(TripsViewModel.class, component.tripsViewModelProvider);
                    builder.put(PurchaseViewModel.class, component.purchaseViewModelProvider);
                    builder.put(MainViewModel.class, component.mainViewModelProvider);
                    builder.put(PaymentViewModel.class, component.paymentViewModelProvider);
                    builder.put(WalletViewModel.class, component.walletViewModelProvider);
                    builder.put(HistoryViewModel.class, component.historyViewModelProvider);
                    builder.put(BikesViewModel.class, component.bikesViewModelProvider);
                    builder.put(ParkingViewModel.class, component.parkingViewModelProvider);
                    builder.put(CarSharingViewModel.class, component.carSharingViewModelProvider);
                    builder.put(CarSharingMapViewModel.class, component.carSharingMapViewModelProvider);
                    builder.put(FeedbackViewModel.class, component.feedbackViewModelProvider);
                    builder.put(LanguageViewModel.class, component.languageViewModelProvider);
                    builder.put(AboutViewModel.class, component.aboutViewModelProvider);
                    builder.put(SplashViewModel.class, component.splashViewModelProvider);
                    builder.put(TermsViewModel.class, component.termsViewModelProvider);
                    builder.put(DeparturesViewModel.class, component.departuresViewModelProvider);
                    builder.put(RoutesViewModel.class, component.routesViewModelProvider);
                    builder.put(DirectionsViewModel.class, component.directionsViewModelProvider);
                    builder.put(PaymentMethodsViewModel.class, component.paymentMethodsViewModelProvider);
                    builder.put(AccessibilityViewModel.class, component.accessibilityViewModelProvider);
                    builder.put(ReloadViewModel.class, component.reloadViewModelProvider);
                    builder.put(ContactViewModel.class, component.contactViewModelProvider);
                    builder.put(ContactFormViewModel.class, component.contactFormViewModelProvider);
                    builder.put(ReportsViewModel.class, component.reportsViewModelProvider);
                    builder.put(TransitViewModel.class, component.transitViewModelProvider);
                    builder.put(NetworkViewModel.class, component.networkViewModelProvider);
                    builder.put(FaresViewModel.class, component.faresViewModelProvider);
                    builder.put(FareDetailViewModel.class, component.fareDetailViewModelProvider);
                    builder.put(FareZonesViewModel.class, component.fareZonesViewModelProvider);
                    builder.put(TransitStopViewModel.class, component.transitStopViewModelProvider);
                    builder.put(NewsViewModel.class, component.newsViewModelProvider);
                    builder.put(TransitLineViewModel.class, component.transitLineViewModelProvider);
                    builder.put(DealsViewModel.class, component.dealsViewModelProvider);
                    builder.put(EventsViewModel.class, component.eventsViewModelProvider);
                    builder.put(CommonViewModel.class, component.commonViewModelProvider);
                    builder.put(HelpViewModel.class, component.helpViewModelProvider);
                    com.google.common.collect.ImmutableMap viewModels = builder.buildOrThrow();
                    // Only field written in this branch. With a null instance, the map is built in
                    // full and this write throws NullPointerException.
                    fragment.viewModelFactory = new ViewModelFactory(viewModels);
                    return;
                }
            // UpdateAccountFragment gets the AndroidInjector, then the tracker, then the factory.
            // It gets no location repository and no adapter.
            case 3:
                {
                    UpdateAccountFragment fragment = (UpdateAccountFragment) instance;
                    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
                    fragment.analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
                    // Same 58 entries as the other branches. buildOrThrow below fails only if a
                    // key repeats.
                    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(58);
                    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
                    builder.put(FavoritesViewModel.class, component.favoritesViewModelProvider);
                    builder.put(HomeViewModel.class, component.homeViewModelProvider);
                    builder.put(SearchViewModel.class, component.searchViewModelProvider);
                    builder.put(LinesViewModel.class, component.linesViewModelProvider);
                    builder.put(StopsViewModel.class, component.stopsViewModelProvider);
                    builder.put(AlertsViewModel.class, component.alertsViewModelProvider);
                    builder.put(LoginViewModel.class, component.loginViewModelProvider);
                    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
                    builder.put(LineDetailViewModel.class, component.lineDetailViewModelProvider);
                    builder.put(SchedulesViewModel.class, component.schedulesViewModelProvider);
                    builder.put(OnboardingViewModel.class, component.onboardingViewModelProvider);
                    builder.put(MapViewModel.class, component.mapViewModelProvider);
                    builder.put(NotificationsViewModel.class, component.notificationsViewModelProvider);
                    builder.put(RegisterViewModel.class, component.registerViewModelProvider);
                    builder.put(PasswordViewModel.class, component.passwordViewModelProvider);
                    builder.put(ProfileViewModel.class, component.profileViewModelProvider);
                    builder.put(SettingsViewModel.class, component.settingsViewModelProvider);
                    builder.put(PlacesViewModel.class, component.placesViewModelProvider);
                    builder.put(ItineraryViewModel.class, component.itineraryViewModelProvider);
                    builder.put(CardsViewModel.class, component.cardsViewModelProvider);
                    builder.put(TicketsViewModel.class, component.ticketsViewModelProvider);
                    builder.put(TripsViewModel.class, component.tripsViewModelProvider);
                    builder.put(PurchaseViewModel.class, component.purchaseViewModelProvider);
                    builder.put(MainViewModel.class, component.mainViewModelProvider);
                    builder.put(PaymentViewModel.class, component.paymentViewModelProvider);
                    builder.put(WalletViewModel.class, component.walletViewModelProvider);
                    builder.put(HistoryViewModel.class, component.historyViewModelProvider);
                    builder.put(BikesViewModel.class, component.bikesViewModelProvider);
                    builder.put(ParkingViewModel.class, component.parkingViewModelProvider);
                    builder.put(CarSharingViewModel.class, component.carSharingViewModelProvider);
                    builder.put(CarSharingMapViewModel.class, component.carSharingMapViewModelProvider);
                    builder.put(FeedbackViewModel.class, component.feedbackViewModelProvider);
                    builder.put(LanguageViewModel.class, component.languageViewModelProvider);
                    builder.put(AboutViewModel.class, component.aboutViewModelProvider);
                    builder.put(SplashViewModel.class, component.splashViewModelProvider);
                    builder.put(TermsViewModel.class, component.termsViewModelProvider);
                    builder.put(DeparturesViewModel.class, component.departuresViewModelProvider);
                    builder.put(RoutesViewModel.class, component.routesViewModelProvider);
                    builder.put(DirectionsViewModel.class, component.directionsViewModelProvider);
                    builder.put(PaymentMethodsViewModel.class, component.paymentMethodsViewModelProvider);
                    builder.put(AccessibilityViewModel.class, component.accessibilityViewModelProvider);
                    builder.put(ReloadViewModel.class, component.reloadViewModelProvider);
                    builder.put(ContactViewModel.class, component.contactViewModelProvider);
                    builder.put(ContactFormViewModel.class, component.contactFormViewModelProvider);
                    builder.put(ReportsViewModel.class, component.reportsViewModelProvider);
                    builder.put(TransitViewModel.class, component.transitViewModelProvider);
                    builder.put(NetworkViewModel.class, component.networkViewModelProvider);
                    builder.put(FaresViewModel.class, component.faresViewModelProvider);
                    builder.put(FareDetailViewModel.class, component.fareDetailViewModelProvider);
                    builder.put(FareZonesViewModel.class, component.fareZonesViewModelProvider);
                    builder.put(TransitStopViewModel.class, component.transitStopViewModelProvider);
                    builder.put(NewsViewModel.class, component.newsViewModelProvider);
                    builder.put(TransitLineViewModel.class, component.transitLineViewModelProvider);
                    builder.put(DealsViewModel.class, component.dealsViewModelProvider);
                    builder.put(EventsViewModel.class, component.eventsViewModelProvider);
                    builder.put(CommonViewModel.class, component.commonViewModelProvider);
                    builder.put(HelpViewModel.class, component.helpViewModelProvider);
                    com.google.common.collect.ImmutableMap viewModels = builder.buildOrThrow();
                    // Last write of this branch. If building the map had thrown, the
                    // AndroidInjector and tracker would already be on the fragment while
                    // viewModelFactory stayed unset.
                    fragment.viewModelFactory = new ViewModelFactory(viewModels);
                    return;
                }
            case 4:
                {
                    // DralaRixDetailFragment receives the tracker, then the factory, then
                    // the location repository.
                    DralaRixDetailFragment fragment = (DralaRixDetailFragment) instance;
                    // The AndroidInjector is set here, before the three fields in the order listed
                    // above.
                    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
                    fragment.analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
                    // Same 58 entries. This branch differs from the UpdateAccountFragment one only
                    // by the location repository written after the factory.
                    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(58);
                    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
                    builder.put(FavoritesViewModel.class, component.favoritesViewModelProvider);
                    builder.put(HomeViewModel.class, component.homeViewModelProvider);
                    builder.put(SearchViewModel.class, component.searchViewModelProvider);
                    builder.put(LinesViewModel.class, component.linesViewModelProvider);
                    builder.put(StopsViewModel.class, component.stopsViewModelProvider);
                    builder.put(AlertsViewModel.class, component.alertsViewModelProvider);
                    builder.put(LoginViewModel.class, component.loginViewModelProvider);
                    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
                    builder.put(LineDetailViewModel.class, component.lineDetailViewModelProvider);
                    builder.put(SchedulesViewModel.class, component.schedulesViewModelProvider);
                    builder.put(OnboardingViewModel.class, component.onboardingViewModelProvider);
                    builder.put(MapViewModel.class, component.mapViewModelProvider);
                    builder.put(NotificationsViewModel.class, component.notificationsViewModelProvider);
                    builder.put(RegisterViewModel.class, component.registerViewModelProvider);
                    builder.put(PasswordViewModel.class, component.passwordViewModelProvider);
                    builder.put(ProfileViewModel.class, component.profileViewModelProvider);
                    builder.put(SettingsViewModel.class, component.settingsViewModelProvider);
                    builder.put(PlacesViewModel.class, component.placesViewModelProvider);
                    builder.put(ItineraryViewModel.class, component.itineraryViewModelProvider);
                    builder.put(CardsViewModel.class, component.cardsViewModelProvider);
                    builder.put(TicketsViewModel.class, component.ticketsViewModelProvider);
                    builder.put(TripsViewModel.class, component.tripsViewModelProvider);
                    builder.put(PurchaseViewModel.class, component.purchaseViewModelProvider);
                    builder.put(MainViewModel.class, component.mainViewModelProvider);
                    builder.put(PaymentViewModel.class, component.paymentViewModelProvider);
                    builder.put(WalletViewModel.class, component.walletViewModelProvider);
                    builder.put(HistoryViewModel.class, component.historyViewModelProvider);
                    builder.put(BikesViewModel.class, component.bikesViewModelProvider);
                    builder.put(ParkingViewModel.class, component.parkingViewModelProvider);
                    builder.put(CarSharingViewModel.class, component.carSharingViewModelProvider);
                    builder.put(CarSharingMapViewModel.class, component.carSharingMapViewModelProvider);
                    builder.put(FeedbackViewModel.class, component.feedbackViewModelProvider);
                    builder.put(LanguageViewModel.class, component.languageViewModelProvider);
                    builder.put(AboutViewModel.class, component.aboutViewModelProvider);
                    builder.put(SplashViewModel.class, component.splashViewModelProvider);
                    builder.put(TermsViewModel.class, component.termsViewModelProvider);
                    builder.put(DeparturesViewModel.class, component.departuresViewModelProvider);
                    builder.put(RoutesViewModel.class, component.routesViewModelProvider);
                    builder.put(DirectionsViewModel.class, component.directionsViewModelProvider);
                    builder.put(PaymentMethodsViewModel.class, component.paymentMethodsViewModelProvider);
                    builder.put(AccessibilityViewModel.class, component.accessibilityViewModelProvider);
                    builder.put(ReloadViewModel.class, component.reloadViewModelProvider);
                    builder.put(ContactViewModel.class, component.contactViewModelProvider);
                    builder.put(ContactFormViewModel.class, component.contactFormViewModelProvider);
                    builder.put(ReportsViewModel.class, component.reportsViewModelProvider);
                    builder.put(TransitViewModel.class, component.transitViewModelProvider);
                    builder.put(NetworkViewModel.class, component.networkViewModelProvider);
                    builder.put(FaresViewModel.class, component.faresViewModelProvider);
                    builder.put(FareDetailViewModel.class, component.fareDetailViewModelProvider);
                    builder.put(FareZonesViewModel.class, component.fareZonesViewModelProvider);
                    builder.put(TransitStopViewModel.class, component.transitStopViewModelProvider);
                    builder.put(NewsViewModel.class, component.newsViewModelProvider);
                    builder.put(TransitLineViewModel.class, component.transitLineViewModelProvider);
                    builder.put(DealsViewModel.class, component.dealsViewModelProvider);
                    builder.put(EventsViewModel.class, component.eventsViewModelProvider);
                    builder.put(CommonViewModel.class, component.commonViewModelProvider);
                    builder.put(HelpViewModel.class, component.helpViewModelProvider);
                    com.google.common.collect.ImmutableMap viewModels = builder.buildOrThrow();
                    fragment.viewModelFactory = new ViewModelFactory(viewModels);
                    // Fetched after the map is built, so a duplicate-key failure in buildOrThrow
                    // would leave locationRepository unset while the tracker is already written.
                    // The Nearby branch instead writes its repository before the map.
                    fragment.locationRepository = (LocationRepository) component.locationRepositoryProvider.get();
                    return;
                }
            // WebViewActivity is the only activity branch. It uses Dagger's AppCompatActivity
            // helper for the AndroidInjector and writes the web session before the base-class
            // fields.
            case 5:
                {
                    WebViewActivity activity = (WebViewActivity) instance;
                    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
                    // A fresh get() on webSessionProvider for each activity injected. Whether
                    // activities share one session depends on that provider's scoping.
                    activity.webSession = (WebSession) component.webSessionProvider.get();
                    // This upcast compiles only because WebViewActivity is a subtype of
                    // BaseViewModelActivity. Java resolves field access by static type, so the two
                    // writes below go to the fields as seen from BaseViewModelActivity. A
                    // same-named field declared on WebViewActivity would not be the one written.
                    BaseViewModelActivity baseActivity = activity;
                    // Same 58 entries again, built for each activity injected.
                    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(58);
                    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
                    builder.put(FavoritesViewModel.class, component.favoritesViewModelProvider);
                    builder.put(HomeViewModel.class, component.homeViewModelProvider);
                    builder.put(SearchViewModel.class, component.searchViewModelProvider);
                    builder.put(LinesViewModel.class, component.linesViewModelProvider);
                    builder.put(StopsViewModel.class, component.stopsViewModelProvider);
                    builder.put(AlertsViewModel.class, component.alertsViewModelProvider);
                    builder.put(LoginViewModel.class, component.loginViewModelProvider);
                    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
                    builder.put(LineDetailViewModel.class, component.lineDetailViewModelProvider);
                    builder.put(SchedulesViewModel.class, component.schedulesViewModelProvider);
                    builder.put(OnboardingViewModel.class, component.onboardingViewModelProvider);
                    builder.put(MapViewModel.class, component.mapViewModelProvider);
                    builder.put(NotificationsViewModel.class, component.notificationsViewModelProvider);
                    builder.put(RegisterViewModel.class, component.registerViewModelProvider);
                    builder.put(PasswordViewModel.class, component.passwordViewModelProvider);
                    builder.put(ProfileViewModel.class, component.profileViewModelProvider);
                    builder.put(SettingsViewModel.class, component.settingsViewModelProvider);
                    builder.put(PlacesViewModel.class, component.placesViewModelProvider);
                    builder.put(ItineraryViewModel.class, component.itineraryViewModelProvider);
                    builder.put(CardsViewModel.class, component.cardsViewModelProvider);
                    builder.put(TicketsViewModel.class, component.ticketsViewModelProvider);
                    builder.put(TripsViewModel.class, component.tripsViewModelProvider);
                    builder.put(PurchaseViewModel.class, component.purchaseViewModelProvider);
                    builder.put(MainViewModel.class, component.mainViewModelProvider);
                    builder.put(PaymentViewModel.class, component.paymentViewModelProvider);
                    builder.put(WalletViewModel.class, component.walletViewModelProvider);
                    builder.put(HistoryViewModel.class, component.historyViewModelProvider);
                    builder.put(BikesViewModel.class, component.bikesViewModelProvider);
                    builder.put(ParkingViewModel.class, component.parkingViewModelProvider);
                    builder.put(CarSharingViewModel.class, component.carSharingViewModelProvider);
                    builder.put(CarSharingMapViewModel.class, component.carSharingMapViewModelProvider);
                    builder.put(FeedbackViewModel.class, component.feedbackViewModelProvider);
                    builder.put(LanguageViewModel.class, component.languageViewModelProvider);
                    builder.put(AboutViewModel.class, component.aboutViewModelProvider);
                    builder.put(SplashViewModel.class, component.splashViewModelProvider);
                    builder.put(TermsViewModel.class, component.termsViewModelProvider);
                    builder.put(DeparturesViewModel.class, component.departuresViewModelProvider);
                    builder.put(RoutesViewModel.class, component.routesViewModelProvider);
                    builder.put(DirectionsViewModel.class, component.directionsViewModelProvider);
                    builder.put(PaymentMethodsViewModel.class, component.paymentMethodsViewModelProvider);
                    builder.put(AccessibilityViewModel.class, component.accessibilityViewModelProvider);
                    builder.put(ReloadViewModel.class, component.reloadViewModelProvider);
                    builder.put(ContactViewModel.class, component.contactViewModelProvider);
                    builder.put(ContactFormViewModel.class, component.contactFormViewModelProvider);
                    builder.put(ReportsViewModel.class, component.reportsViewModelProvider);
                    builder.put(TransitViewModel.class, component.transitViewModelProvider);
                    builder.put(NetworkViewModel.class, component.networkViewModelProvider);
                    builder.put(FaresViewModel.class, component.faresViewModelProvider);
                    builder.put(FareDetailViewModel.class, component.fareDetailViewModelProvider);
                    builder.put(FareZonesViewModel.class, component.fareZonesViewModelProvider);
                    builder.put(TransitStopViewModel.class, component.transitStopViewModelProvider);
                    builder.put(NewsViewModel.class, component.newsViewModelProvider);
                    builder.put(TransitLineViewModel.class, component.transitLineViewModelProvider);
                    builder.put(DealsViewModel.class, component.dealsViewModelProvider);
                    builder.put(EventsViewModel.class, component.eventsViewModelProvider);
                    builder.put(CommonViewModel.class, component.commonViewModelProvider);
                    builder.put(HelpViewModel.class, component.helpViewModelProvider);
                    com.google.common.collect.ImmutableMap viewModels = builder.buildOrThrow();
                    baseActivity.viewModelFactory = new ViewModelFactory(viewModels);
                    // In this branch the tracker is written after the factory. Fragment branches
                    // 1, 3 and 4 write it before the map is built.
                    baseActivity.analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
                    return;
                }
            // Catches id 6 from the WidgetService constructor and also every value outside 0 to 5,
            // negative ones included. So an unexpected id is treated as WidgetService and fails
            // the cast for any other type. This branch builds no view-model map.
            default:
                ((WidgetService) instance).widgetRepository = (WidgetRepository) component.widgetRepositoryProvider.get();
                return;
        }
    }

    /**
     * Selects id 1 (NearbyFragment), and the int is not read. Java matches a primitive int to this
     * overload before the Object one because it tries overloads without boxing first, so new
     * SwitchingMembersInjector(c, 7) yields id 1, not id 2.
     */
    public SwitchingMembersInjector(AppComponentImpl appComponent, int unused) {
        this(appComponent, 1, 0);
    }

    /**
     * Every other constructor ends here. The second argument becomes the id with no range check,
     * and the third is not read. For example, (c, 9, 0) is accepted and sends every inject call to
     * the WidgetService branch.
     */
    public SwitchingMembersInjector(AppComponentImpl appComponent, int id, int unused) {
        this.id = id;
        this.appComponent = appComponent;
    }

    /**
     * Selects id 3, the UpdateAccountFragment branch; the factory argument is not read.
     */
    public SwitchingMembersInjector(AppComponentImpl appComponent, UpdateAccountFragmentSubcomponentFactory factory) {
        this(appComponent, 3, 0);
    }

    /**
     * Selects id 6, which has no case in the switch, so inject takes the default WidgetService
     * branch. The factory is not read.
     */
    public SwitchingMembersInjector(AppComponentImpl appComponent, WidgetServiceSubcomponentFactory factory) {
        this(appComponent, 6, 0);
    }

    /**
     * Selects id 5, the WebViewActivity branch; the factory argument is not read.
     */
    public SwitchingMembersInjector(AppComponentImpl appComponent, WebViewActivitySubcomponentFactory factory) {
        this(appComponent, 5, 0);
    }

    /**
     * The factory argument is not read. This overload selects id 4, the
     * DralaRixDetailFragment branch.
     */
    public SwitchingMembersInjector(AppComponentImpl appComponent, DralaRixDetailFragmentSubcomponentFactory factory) {
        this(appComponent, 4, 0);
    }

    /**
     * Selects id 2, the TripsFragment branch, and the argument is not read. Java picks this
     * overload when the argument's static type is none of the four factory types above or their
     * subtypes. A boxed Integer also lands here, because it matches Object without unboxing, while
     * a primitive int goes to the id 1 overload.
     */
    public SwitchingMembersInjector(AppComponentImpl appComponent, Object factory) {
        this(appComponent, 2, 0);
    }
}
