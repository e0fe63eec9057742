/*
 * Fills the injectable fields of activities, fragments, dialogs and a NotificationReceiver from a
 * shared AppComponent, acting as a raw dagger.android AndroidInjector. A constructor fixes an int
 * kind, either directly or through the static type of its second argument. inject switches on that
 * kind to one private method per target class, and every value outside 0 to 28 falls to the
 * StopScheduleFragment method. Most methods cast the target, give activities and Dagger fragments
 * component.navigator() as their Android injector, read objects from component providers, and wrap
 * a freshly built 58-entry map from view-model class to provider in a new ViewModelFactory.
 * Nothing is kept between calls.
 */
package app.injection;

import android.content.Context;

import java.util.HashMap;

import obnevio.MessageAlertAdapter;
import obnevio.MessageAlertFragment;
import dagger.internal.Preconditions;
import collect.InjectorMap;
import collect.InjectorMapBuilder;
import collect.InjectorMapBuilderFactory;
import app.dialog.GenericDialogFragment;
import app.chrono.support.DisruptionInfoProvider;
import lorsatia.LorsaTiaFragment;
import app.help.HelpAdapter;
import app.glide.ViewModelHolder;
import dagger.android.AndroidInjector;
import location.LocationDataSource;
import location.LocationProvider;
import location.LocationRepository;
import location.LocationSource;
import app.map.viewmodel.MarkerIconCache;
import nearby.NearByTypesFragment;
import ui.plate.PlateNumberFragment;
import app.di2.AppModule;
import app.review.ReviewContactSheet;
import app.review.ReviewLikeAppSheet;
import ui.ralrivio.OpenHoursAdapter;
import app.ralrivio.RalriVioAdapter;
import app.chrono.AppCoroutineScope;
import scope.ChronoScope;
import app.chrono.FaqScope;
import app.chrono.PlannerIntentLauncher;
import app.chrono.SettingsScope;
import stopinfo.StopInfoFragment;
import tracking.Tracker;
import app.tutorial2.NavigationTutorialFragment;
import app.dashboard.LocationUseCase;
import quebec.artm.chrono.receiver.NotificationReceiver;
import quebec.artm.chrono.ui.account.login.LoginFragment;
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment;
import quebec.artm.chrono.ui.help.HelpActivity;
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

/**
 * Implements AndroidInjector without a type argument, so inject accepts any Object and the only
 * type check is the cast inside the chosen method. One instance serves the target class picked by
 * kind. It can be reused for many targets of that class, because each call works only on locals,
 * the component and the target itself.
 */
public final class MembersInjectorDispatcher implements AndroidInjector {
    /**
     * Source of every provider, the AppModule and navigator() used below; this class only reads
     * from it. A null component passes every constructor unchecked, and inject then throws
     * NullPointerException at the first component access, which always comes after the target
     * cast.
     */
    public final AppComponent component;
    // Selects which target type inject() fills in; set by the constructor overload used.
    public int kind;

    /**
     * Kind 0: the target must be a LorsaTiaFragment, which is filled by injectMapOwnerA.
     */
    public MembersInjectorDispatcher(AppComponent component) {
        this.kind = 0;
        this.component = component;
    }

    /**
     * The int argument is ignored, and any value gives kind 1, so inject treats the target as a
     * GenericDialogFragment. An int literal, as in new MembersInjectorDispatcher(c, 7), resolves
     * here. A boxed Integer argument resolves to the Object overload instead, because Java tries
     * plain subtyping before unboxing, and that gives kind 2.
     */
    public MembersInjectorDispatcher(AppComponent component, int unused) {
        this.kind = 1;
        this.component = component;
    }

    /**
     * General form: kind is stored as given, with no range check, and the third argument is
     * ignored. Values 0 to 28 select their own case in inject. The value 29, and anything else
     * such as -1 or 30, reaches the default branch and treats the target as a
     * StopScheduleFragment. Every factory-typed overload below delegates here with a fixed kind
     * and 0.
     */
    public MembersInjectorDispatcher(AppComponent component, int kind, int unused) {
        this.kind = kind;
        this.component = component;
    }

    /**
     * The factory argument only steers overload resolution and is never read or stored, so a null
     * factory variable works at run time. A bare null literal, though, matches many overloads at
     * once and does not compile without a cast. Kind 3 makes inject handle a HelpActivity.
     */
    public MembersInjectorDispatcher(AppComponent component, HelpActivityInjectorFactory factory) {
        this(component, 3, 0);
    }

    /**
     * Kind 14: inject casts the target to PlannedTripFragment. As in every factory overload here,
     * the factory value is dropped once the kind is chosen.
     */
    public MembersInjectorDispatcher(AppComponent component, PlannedTripFragmentInjectorFactory factory) {
        this(component, 14, 0);
    }

    /**
     * Kind 29 has no case of its own in inject. It reaches injectStopScheduleFragment through the
     * default branch, the same path that any unlisted kind value takes.
     */
    public MembersInjectorDispatcher(AppComponent component, StopScheduleFragmentInjectorFactory factory) {
        this(component, 29, 0);
    }

    /**
     * Kind 9: NavigationTutorialFragment. Its injection sets only analytics and builds no
     * view-model map.
     */
    public MembersInjectorDispatcher(AppComponent component, NavigationTutorialFragmentInjectorFactory factory) {
        this(component, 9, 0);
    }

    /**
     * Kind 27: SettingActivity. It is one of the four activity kinds (2, 3, 22 and 27) that
     * receive the DaggerAppCompatActivity injector and a viewModelHolder.
     */
    public MembersInjectorDispatcher(AppComponent component, SettingActivityInjectorFactory factory) {
        this(component, 27, 0);
    }

    /**
     * Kind 17: PlannerToolbarFragment. It receives the Android injector, analytics, navigator and
     * view-model factory, in that order.
     */
    public MembersInjectorDispatcher(AppComponent component, PlannerToolbarFragmentInjectorFactory factory) {
        this(component, 17, 0);
    }

    /**
     * Kind 23: SalePointsFragment. On each injection it also receives its own ChronoScope,
     * PlannerIntentLauncher and RalriVioAdapter.
     */
    public MembersInjectorDispatcher(AppComponent component, SalePointsFragmentInjectorFactory factory) {
        this(component, 23, 0);
    }

    /**
     * Kind 8: the target is cast to MessageAlertFragment inside injectEwOwner.
     */
    public MembersInjectorDispatcher(AppComponent component, MessageAlertFragmentInjectorFactory factory) {
        this(component, 8, 0);
    }

    /**
     * Kind 13: PasswordRecoveryFragment. It gets the plain Dagger fragment sequence of Android
     * injector, analytics and factory, and nothing else.
     */
    public MembersInjectorDispatcher(AppComponent component, PasswordRecoveryFragmentInjectorFactory factory) {
        this(component, 13, 0);
    }

    /**
     * Kind 11: NearbyRouteFragment. It gets the main navigator before its view-model factory is
     * built, not after.
     */
    public MembersInjectorDispatcher(AppComponent component, NearbyRouteFragmentInjectorFactory factory) {
        this(component, 11, 0);
    }

    /**
     * Kind 22: RalriVioDetailActivity.
     */
    public MembersInjectorDispatcher(AppComponent component, RalriVioDetailActivityInjectorFactory factory) {
        this(component, 22, 0);
    }

    public MembersInjectorDispatcher(AppComponent component, NotificationReceiverInjectorFactory factory) {
        // Kind 12: NotificationReceiver. It is the only target filled with nothing but a Context
        // from the component.
        this(component, 12, 0);
    }

    public MembersInjectorDispatcher(AppComponent component, PlannerResultDetailFragmentInjectorFactory factory) {
        // Kind 15: PlannerResultDetailFragment. Its factory is stored in plannerDetailViewModel
        // rather than in a field named viewModelFactory.
        this(component, 15, 0);
    }

    public MembersInjectorDispatcher(AppComponent component, ReviewContactSheetInjectorFactory factory) {
        // Kind 19: ReviewContactSheet, which receives only the object from
        // contactUsHelperProvider.
        this(component, 19, 0);
    }

    public MembersInjectorDispatcher(AppComponent component, SearchRouteFragmentInjectorFactory factory) {
        // Kind 26: SearchRouteFragment. Besides the factory, it receives a HashMap, a
        // MainNavigator and a DisruptionInfoProvider.
        this(component, 26, 0);
    }

    public MembersInjectorDispatcher(AppComponent component, LoginFragmentInjectorFactory factory) {
        // Kind 4: LoginFragment. Its injection is the basic Dagger fragment sequence with no
        // navigator.
        this(component, 4, 0);
    }

    /**
     * Kind 20: ReviewLikeAppSheet, filled only with the ReviewPromptManager from its provider.
     */
    public MembersInjectorDispatcher(AppComponent component, ReviewLikeAppSheetInjectorFactory factory) {
        this(component, 20, 0);
    }

    /**
     * Kind 6: MainNavBarFragment. It gets the same three fields as LoginFragment and MainFragment.
     */
    public MembersInjectorDispatcher(AppComponent component, MainNavBarFragmentInjectorFactory factory) {
        this(component, 6, 0);
    }

    /**
     * Kind 24: SearchFullscreenFragment. Its injection matches SearchIdleFragment step for step.
     */
    public MembersInjectorDispatcher(AppComponent component, SearchFullscreenFragmentInjectorFactory factory) {
        this(component, 24, 0);
    }

    /**
     * Kind 21: RouteFragment. This is the longest injection, and it also assembles a location use
     * case one step at a time.
     */
    public MembersInjectorDispatcher(AppComponent component, RouteFragmentInjectorFactory factory) {
        this(component, 21, 0);
    }

    /**
     * Kind 7: MapFragment. It gets no Android injector and no analytics, only a view-model factory
     * and a MarkerIconCache.
     */
    public MembersInjectorDispatcher(AppComponent component, MapFragmentInjectorFactory factory) {
        this(component, 7, 0);
    }

    /**
     * Kind 18: the target is cast to PlateNumberFragment inside injectMwOwner.
     */
    public MembersInjectorDispatcher(AppComponent component, PlateNumberFragmentInjectorFactory factory) {
        this(component, 18, 0);
    }

    /**
     * Kind 28: StopInfoFragment, the highest kind with an explicit case in inject.
     */
    public MembersInjectorDispatcher(AppComponent component, StopInfoFragmentInjectorFactory factory) {
        this(component, 28, 0);
    }

    /**
     * Kind 16: PlannerResultSummaryFragment. It receives the navigator and, after its factory, a
     * DisruptionInfoProvider.
     */
    public MembersInjectorDispatcher(AppComponent component, PlannerResultSummaryFragmentInjectorFactory factory) {
        this(component, 16, 0);
    }

    /**
     * Kind 10: the target is cast to NearByTypesFragment inside injectRouteOwner.
     */
    public MembersInjectorDispatcher(AppComponent component, NearByTypesFragmentInjectorFactory factory) {
        this(component, 10, 0);
    }

    /**
     * Kind 5: MainFragment. It follows the same steps and order as LoginFragment.
     */
    public MembersInjectorDispatcher(AppComponent component, MainFragmentInjectorFactory factory) {
        this(component, 5, 0);
    }

    /**
     * Kind 25: SearchIdleFragment, with Android injector, analytics, navigator and factory.
     */
    public MembersInjectorDispatcher(AppComponent component, SearchIdleFragmentInjectorFactory factory) {
        this(component, 25, 0);
    }

    /**
     * Catch-all overload. Any second argument whose static type is neither int nor one of the
     * factory types above lands here and gives kind 2. That includes a factory reference held in
     * an Object variable: passing a PlannedTripFragmentInjectorFactory through an Object-typed
     * variable yields kind 2, not 14.
     */
    public MembersInjectorDispatcher(AppComponent component, Object marker) {
        this(component, 2, 0);
    }

    /**
     * Reads kind on every call. Writing the public kind field after construction therefore sends
     * later injections to a different target type.
     */
    @Override
    public final void inject(Object target) {
        // Each case casts target in its first statement. A target of the wrong class throws
        // ClassCastException before any field is touched. A null target passes the cast and fails
        // later with NullPointerException at the first dereference. Example: kind 7 with a
        // MapFragment runs injectMapFragment, while kind 7 with a LoginFragment throws at the
        // cast.
        switch (kind) {
            case 0: injectMapOwnerA(target); break;
            // Kind 1 casts to GenericDialogFragment and, like kind 0, fills only viewModelFactory.
            case 1: injectMapOwnerB(target); break;
            case 2: injectGenericSearchBarActivity(target); break;
            case 3: injectHelpActivity(target); break;
            case 4: injectLoginFragment(target); break;
            case 5: injectMainFragment(target); break;
            case 6: injectMainNavBarFragment(target); break;
            case 7: injectMapFragment(target); break;
            // injectEwOwner casts to MessageAlertFragment.
            case 8: injectEwOwner(target); break;
            case 9: injectNavigationTutorialFragment(target); break;
            // injectRouteOwner casts to NearByTypesFragment.
            case 10: injectRouteOwner(target); break;
            case 11: injectNearbyRouteFragment(target); break;
            case 12: injectNotificationReceiver(target); break;
            case 13: injectPasswordRecoveryFragment(target); break;
            case 14: injectPlannedTripFragment(target); break;
            case 15: injectPlannerResultDetailFragment(target); break;
            case 16: injectPlannerResultSummaryFragment(target); break;
            case 17: injectPlannerToolbarFragment(target); break;
            // injectMwOwner casts to PlateNumberFragment.
            case 18: injectMwOwner(target); break;
            case 19: injectReviewContactSheet(target); break;
            case 20: injectReviewLikeAppSheet(target); break;
            case 21: injectRouteFragment(target); break;
            case 22: injectRalriVioDetailActivity(target); break;
            case 23: injectSalePointsFragment(target); break;
            case 24: injectSearchFullscreenFragment(target); break;
            case 25: injectSearchIdleFragment(target); break;
            case 26: injectSearchRouteFragment(target); break;
            case 27: injectSettingActivity(target); break;
            case 28: injectStopInfoFragment(target); break;
            // The default branch covers kind 29 plus every value outside 0 to 28 that the
            // three-argument constructor can store. Those targets must be StopScheduleFragment
            // instances or the cast fails.
            default: injectStopScheduleFragment(target); break;
        }
    }

    /**
     * LorsaTiaFragment gets only the view model factory: no navigator call, no analytics,
     * no other fields.
     */
    private void injectMapOwnerA(Object instance) {
        // The cast runs before anything else. A target of the wrong class therefore throws
        // ClassCastException with no field set and no provider referenced.
        LorsaTiaFragment t = (LorsaTiaFragment) instance;
        // Capacity 58 matches the 58 put calls that follow. The same list, in the same order, is
        // repeated in 26 of the inject methods. Adding or removing a view model means editing the
        // count and the entries in each of them.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        // Each entry pairs a view-model class with the component's provider field for it. put
        // receives the provider itself, not provider.get(), so no view model is created while the
        // map is filled.
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        // LorsaTiaViewModel is one entry of the shared list. Nothing in this method limits the
        // factory to the target's own view model.
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) turns the filled builder into the InjectorMap that the factory reads. The
        // builder is a local and is not used again.
        InjectorMap injectorMap = builder.build(true);
        // A new map and ViewModelFactory are made on every injection, so two LorsaTiaFragment
        // instances never share a factory object. The providers inside both maps are the same
        // component fields each time.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 1 does the same work as injectMapOwnerA for a GenericDialogFragment: no Android
     * injector, no analytics and no other field.
     */
    private void injectMapOwnerB(Object instance) {
        // Cast first. A null instance passes it and fails only when viewModelFactory is assigned,
        // after all 58 entries have been put.
        GenericDialogFragment t = (GenericDialogFragment) instance;
        // This is the same 58-entry list as every other map-building method here, so the count and
        // the entries must change together.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        // Key and provider are paired by hand in each copy of this list. A mismatch in one copy
        // affects only the targets handled by that method.
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // The built map holds provider references only. A view model comes into being only when
        // something later calls get on one of these providers.
        InjectorMap injectorMap = builder.build(true);
        // This is the only field written for this target. Nothing else from the component reaches
        // a GenericDialogFragment through this dispatcher.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Activity target: it goes through c_2.a rather than the c_2.b used for fragments, and
     * receives viewModelHolder. The same pattern repeats for HelpActivity, RalriVioDetailActivity
     * and SettingActivity.
     */
    private void injectGenericSearchBarActivity(Object instance) {
        // Kind 2 is reached through the Object-typed constructor. A wrong target class throws
        // ClassCastException here, before the Android injector is touched.
        GenericSearchBarActivity t = (GenericSearchBarActivity) instance;
        // Stores component.navigator() in the androidInjector field that DaggerAppCompatActivity
        // returns to fragments asking it for an injector, so those fragments can be injected in
        // turn. It is written first, so it is in place even if a later step of this method throws.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Unchecked cast of the provider result. A binding of another type fails here with
        // ClassCastException, after the Android injector has already been stored.
        t.viewModelHolder = (ViewModelHolder) component.viewModelHolderProvider.get();
        // Same 58 view-model entries as the fragment methods. The activity gets its own map,
        // separate from any map built for its fragments.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        // StopScheduleViewModel opens the list in every copy. Order has no meaning for lookups by
        // class, but keeping the copies aligned makes them easy to compare.
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map that the new factory below reads.
        InjectorMap injectorMap = builder.build(true);
        // A fresh factory is built for each injection of this activity, holding the provider
        // fields listed above.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // Analytics is assigned after the factory here, while most fragment methods set it right
        // after the Android injector. An exception while building the map therefore leaves
        // analytics unwritten on this activity.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
    }

    /**
     * Kind 3 follows the same activity sequence as GenericSearchBarActivity, adding an adapter and
     * three objects built around the configuration repository.
     */
    private void injectHelpActivity(Object instance) {
        // The cast is the first statement, so a wrong target leaves every field below untouched.
        HelpActivity t = (HelpActivity) instance;
        // The Android injector is set first, then viewModelHolder, the same order the other
        // activity methods use.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(t, component.navigator());
        // viewModelHolder comes from the shared viewModelHolderProvider; its get result is cast
        // without a compile-time check.
        t.viewModelHolder = (ViewModelHolder) component.viewModelHolderProvider.get();
        // An identical 58-entry list; keeping it in step with the other methods is a manual task.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
        builder.put(app.bookmark2.CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
        builder.put(app.feed.NewsFeedViewModel.class, component.newsFeedViewModelProvider);
        builder.put(app.cardinfo.CardViewModel.class, component.cardViewModelProvider);
        builder.put(app.cardinfo.CardInfoViewModel.class, component.cardInfoViewModelProvider);
        builder.put(agency.messages.AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
        builder.put(obnevio.ObneVioViewModel.class, component.obneVioViewModelProvider);
        builder.put(stopinfo.StopInfoViewModel.class, component.stopInfoViewModelProvider);
        builder.put(app.traffic.TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
        // HelpViewModel is an entry here, just as it is in every other copy of the list.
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map handed to the factory on the next line.
        InjectorMap injectorMap = builder.build(true);
        // A new factory for each HelpActivity injection; it is not shared with the fragments of
        // this activity.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // Analytics is assigned after the factory, as in the other activity methods.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // HelpAdapter is made with new rather than taken from the component. Each HelpActivity
        // therefore gets its own adapter, with no provider binding involved.
        t.helpAdapter = new HelpAdapter();
        // helpPresenter, helpNavigator and helpTracker are each built around the result of a
        // separate configRepositoryProvider.get() call. Whether all three wrap one
        // ConfigRepository depends on that provider's binding, not on this code.
        t.helpPresenter = new AppCoroutineScope((app.repository.ConfigRepository) component.configRepositoryProvider.get());
        // A FaqScope built with new around its own repository fetch, so it is never shared with
        // another activity.
        t.helpNavigator = new FaqScope((app.repository.ConfigRepository) component.configRepositoryProvider.get());
        // A SettingsScope. This is the method's last write, so it stays unwritten if any earlier
        // provider call or constructor throws.
        t.helpTracker = new SettingsScope((app.repository.ConfigRepository) component.configRepositoryProvider.get());
    }

    /**
     * Kind 4 is the basic Dagger fragment sequence: Android injector, analytics, then the
     * view-model factory.
     */
    private void injectLoginFragment(Object instance) {
        // The cast fails with ClassCastException for any target that is not a LoginFragment,
        // before the Android injector is set.
        LoginFragment t = (LoginFragment) instance;
        // Fragment counterpart of the activity call: it stores component.navigator() as the
        // injector that this DaggerFragment hands to its own child fragments.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics is set before the map is built, so it is in place even if map building fails.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The same 58 entries in the shared order, with LoginViewModel among them.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // The map is built from the entries above; the builder is dropped afterwards.
        InjectorMap injectorMap = builder.build(true);
        // The factory is the last field written for a LoginFragment; this method fills nothing
        // after it.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 5 follows the same steps and order as injectLoginFragment; no navigator is injected.
     */
    private void injectMainFragment(Object instance) {
        // The MainFragment cast comes first, so a wrong target leaves no field set.
        MainFragment t = (MainFragment) instance;
        // Gives this fragment component.navigator() as the injector for its child fragments.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics comes from analyticsTrackerProvider through an unchecked cast, before the map
        // is built.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The map for MainFragment has both MainViewModel and MainSwitchViewModel among its 58
        // keys, like every copy.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) finishes the map for this fragment's factory.
        InjectorMap injectorMap = builder.build(true);
        // A new factory per MainFragment injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 6 repeats injectMainFragment's sequence for MainNavBarFragment.
     */
    private void injectMainNavBarFragment(Object instance) {
        // The cast is the only check that the target fits kind 6.
        MainNavBarFragment t = (MainNavBarFragment) instance;
        // Sets the child-fragment injector first.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics is written before the map, so a failure in map building still leaves it set.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // Another copy of the 58-entry list.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map.
        InjectorMap injectorMap = builder.build(true);
        // The factory is the last field written for MainNavBarFragment.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 7: no Android injector and no analytics. The fragment receives a factory and a marker
     * cache only.
     */
    private void injectMapFragment(Object instance) {
        // A target that is not a MapFragment throws ClassCastException here, before any map work.
        MapFragment t = (MapFragment) instance;
        // The map is built exactly as for the Dagger fragments, even though this target receives
        // no Android injector.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map that this fragment's factory reads.
        InjectorMap injectorMap = builder.build(true);
        // The factory is assigned before the marker cache, so a failure in map building leaves
        // both unset.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // MarkerIconCache is created with new, so each MapFragment injection gets its own
        // instance, set after the factory.
        t.markerFactory = new MarkerIconCache();
    }

    /**
     * Kind 8: a MessageAlertFragment gets the Dagger fragment sequence plus an adapter and the
     * main navigator.
     */
    private void injectEwOwner(Object instance) {
        // The cast to MessageAlertFragment comes first, so the wrong class fails before anything
        // is written.
        MessageAlertFragment t = (MessageAlertFragment) instance;
        // Stores the child-fragment injector taken from component.navigator().
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics comes before the map, as in the other Dagger fragment methods.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // Same 58 entries; ObneVioViewModel, which shares its package with MessageAlertFragment,
        // is one of them.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map.
        InjectorMap injectorMap = builder.build(true);
        // A fresh factory per injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // MessageAlertAdapter is created with new each time, so adapters are never shared between
        // fragments.
        t.messageAlertAdapter = new MessageAlertAdapter();
        // The field named session receives the MainNavigator from mainNavigatorProvider. It is the
        // last write of the method, after the adapter.
        t.session = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
    }

    /**
     * Kind 9: only analytics. There is no Android injector and no view-model map, so none of the
     * 58 providers is referenced.
     */
    private void injectNavigationTutorialFragment(Object instance) {
        // Cast first; a null target passes and then fails with NullPointerException on the
        // assignment below.
        NavigationTutorialFragment t = (NavigationTutorialFragment) instance;
        // Unchecked cast of the provider result. This is the only field the dispatcher fills on
        // this target.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
    }

    /**
     * Kind 10: NearByTypesFragment gets the Dagger fragment sequence, then the main navigator.
     */
    private void injectRouteOwner(Object instance) {
        // The target must be a NearByTypesFragment, whatever the method name suggests.
        NearByTypesFragment t = (NearByTypesFragment) instance;
        // Child-fragment injector from component.navigator().
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics is set before the map.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // Same 58 entries; NearByTypesViewModel is one of them.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) finishes the map.
        InjectorMap injectorMap = builder.build(true);
        // A new factory per injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // The navigator is written after the factory here, while NearbyRouteFragment receives it
        // before. An exception in map building leaves this field unset.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
    }

    /**
     * Kind 11 works like injectRouteOwner, but the navigator is set before the map is built.
     */
    private void injectNearbyRouteFragment(Object instance) {
        // A wrong target class fails here with nothing written.
        NearbyRouteFragment t = (NearbyRouteFragment) instance;
        // Child-fragment injector first.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics second.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The navigator is set before the map, so it survives a failure while the map is being
        // built.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // The shared 58-entry list again; NearbyViewModel and NearByTypesViewModel are separate
        // keys.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map for the factory.
        InjectorMap injectorMap = builder.build(true);
        // The factory is the final write for NearbyRouteFragment.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 12: the receiver only needs a Context. No map is built and no Android injector is set.
     */
    private void injectNotificationReceiver(Object instance) {
        // A target that is not a NotificationReceiver throws ClassCastException here.
        NotificationReceiver t = (NotificationReceiver) instance;
        // The Context comes from contextProvider through an unchecked cast; a null result would
        // simply be stored.
        t.appContext = (Context) component.contextProvider.get();
    }

    /**
     * Kind 13: the plain Dagger fragment sequence with no extra fields.
     */
    private void injectPasswordRecoveryFragment(Object instance) {
        // The cast comes first; on failure nothing is written.
        PasswordRecoveryFragment t = (PasswordRecoveryFragment) instance;
        // Child-fragment injector from the component.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics before the map.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // Same 58 entries, PasswordRecoveryViewModel among them.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map.
        InjectorMap injectorMap = builder.build(true);
        // The factory is the last write of the method.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 14: the Dagger fragment sequence, with the main navigator added after the factory.
     */
    private void injectPlannedTripFragment(Object instance) {
        // The PlannedTripFragment cast is the only type check for kind 14.
        PlannedTripFragment t = (PlannedTripFragment) instance;
        // Child-fragment injector first.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics is written before the map.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // Another copy of the 58-entry list; PlannerViewModel and PlannerViewModel2 are distinct
        // keys from different packages.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map.
        InjectorMap injectorMap = builder.build(true);
        // A fresh factory per injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // The navigator comes last, so it stays unset if map building throws.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
    }

    /**
     * Kind 15: the navigator and a DisruptionInfoProvider come before the map, and the factory is
     * stored in plannerDetailViewModel.
     */
    private void injectPlannerResultDetailFragment(Object instance) {
        // The cast comes first; the wrong class fails with nothing written.
        PlannerResultDetailFragment t = (PlannerResultDetailFragment) instance;
        // Child-fragment injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The navigator is written before the map here, unlike in PlannedTripFragment.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // DisruptionInfoProvider is built with new around a fresh transitRepositoryProvider.get()
        // result, one per injection and before the map.
        t.disruptionsHelper = new DisruptionInfoProvider((app.data2.TransitRepository) component.transitRepositoryProvider.get());
        // Same 58 entries as elsewhere.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map.
        InjectorMap injectorMap = builder.build(true);
        // The factory goes into plannerDetailViewModel; no field named viewModelFactory is written
        // for this target.
        t.plannerDetailViewModel = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 16 resembles the detail fragment, except that the factory goes to viewModelFactory and
     * the DisruptionInfoProvider is created after it.
     */
    private void injectPlannerResultSummaryFragment(Object instance) {
        // A wrong target fails at this cast with no field set.
        PlannerResultSummaryFragment t = (PlannerResultSummaryFragment) instance;
        // Child-fragment injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The navigator is set before the map.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // Another copy of the 58-entry list.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map.
        InjectorMap injectorMap = builder.build(true);
        // A new factory per injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // Created last, from a fresh transitRepositoryProvider.get(), so a failure in map building
        // leaves it unset.
        t.disruptionsHelper = new DisruptionInfoProvider((app.data2.TransitRepository) component.transitRepositoryProvider.get());
    }

    /**
     * Kind 17: Android injector, analytics and navigator, then the factory, with nothing after it.
     */
    private void injectPlannerToolbarFragment(Object instance) {
        // The PlannerToolbarFragment cast guards every write below.
        PlannerToolbarFragment t = (PlannerToolbarFragment) instance;
        // Child-fragment injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The navigator is written before the map.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // Same 58 entries.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map.
        InjectorMap injectorMap = builder.build(true);
        // The factory is the last write.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 18: PlateNumberFragment receives only the factory, as do kinds 0, 1 and 28.
     */
    private void injectMwOwner(Object instance) {
        // The cast to PlateNumberFragment; no Android injector is set for this target.
        PlateNumberFragment t = (PlateNumberFragment) instance;
        // The full 58-entry list, even though the fragment receives nothing else.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        // PlateNumberViewModel is the last entry in every copy of the list.
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map.
        InjectorMap injectorMap = builder.build(true);
        // The single field written for this target.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 19: a single field, with no map and no injector.
     */
    private void injectReviewContactSheet(Object instance) {
        // A wrong target class fails here.
        ReviewContactSheet t = (ReviewContactSheet) instance;
        // emailUtils receives the ContactUsHelper from contactUsHelperProvider through an
        // unchecked cast.
        t.emailUtils = (app.navigation5.ContactUsHelper) component.contactUsHelperProvider.get();
    }

    /**
     * Kind 20: a single field, with no map and no injector.
     */
    private void injectReviewLikeAppSheet(Object instance) {
        // The cast to ReviewLikeAppSheet is the only check.
        ReviewLikeAppSheet t = (ReviewLikeAppSheet) instance;
        // reviewManager receives the ReviewPromptManager from its provider.
        t.reviewManager = (app.review.prompt.ReviewPromptManager) component.reviewPromptManagerProvider.get();
    }

    /**
     * Kind 21: the Dagger fragment sequence with m-prefixed fields, followed by a location use
     * case assembled from the AppModule and a provider factory.
     */
    private void injectRouteFragment(Object instance) {
        // The cast comes first; a wrong target leaves every field, including the location chain,
        // untouched.
        RouteFragment t = (RouteFragment) instance;
        // Child-fragment injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The navigator is written before the map.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // The shared 58-entry list.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map.
        InjectorMap injectorMap = builder.build(true);
        // The factory is stored in mViewModelFactory rather than in viewModelFactory.
        t.mViewModelFactory = new  ViewModelFactory(injectorMap);

        // mFragmentScrollPos receives a raw HashMap from hashMapProvider. The raw cast checks
        // neither key nor value types.
        t.mFragmentScrollPos = (HashMap) component.hashMapProvider.get();
        // mFragmentFactory receives the ScrollEventHolder from scrollEventHolderProvider, the same
        // provider StopScheduleFragment uses.
        t.mFragmentFactory = (app.review.prompt.ScrollEventHolder) component.scrollEventHolderProvider.get();
        // mStopsProvider gets a new DisruptionInfoProvider around the transit repository, one per
        // injection.
        t.mStopsProvider = new DisruptionInfoProvider((app.data2.TransitRepository) component.transitRepositoryProvider.get());
        // Start of the location chain. Each step needs the previous one, so the order context,
        // tracker, source, provider, repository, use case cannot change.
        Context context = (Context) component.contextProvider.get();
        // The AppModule held by the component is called directly for two provide methods instead
        // of through providers. Their results are produced anew on every injection.
        AppModule appModule = component.module;
        // provideTracker receives the Context fetched just above.
        Tracker tracker = appModule.provideTracker(context);
        // dagger.internal.Preconditions.checkNotNull throws NullPointerException on a null
        // tracker, stopping the chain before LocationSource is built. Fields assigned earlier in
        // this method stay set, and mLocationProvider stays unwritten.
        Preconditions.checkNotNull(tracker);
        // LocationSource wraps the tracker and is created with new each time.
        LocationSource locationSource = new LocationSource(tracker);
        // locationProviderFactory turns the source into a LocationProvider, which is null-checked
        // next.
        LocationProvider locationProvider = component.locationProviderFactory.create(locationSource);
        // A null provider throws here, before any repository is built.
        Preconditions.checkNotNull(locationProvider);
        // provideLocationRepository receives a new LocationDataSource built around the provider.
        LocationRepository locationRepository = appModule.provideLocationRepository(new LocationDataSource(locationProvider));
        // Third null check; a null repository throws here, and mLocationProvider is never written.
        Preconditions.checkNotNull(locationRepository);
        // Final write: the LocationUseCase wraps the repository. Every assignment in this method
        // has happened only once this line runs.
        t.mLocationProvider = new LocationUseCase(locationRepository);
    }

    /**
     * RalriVioDetailActivity: the activity setup through c_2.a and viewModelHolder, then
     * analytics and three objects created here.
     */
    private void injectRalriVioDetailActivity(Object instance) {
        // Kind 22: the cast comes first, so a wrong target fails before the Android injector is
        // set.
        RalriVioDetailActivity t = (RalriVioDetailActivity) instance;
        // Stores component.navigator() as the injector this activity hands to its fragments.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(t, component.navigator());
        // viewModelHolder comes from its provider, as in the other activity methods.
        t.viewModelHolder = (ViewModelHolder) component.viewModelHolderProvider.get();
        // Same 58 entries; RalriVioDetailViewModel is among them.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        // Entries follow the shared order.
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map.
        InjectorMap injectorMap = builder.build(true);
        // A fresh factory per injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // analytics here and analyticsTracker at the end come from two separate get calls on the
        // same provider. They are one object only if that provider returns one.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // ChronoScope is created with new. It is not shared with the ChronoScope that
        // SalePointsFragment receives.
        t.chronoScope = new ChronoScope();
        // A PlannerIntentLauncher per injection.
        t.plannerIntentLauncher = new PlannerIntentLauncher();
        // OpenHoursAdapter is made with new, so each activity instance has its own.
        t.openHoursAdapter = new OpenHoursAdapter();
        // The last write; an exception at any earlier step leaves it unwritten.
        t.analyticsTracker = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
    }

    /**
     * Kind 23: the Dagger fragment sequence with analytics written to two fields and the
     * navigator, then the factory and three new objects.
     */
    private void injectSalePointsFragment(Object instance) {
        // The cast guards every write below.
        SalePointsFragment t = (SalePointsFragment) instance;
        // Child-fragment injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // analytics gets one get result from analyticsTrackerProvider.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // analyticsTracker gets a second, separate get result from the same provider.
        t.analyticsTracker = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The navigator is written before the map.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // Same 58 entries; RalriVioViewModel is among them.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map.
        InjectorMap injectorMap = builder.build(true);
        // A new factory per injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // Each injection creates its own scope, launcher and adapter, as RalriVioDetailActivity
        // does for its scope and launcher.
        t.chronoScope = new ChronoScope();
        t.plannerIntentLauncher = new PlannerIntentLauncher();
        // RalriVioAdapter is the last field written, so an exception anywhere earlier leaves it
        // unwritten by this method.
        t.ralriVioAdapter = new RalriVioAdapter();
    }

    /**
     * Kind 24: the same four fields in the same order as SearchIdleFragment.
     */
    private void injectSearchFullscreenFragment(Object instance) {
        // A wrong target fails here.
        SearchFullscreenFragment t = (SearchFullscreenFragment) instance;
        // Child-fragment injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The navigator is written before the map.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // The shared list, with both SearchViewModel and SearchViewModel2 as keys.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map.
        InjectorMap injectorMap = builder.build(true);
        // The factory is the final write.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 25: identical to injectSearchFullscreenFragment apart from the target class.
     */
    private void injectSearchIdleFragment(Object instance) {
        // The cast to SearchIdleFragment comes first.
        SearchIdleFragment t = (SearchIdleFragment) instance;
        // Child-fragment injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The navigator is written before the map.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // Same 58 entries.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map.
        InjectorMap injectorMap = builder.build(true);
        // The factory is the last write.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Kind 26: the Dagger fragment sequence without a navigator field. The factory is followed by
     * a HashMap, a MainNavigator and a DisruptionInfoProvider.
     */
    private void injectSearchRouteFragment(Object instance) {
        // A wrong target class fails here with nothing written.
        SearchRouteFragment t = (SearchRouteFragment) instance;
        // Child-fragment injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics before the map.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // Another copy of the 58-entry list, with RouteSearchViewModel among the keys.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map.
        InjectorMap injectorMap = builder.build(true);
        // A new factory per injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // fragmentScrollPos gets the raw HashMap from hashMapProvider, the same provider
        // RouteFragment uses for mFragmentScrollPos. Whether the two share one map depends on that
        // provider's binding.
        t.fragmentScrollPos = (HashMap) component.hashMapProvider.get();
        // The field named preferences receives the MainNavigator from mainNavigatorProvider
        // through an unchecked cast.
        t.preferences = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // disruptionsHelper is built with new around a fresh transit repository fetch; it is the
        // last write.
        t.disruptionsHelper = new DisruptionInfoProvider((app.data2.TransitRepository) component.transitRepositoryProvider.get());
    }

    /**
     * Kind 27: the activity sequence, then two fields filled from analyticsTrackerProvider.
     */
    private void injectSettingActivity(Object instance) {
        // The cast comes first; a wrong target fails before the injector is set.
        SettingActivity t = (SettingActivity) instance;
        // Stores the injector this activity hands to its fragments.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(t, component.navigator());
        // viewModelHolder from its provider.
        t.viewModelHolder = (ViewModelHolder) component.viewModelHolderProvider.get();
        // Same 58 entries; SettingViewModel is one of them.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map.
        InjectorMap injectorMap = builder.build(true);
        // A fresh factory per injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // analytics is filled after the factory.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // darkModeRepository is assigned from a second analyticsTrackerProvider.get() call, cast
        // to AnalyticsTracker.
        t.darkModeRepository = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
    }

    /**
     * Kind 28: only the factory, with no Android injector, analytics or navigator.
     */
    private void injectStopInfoFragment(Object instance) {
        // The cast to StopInfoFragment is the only check.
        StopInfoFragment t = (StopInfoFragment) instance;
        // The full 58-entry list; StopInfoViewModel is among the keys.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) produces the map.
        InjectorMap injectorMap = builder.build(true);
        // The single field written for this target.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

    }

    /**
     * Reached through the default branch, for kind 29 and any kind value not matched in inject. A
     * stray kind therefore makes the cast below fail for targets that are not
     * StopScheduleFragment.
     */
    private void injectStopScheduleFragment(Object instance) {
        // The cast comes first; on failure nothing is written.
        StopScheduleFragment t = (StopScheduleFragment) instance;
        // Child-fragment injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(t, component.navigator());
        // Analytics.
        t.analytics = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
        // The navigator is written before the map.
        t.navigator = (app.navigation5.MainNavigator) component.mainNavigatorProvider.get();
        // Same 58 entries; StopScheduleViewModel heads the list.
        InjectorMapBuilder builder=InjectorMapBuilderFactory.create(58);
        builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
        builder.put(bixiauth.BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
        builder.put(app.dralarix.detail.BixiStationViewModel.class, component.bixiStationViewModelProvider);
        builder.put(booking2.BookingViewModel2.class, component.booking2ViewModelProvider);
        builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
        builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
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
        builder.put(placeholder.PlannerViewModel2.class, component.plannerViewModel2Provider);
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
        builder.put(communautostation.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
        builder.put(meltario.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
        builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
        builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
        builder.put(communautobooking.MeltarioBookingStationViewModel.class, component.meltarioBookingStationViewModelProvider);
        builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
        builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
        builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
        builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
        builder.put(pritalia.MeltarioStationViewModel2.class, component.meltarioStationViewModel2Provider);
        builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
        builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
        // build(true) yields the map.
        InjectorMap injectorMap = builder.build(true);
        // A new factory per injection.
        t.viewModelFactory = new  ViewModelFactory(injectorMap);

        // viewModelHolder, otherwise given only to the four activities, is also given to this
        // fragment, after its factory.
        t.viewModelHolder = (ViewModelHolder) component.viewModelHolderProvider.get();
        // favoritesManager comes from favoritesManagerProvider through an unchecked cast.
        t.favoritesManager = (favorites.FavoritesManager) component.favoritesManagerProvider.get();
        // tutorialManager comes from tutorialManagerProvider.
        t.tutorialManager = (app.tutorial2.TutorialManager) component.tutorialManagerProvider.get();
        // disruptionsHelper is built with new around a fresh transit repository fetch, one per
        // injection.
        t.disruptionsHelper = new DisruptionInfoProvider((app.data2.TransitRepository) component.transitRepositoryProvider.get());
        // scrollEventHolder is the last write; the same scrollEventHolderProvider feeds
        // RouteFragment's mFragmentFactory.
        t.scrollEventHolder = (app.review.prompt.ScrollEventHolder) component.scrollEventHolderProvider.get();
    }
}
