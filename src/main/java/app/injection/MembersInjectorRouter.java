/*
 * Fills the injectable fields of thirty target classes from one shared AppComponent, with each
 * router instance bound to one target class. A constructor fixes the integer injectorId, in most
 * cases through the declared type of a factory argument that is never read. inject then switches
 * on that id and runs the matching private routine, which casts the instance and writes fields
 * from the component's providers or from objects it builds on the spot. Most routines also build a
 * ViewModelFactory over the same 58 view-model classes mapped to their providers. Nothing is
 * cached between calls, so every inject call builds fresh factories, adapters and helpers.
 */
package app.injection;

import android.content.Context;

import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver;
import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiverInjector;

import dagger.android.AndroidInjector;
import com.google.common.eventbus.EventBus;
import analytics2.AnalyticsTracker;
import mapping.InjectorMapBuilder;
import mapping.InjectorMapBuilderFactory;
import app.flags.SettingsStore;
import app.dashboard.SessionManager;
import app.dashboard.MeltarioStationProvider;
import app.repository.MeltarioAuthenticationRepository;
import app.repository.MeltarioStationRepository;
import app.repository.ConfigRepository;
import app.chrono.MeltarioAuthenticator;
import app.chrono.MeltarioPhoneCaller;
import app.chrono.CallPhoneUseCase;
import app.eldeto.StationVehicleAdapter;
import app.chrono.support.DisruptionInfoProvider;
import app.data2.TransitRepository;
import app.logging.RemoteLogger;
import app.worker.GtfsUpdateScheduler;
import sync.SyncScheduler;
import dagger.internal.Preconditions;
import base.BaseFragment;
import error.dialog.ErrorDialogFragment;
import error.dialog.ErrorViewModel;
import adapter.FavoritesFragment;
import app.feed.FeedAdapter;
import app.feed.NewsFeedViewModel;
import obnevio.CardAlertFragment;
import obnevio.CardAdapter;
import obnevio.ObneVioViewModel;
import chrono.meltario.flex.FlexCarsAdapter;
import chrono.meltario.flex.MeltarioFlexViewModel;
import app.schedule.FooterAdapter;
import app.ui.vehicle.CarAccessoryAdapter;
import app.ui.vehicle.VehicleAccessoriesViewModel;
import app.fennotro.VehicleCharacteristicsAdapter;
import app.fennotro.MeltarioStationViewModel;
import ui.bottomsheet.BottomSheetActionDialogFragment;
import ui.bottomsheet.BottomSheetDialogViewModel;
import app.navigation5.MainNavigator;
import app.navigation5.ContactUsHelper;
import app.review.prompt.ScrollEventHolder;
import app.cardinfo.CardInfoFragment;
import app.cardinfo.CardViewModel;
import app.cardinfo.CardInfoViewModel;
import app.main.MainSwitchViewModel;
import app.main.MainViewModel;
import app.dralarix.auth.BixiAuthViewModel;
import app.dralarix.detail.BixiStationViewModel;
import app.booking.BookingViewModel;
import app.bookmark.FavoriteAddressViewModel;
import app.bookmark.list.BookmarkListViewModel;
import app.transporttypes.TransportTypesViewModel;
import app.login.LoginViewModel;
import account.delete.DeleteAccountViewModel;
import routesearch.RouteSearchViewModel;
import app.positions.PositionsViewModel;
import account.update.form.UpdateAccountViewModel;
import ui.account.CreateAccountViewModel;
import app.passwordrecovery.PasswordRecoveryViewModel;
import app.utility.DatabaseViewModel;
import app.settings2.SettingViewModel;
import app.transit.TripInfoViewModel;
import app.alert.AlertViewModel;
import app.nearby.NearbyViewModel;
import app.tutorial2.TutorialViewModel;
import app.viewmodel.FilterViewModel;
import app.dialog.GenericDialogViewModel;
import app.search.suggestions.SearchViewModel;
import app.search.suggestions.SearchViewModel2;
import planner.PlannerViewModel;
import app.bookmark2.CreateBookmarkViewModel;
import agency.messages.AgencyMessageViewModel;
import stopinfo.StopInfoViewModel;
import app.traffic.TrafficInfoViewModel;
import app.help.HelpViewModel;
import nearby.NearByTypesViewModel;
import ralrivio.RalriVioViewModel;
import ui.ralrivio.RalriVioDetailViewModel;
import contactus.ContactUsViewModel;
import evdafen.EvdaFenViewModel;
import evsatix.TordeZaDetailViewModel;
import evsatix.FlexViewModel;
import app.meltario.station.MeltarioStationMainViewModel;
import app.meltario.station.MeltarioStationBookingViewModel;
import app.meltario.station.StationBookingViewModel;
import app.meltario.booking.MeltarioStationBookingViewModel2;
import app.meltario.booking.MeltarioBookingViewModel;
import lorsatia.LorsaTiaViewModel;
import ui.plate.PlateNumberViewModel;
import stopschedule.StopScheduleViewModel;
import quebec.artm.chrono.firebase.ChronoMessagingService;
import quebec.artm.chrono.ui.EmptyNavBarFragment;
import quebec.artm.chrono.ui.account.create.CreateAccountFragment;
import quebec.artm.chrono.ui.account.delete.DeleteAccountFragment;
import quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment;
import quebec.artm.chrono.ui.alert.CreateAlertDialog;
import quebec.artm.chrono.ui.bookmark.create.BookmarkActivity;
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
import quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment;
import quebec.artm.chrono.ui.dralarix.booking.BookingFragment;
import quebec.artm.chrono.widget.ChronoWidgetProvider;

/**
 * Most provider results are cast where they are used, because the providers are read without type
 * arguments. A provider that yields the wrong type therefore fails only when that routine runs,
 * with a ClassCastException at the cast, and not at compile time.
 */
@SuppressWarnings({
    "unchecked", "rawtypes"
})
public final class MembersInjectorRouter implements AndroidInjector {
  // Selects the routine that inject runs. Constructors store it unchecked: ids 0 to 28 each have
  // their own case, and every other value, including 29 and any negative number, reaches the
  // default routine. The field is public and not final, so writing it after construction retargets
  // the same router. Setting it to 18, for instance, makes the next inject call cast its argument
  // to ConnectivityReceiver and hand it an EventBus.
  public int injectorId;

  // Source of every provider the routines read, of the value passed as the android injector
  // through navigator(), and of the appModule used to reach the Application. The router keeps no
  // copies of what it reads, so two routers built over the same component draw every value from
  // the same provider fields.
  public final AppComponent component;

  // The two-argument form delegates with id 0, so the router injects BixiAuthFragment. Among the
  // convenience constructors, it is the only one that picks id 0. The three-argument form can also
  // reach id 0 when it is given 0 explicitly.
  public MembersInjectorRouter(AppComponent component) {
    this(component, 0, 0);
  }

  // The int argument is not read; this constructor always selects injector 1.
  public MembersInjectorRouter(AppComponent component, int marker) {
    this(component, 1, 0);
  }

  // Every other constructor ends here. The id is stored as given, with no range check, and the
  // marker int is discarded. So (component, 5, 7) and (component, 5, 0) build the same router, and
  // both are routed to CarAccessoriesActivity. Passing 40 or -3 is accepted, and inject later
  // sends either value to FlexCarsNearbyFragment through the default case.
  public MembersInjectorRouter(AppComponent component, int injectorId, int marker) {
    this.injectorId = injectorId;
    this.component = component;
  }

  // Like every constructor that takes a factory, this one never reads the factory. Only its
  // declared type chooses the overload, and with it the id, here 21 for CreateAlertDialog. A bare
  // null argument matches all the reference-typed overloads at once, none more specific than the
  // rest, and does not compile. A null cast to this factory type still picks id 21.
  public MembersInjectorRouter(AppComponent component, CreateAlertDialogInjectorFactory factory) {
    this(component, 21, 0);
  }

  // Id 19 routes to ContactUsActivity. That routine builds the activity's view-model factory and
  // also stores a ContactUsHelper, in a field named viewModelFactory4.
  public MembersInjectorRouter(AppComponent component, ContactUsActivityInjectorFactory factory) {
    this(component, 19, 0);
  }

  // Id 28 routes to TordeZaFragment. Its routine is the only one here that builds a
  // MeltarioAuthenticator and a MeltarioPhoneCaller before the view-model map rather than after
  // it.
  public MembersInjectorRouter(AppComponent component, TordeZaFragmentInjectorFactory factory) {
    this(component, 28, 0);
  }

  // Id 6 routes to CardAlertFragment. Besides the shared factory, it receives a new CardAdapter,
  // and it receives a MainNavigator in its session field.
  public MembersInjectorRouter(AppComponent component, CardAlertFragmentInjectorFactory factory) {
    this(component, 6, 0);
  }

  // Id 24 routes to EmptyNavBarFragment, one of the shortest routines: only the android injector
  // and analytics are written.
  public MembersInjectorRouter(AppComponent component, EmptyNavBarFragmentInjectorFactory factory) {
    this(component, 24, 0);
  }

  // Id 18 routes to ConnectivityReceiver. Its routine builds no view-model map; it passes only the
  // event bus, through ConnectivityReceiverInjector.
  public MembersInjectorRouter(AppComponent component, ConnectivityReceiverInjectorFactory factory) {
    this(component, 18, 0);
  }

  // Id 13 routes to MeltarioStationBookingUpdateFragment. That fragment receives the same field
  // set as the booking detail fragment at id 11 and the vehicle detail fragment at id 16.
  public MembersInjectorRouter(AppComponent component, StationBookingUpdateFragmentInjectorFactory factory) {
    this(component, 13, 0);
  }

  // Id 11 routes to MeltarioStationBookingDetailFragment. It receives the android injector,
  // analytics, navigator, factory, a new authenticator and a new phone caller, in that order.
  public MembersInjectorRouter(AppComponent component, StationBookingDetailFragmentInjectorFactory factory) {
    this(component, 11, 0);
  }

  // Id 8 routes to ChronoMessagingService. Its routine is the only one that calls
  // Preconditions.checkNotNull, and so it can stop partway after some fields are already written.
  public MembersInjectorRouter(AppComponent component, ChronoMessagingServiceInjectorFactory factory) {
    this(component, 8, 0);
  }

  // Id 10 routes to the available-vehicles fragment. It receives the same set as ids 11, 13 and
  // 16, plus a StationVehicleAdapter.
  public MembersInjectorRouter(AppComponent component, AvailableVehiclesFragmentInjectorFactory factory) {
    this(component, 10, 0);
  }

  // Id 15 routes to MeltarioStationMainFragment. It receives the android injector, analytics,
  // factory and navigator, with no authenticator, phone caller or adapter.
  public MembersInjectorRouter(AppComponent component, StationMainFragmentInjectorFactory factory) {
    this(component, 15, 0);
  }

  // Id 3 routes to BookmarkListFragment. Its extra fields, injectedService and injectedRepository,
  // receive a MainNavigator and a ScrollEventHolder.
  public MembersInjectorRouter(AppComponent component, BookmarkListFragmentInjectorFactory factory) {
    this(component, 3, 0);
  }

  // Id 9 routes to ChronoWidgetProvider. That routine writes a single field, an analytics tracker.
  public MembersInjectorRouter(AppComponent component, ChronoWidgetProviderInjectorFactory factory) {
    this(component, 9, 0);
  }

  // Id 4 routes to BottomSheetActionDialogFragment. Its routine builds the view model directly,
  // with no factory or map.
  public MembersInjectorRouter(AppComponent component, BottomSheetActionDialogFragmentInjectorFactory factory) {
    this(component, 4, 0);
  }

  // Id 17 routes to MeltarioVehicleCharacteristicsActivity. It is the only target served by
  // createVehicleViewModelFactory.
  public MembersInjectorRouter(AppComponent component, VehicleCharacteristicsActivityInjectorFactory factory) {
    this(component, 17, 0);
  }

  // Id 14 routes to MeltarioStationBookingsFragment. It receives the booking detail set plus a
  // second analytics field, written last.
  public MembersInjectorRouter(AppComponent component, StationBookingsFragmentInjectorFactory factory) {
    this(component, 14, 0);
  }

  // Id 7 routes to CardInfoFragment. It receives only a view-model factory, and no android
  // injector.
  public MembersInjectorRouter(AppComponent component, CardInfoFragmentInjectorFactory factory) {
    this(component, 7, 0);
  }

  // Id 27 routes to FeedActivity. It receives the activity members injector, a delegate, a
  // factory, analytics and a new FeedAdapter.
  public MembersInjectorRouter(AppComponent component, FeedActivityInjectorFactory factory) {
    this(component, 27, 0);
  }

  // Id 20 routes to CreateAccountFragment. It receives the same three writes as the two
  // delete-account fragments.
  public MembersInjectorRouter(AppComponent component, CreateAccountFragmentInjectorFactory factory) {
    this(component, 20, 0);
  }

  // Id 29 has no case of its own in inject, so this router reaches FlexCarsNearbyFragment only
  // through the default branch. Adding a case 29 for some other type would send this constructor's
  // routers to that type instead.
  public MembersInjectorRouter(AppComponent component, FlexCarsNearbyFragmentInjectorFactory factory) {
    this(component, 29, 0);
  }

  // Id 23 routes to DeleteReasonAccountFragment. It is injected exactly like the delete-account
  // fragment at id 22.
  public MembersInjectorRouter(AppComponent component, DeleteReasonAccountFragmentInjectorFactory factory) {
    this(component, 23, 0);
  }

  // Id 16 routes to MeltarioStationVehicleDetailFragment. It shares the booking detail fragment's
  // field set and order.
  public MembersInjectorRouter(AppComponent component, StationVehicleDetailFragmentInjectorFactory factory) {
    this(component, 16, 0);
  }

  // Id 25 routes to ErrorDialogFragment. It receives a new ErrorViewModel and nothing else.
  public MembersInjectorRouter(AppComponent component, ErrorDialogFragmentInjectorFactory factory) {
    this(component, 25, 0);
  }

  // Id 12 routes to MeltarioStationBookingFragment. It receives two analytics fields, but no
  // authenticator or phone caller.
  public MembersInjectorRouter(AppComponent component, StationBookingFragmentInjectorFactory factory) {
    this(component, 12, 0);
  }

  // Id 26 routes to FavoritesFragment. Its routine writes nine fields, more than any other routine
  // here.
  public MembersInjectorRouter(AppComponent component, FavoritesFragmentInjectorFactory factory) {
    this(component, 26, 0);
  }

  // Id 5 routes to CarAccessoriesActivity. It receives two separate factories from
  // createStationViewModelFactory.
  public MembersInjectorRouter(AppComponent component, CarAccessoriesActivityInjectorFactory factory) {
    this(component, 5, 0);
  }

  // Id 22 routes to DeleteAccountFragment. It receives the android injector, analytics and a
  // factory, nothing more.
  public MembersInjectorRouter(AppComponent component, DeleteAccountFragmentInjectorFactory factory) {
    this(component, 22, 0);
  }

  // Overload resolution uses the declared type, so any factory held in a variable typed Object
  // lands here with id 2 and injects BookmarkActivity, whatever its runtime class. A boxed Integer
  // lands here too. Integer matches Object without unboxing, which Java tries before the
  // (AppComponent, int) form. So new MembersInjectorRouter(c, Integer.valueOf(1)) yields id 2, not
  // 1.
  public MembersInjectorRouter(AppComponent component, Object factory) {
    this(component, 2, 0);
  }

  // Each injector id handles one target type; any id above 28 falls through to FlexCarsNearbyFragment.
  @Override
  public final void inject(Object instance) {
    // The cases run in ascending id order from 0 to 28, and 29 is left to the default. For
    // example, a router built from ChronoWidgetProviderInjectorFactory holds 9 and runs
    // injectChronoWidgetProvider. The id is read again on every call, so no choice is remembered
    // between calls.
    switch (injectorId) {
      case 0:
        injectBixiAuthFragment(instance);
        break;
      case 1:
        injectBookingFragment(instance);
        break;
      case 2:
        injectBookmarkActivity(instance);
        break;
      case 3:
        injectBookmarkListFragment(instance);
        break;
      case 4:
        injectBottomSheetActionDialogFragment(instance);
        break;
      case 5:
        injectCarAccessoriesActivity(instance);
        break;
      case 6:
        injectCardAlertFragment(instance);
        break;
      case 7:
        injectCardInfoFragment(instance);
        break;
      case 8:
        injectChronoMessagingService(instance);
        break;
      case 9:
        injectChronoWidgetProvider(instance);
        break;
      case 10:
        injectAvailableVehiclesFragment(instance);
        break;
      case 11:
        injectStationBookingDetailFragment(instance);
        break;
      case 12:
        injectStationBookingFragment(instance);
        break;
      case 13:
        injectStationBookingUpdateFragment(instance);
        break;
      case 14:
        injectStationBookingsFragment(instance);
        break;
      case 15:
        injectStationMainFragment(instance);
        break;
      case 16:
        injectStationVehicleDetailFragment(instance);
        break;
      case 17:
        injectMeltarioVehicleCharacteristicsActivity(instance);
        break;
      case 18:
        injectConnectivityReceiver(instance);
        break;
      case 19:
        injectContactUsActivity(instance);
        break;
      case 20:
        injectCreateAccountFragment(instance);
        break;
      case 21:
        injectCreateAlertDialog(instance);
        break;
      case 22:
        injectDeleteAccountFragment(instance);
        break;
      case 23:
        injectDeleteReasonAccountFragment(instance);
        break;
      case 24:
        injectEmptyNavBarFragment(instance);
        break;
      case 25:
        injectErrorDialogFragment(instance);
        break;
      case 26:
        injectFavoritesFragment(instance);
        break;
      case 27:
        injectFeedActivity(instance);
        break;
      case 28:
        injectTordeZaFragment(instance);
        break;
      // Besides id 29 from the FlexCarsNearbyFragment factory constructor, this branch catches any
      // id that no case lists, whether it came from the three-int constructor or from a later
      // write to injectorId. A stray id therefore shows up as a ClassCastException against
      // FlexCarsNearbyFragment rather than as a call that does nothing.
      default:
        injectFlexCarsNearbyFragment(instance);
        break;
    }
  }

  // Writes four things in order: the android injector, analytics, a fresh ViewModelFactory over
  // the 58-entry map, and the navigator. Each call builds its own map and factory. So two
  // BixiAuthFragment instances never share a factory object, even though the providers inside it
  // are the same component fields.
  private Object injectBixiAuthFragment(Object instance) {
    BixiAuthFragment injectee = (BixiAuthFragment) instance;
    // Goes through the library's DaggerFragment members injector, which stores the value from
    // component.navigator() on the fragment. Every routine that uses a members injector calls it
    // first, directly after the cast.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    // The cast is needed because the provider is read raw. A provider holding anything other than
    // an AnalyticsTracker fails here, after the android injector has already been set.
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    // The 58 matches the number of put calls below. A view model added to or removed from the list
    // should change this number too. The same list is repeated in every routine that builds a
    // factory, so a class added to only one copy is mapped only for that target.
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    // The providers themselves go into the map, not the results of get(). No view-model provider's
    // get() is called while the map is built.
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    // BookingViewModel here is the app.booking class named by the import. The app.dralarix.booking
    // class of the same simple name, two entries down, must stay fully qualified. Otherwise it
    // would resolve to this class and the key would appear twice.
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    // SearchViewModel2 and SearchViewModel, further down, are two distinct classes from the same
    // imported package, so the map keeps both keys.
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    // This class has the same simple name as the PlannerViewModel entry above, which resolves to
    // the planner package import. This key is the app.nav.placeholder class, and it reads a
    // separate provider.
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    // This MeltarioStationBookingViewModel is the app.meltario.station class named by the import.
    // The app.meltario.booking class of the same name comes a few entries later, with
    // stationBookingViewModelProvider.
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    // Fully qualified because the simple name MeltarioStationViewModel is imported from
    // app.fennotro and is registered further down with a different provider. This entry is the
    // station-info class.
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    // Fully qualified to reach the app.meltario.booking class, because the simple name is taken by
    // the app.meltario.station import used above.
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    // Written in full, although StationBookingViewModel is imported from this same package, so it
    // names the imported class. The qualification does not change the key.
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    // build(true) turns the 58 entries into the map that this new ViewModelFactory wraps. The
    // factory is created on each call and stored only on this fragment.
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // Here the navigator comes after the factory, while several station fragments set it before.
    // No step in this routine reads a field written earlier, so the order of the writes does not
    // change the end state unless a step throws.
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    return instance;
  }

  // Same four writes, in the same order, as the BixiAuthFragment routine: android injector,
  // analytics, a fresh factory over the identical 58 entries, then the navigator. The two routines
  // differ only in the class named by the cast. For example, a BixiAuthFragment handed to this
  // router fails at that cast with a ClassCastException.
  private Object injectBookingFragment(Object instance) {
    BookingFragment injectee = (BookingFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    // The factory is again a new object, separate from the one any other fragment received,
    // although the providers it maps are the same component fields.
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    return instance;
  }

  // Uses the activity form of the members injector. Unlike the fragment routines, it writes
  // activityDelegate and sets analytics last, after the factory. No navigator is written for this
  // activity.
  private Object injectBookmarkActivity(Object instance) {
    BookmarkActivity injectee = (BookmarkActivity) instance;
    // This is the AppCompat activity members injector, not the fragment one. Each form accepts
    // only its own target type, so a target that changes base type needs the matching call here.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    // The delegate is assigned without a cast, unlike the analytics and navigator values, so this
    // provider's get() already yields a type assignable to the field.
    injectee.activityDelegate = component.activityDelegateProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // Analytics is written after the factory here. Nothing in this routine reads it, so moving the
    // line would not change the end state.
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    return instance;
  }

  // Fields are set in the usual fragment order: android injector, analytics, factory. Two more
  // follow whose names do not say what they hold, so read the casts. injectedService gets the
  // MainNavigator, and injectedRepository gets the ScrollEventHolder.
  private Object injectBookmarkListFragment(Object instance) {
    BookmarkListFragment injectee = (BookmarkListFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    injectee.injectedService = (MainNavigator) component.mainNavigatorProvider.get();
    // The ScrollEventHolder also reaches FavoritesFragment, through this same provider. Whether
    // both fragments hold one object depends on that provider.
    injectee.injectedRepository = (ScrollEventHolder) component.scrollEventHolderProvider.get();
    return instance;
  }

  // Skips the android injector, analytics and the shared map, and gives the fragment a single new
  // BottomSheetDialogViewModel. The map in other routines lists BottomSheetDialogViewModel with
  // bottomSheetDialogViewModelProvider, but this routine never reads that provider. So the view
  // model here is a separate object from any produced elsewhere.
  private Object injectBottomSheetActionDialogFragment(Object instance) {
    BottomSheetActionDialogFragment injectee = (BottomSheetActionDialogFragment) instance;
    // The Application comes from ApplicationHolder.provideApplication applied to the component's
    // appModule, the same route the error dialog and messaging service routines use. The view
    // model is rebuilt on every inject call.
    injectee.viewModel = new BottomSheetDialogViewModel(ApplicationHolder.provideApplication(component.appModule));
    return instance;
  }

  // Fills two factory fields from two createStationViewModelFactory calls and two analytics fields
  // from two get() calls. viewModelFactory and viewModelFactory2 are therefore distinct objects
  // with identical entries. The CarAccessoryAdapter is created with no arguments, one per
  // injection.
  private Object injectCarAccessoriesActivity(Object instance) {
    CarAccessoriesActivity injectee = (CarAccessoriesActivity) instance;
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.activityDelegate = component.activityDelegateProvider.get();
    // Takes the 58-entry map from the shared helper instead of building it inline. The helper is
    // public and final, so it can also be called outside this routine.
    injectee.viewModelFactory = createStationViewModelFactory();
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    // The second call builds a second map and factory, so viewModelFactory2 never refers to the
    // same object as viewModelFactory.
    injectee.viewModelFactory2 = createStationViewModelFactory();
    // analytics3 is filled by its own get() on the analytics provider. Whether it holds the same
    // tracker as analytics depends on that provider.
    injectee.analytics3 = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.carAccessoryAdapter = new CarAccessoryAdapter();
    return instance;
  }

  // After the android injector and analytics, builds the usual factory. It then adds a new
  // CardAdapter and stores the MainNavigator in the field named session.
  private Object injectCardAlertFragment(Object instance) {
    CardAlertFragment injectee = (CardAlertFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    injectee.cardAdapter = new CardAdapter();
    // session receives a MainNavigator, the type cast here, despite its name. Code that reads
    // session gets the navigator.
    injectee.session = (MainNavigator) component.mainNavigatorProvider.get();
    return instance;
  }

  // Writes only the factory: no android injector, analytics or navigator. This routine leaves
  // every other field of the fragment untouched. Like the create-alert dialog, it skips the
  // members injector call that most other fragment routines begin with.
  private Object injectCardInfoFragment(Object instance) {
    CardInfoFragment injectee = (CardInfoFragment) instance;
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    return instance;
  }

  // Writes five fields and builds no view-model map: the context, the settings store, a
  // GtfsUpdateScheduler wrapped around a SyncScheduler, analytics, and the session manager. The
  // null check on the SyncScheduler can stop the routine after the context and settings are
  // already written.
  private Object injectChronoMessagingService(Object instance) {
    ChronoMessagingService injectee = (ChronoMessagingService) instance;
    // The Context comes from the component's context provider.
    injectee.appContext = (Context) component.contextProvider.get();
    injectee.settings = (SettingsStore) component.settingsStoreProvider.get();
    // The SyncScheduler comes from calling provideLocalBroadcastManager on appModule with the
    // Application, once per injection, rather than through a provider field.
    SyncScheduler syncScheduler = component.appModule.provideLocalBroadcastManager(ApplicationHolder.provideApplication(component.appModule));
    // dagger.internal.Preconditions.checkNotNull throws NullPointerException on a null argument. A
    // null here leaves appContext and settings written and the last three fields unset, and no
    // GtfsUpdateScheduler is built.
    Preconditions.checkNotNull(syncScheduler);
    // A new GtfsUpdateScheduler wraps the checked scheduler on each injection and is stored in
    // gtfsUpdateWorkManager.
    injectee.gtfsUpdateWorkManager = new GtfsUpdateScheduler(syncScheduler);
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    // The session manager is the last write, so it is set only if every earlier step completed.
    injectee.sessionManager = (SessionManager) component.sessionManagerProvider.get();
    return instance;
  }

  // Writes only the analytics tracker. The widget provider gets no android injector and no
  // view-model map.
  private Object injectChronoWidgetProvider(Object instance) {
    ChronoWidgetProvider injectee = (ChronoWidgetProvider) instance;
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    return instance;
  }

  // Sets the navigator before building the factory, then adds three helpers after it: a new
  // StationVehicleAdapter, a new MeltarioAuthenticator, and a MeltarioPhoneCaller. Among the
  // station fragment routines, this is the only one that also supplies an adapter.
  private Object injectAvailableVehiclesFragment(Object instance) {
    MeltarioStationAvailableVehiclesFragment injectee = (MeltarioStationAvailableVehiclesFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // A new adapter is created with no arguments on each injection, so a fragment injected again
    // receives a fresh one.
    injectee.vehicleAdapter = new StationVehicleAdapter();
    // A new MeltarioAuthenticator wraps the authentication repository on each injection. The
    // repository comes from the shared provider, but the authenticator itself belongs to this
    // fragment alone.
    injectee.authenticator = new MeltarioAuthenticator((MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get());
    // The same three steps appear in the detail, update, bookings, vehicle detail and TordeZa
    // routines: the config repository from its provider, a fresh CallPhoneUseCase, then a
    // MeltarioPhoneCaller over both, repository first. A change to the phone caller's constructor
    // has to be made in each of these places.
    ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
    CallPhoneUseCase callPhoneUseCase = new CallPhoneUseCase();
    injectee.phoneCaller = new MeltarioPhoneCaller(configRepository, callPhoneUseCase);
    return instance;
  }

  // Writes, in order, the android injector, analytics, navigator, factory, a new authenticator and
  // a new phone caller. The vehicle detail and update routines write the same fields in the same
  // order.
  private Object injectStationBookingDetailFragment(Object instance) {
    MeltarioStationBookingDetailFragment injectee = (MeltarioStationBookingDetailFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    injectee.authenticator = new MeltarioAuthenticator((MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get());
    ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
    // The CallPhoneUseCase is built with no arguments on each injection and is owned by this
    // fragment's phone caller alone.
    CallPhoneUseCase callPhoneUseCase = new CallPhoneUseCase();
    injectee.phoneCaller = new MeltarioPhoneCaller(configRepository, callPhoneUseCase);
    return instance;
  }

  // Same opening as the other station fragments. After the factory, however, it stores a second
  // AnalyticsTracker in analyticsTracker, and it builds no authenticator or phone caller.
  private Object injectStationBookingFragment(Object instance) {
    MeltarioStationBookingFragment injectee = (MeltarioStationBookingFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // analyticsTracker and analytics are separate fields, each filled by its own get(). Whether
    // they hold one tracker depends on the analytics provider.
    injectee.analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    return instance;
  }

  // Same sequence as the booking detail routine: android injector, analytics, navigator, factory,
  // authenticator, phone caller. Only the class named in the cast differs, so one of these two
  // routines can serve as a reference for the other.
  private Object injectStationBookingUpdateFragment(Object instance) {
    MeltarioStationBookingUpdateFragment injectee = (MeltarioStationBookingUpdateFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    injectee.authenticator = new MeltarioAuthenticator((MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get());
    ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
    CallPhoneUseCase callPhoneUseCase = new CallPhoneUseCase();
    injectee.phoneCaller = new MeltarioPhoneCaller(configRepository, callPhoneUseCase);
    return instance;
  }

  // Id 14. The Meltario set, with analyticsTracker written last from a second get() on the
  // analytics provider.
  private Object injectStationBookingsFragment(Object instance) {
    MeltarioStationBookingsFragment injectee = (MeltarioStationBookingsFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // In the bookings routine, the authenticator and phone caller come before the extra analytics
    // write. If either of those steps throws, analyticsTracker is never written.
    injectee.authenticator = new MeltarioAuthenticator((MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get());
    ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
    CallPhoneUseCase callPhoneUseCase = new CallPhoneUseCase();
    injectee.phoneCaller = new MeltarioPhoneCaller(configRepository, callPhoneUseCase);
    injectee.analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    return instance;
  }

  // Lighter than the other station fragments: android injector, analytics, factory, and the
  // navigator last. It builds no authenticator, phone caller or adapter.
  private Object injectStationMainFragment(Object instance) {
    MeltarioStationMainFragment injectee = (MeltarioStationMainFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // The navigator is written after the factory here, but before it in the available-vehicles,
    // detail, booking, update and bookings routines.
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    return instance;
  }

  // Id 16. Same Meltario set as the booking detail fragment: base fields, navigator, factory,
  // authenticator and phone caller.
  private Object injectStationVehicleDetailFragment(Object instance) {
    MeltarioStationVehicleDetailFragment injectee = (MeltarioStationVehicleDetailFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // The vehicle detail fragment receives its authenticator after the factory, like the booking
    // detail fragment. It gets no adapter, unlike the available-vehicles fragment.
    injectee.authenticator = new MeltarioAuthenticator((MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get());
    ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
    CallPhoneUseCase callPhoneUseCase = new CallPhoneUseCase();
    injectee.phoneCaller = new MeltarioPhoneCaller(configRepository, callPhoneUseCase);
    return instance;
  }

  // Id 17. Two factory fields, viewModelFactory and viewModelFactory3, each come from their own
  // createVehicleViewModelFactory() call and are distinct objects. dataHelper is a new
  // MeltarioStationProvider built over the station and config repositories.
  private Object injectMeltarioVehicleCharacteristicsActivity(Object instance) {
    MeltarioVehicleCharacteristicsActivity injectee = (MeltarioVehicleCharacteristicsActivity) instance;
    // The activity form of the members injector, as for the other activities, with the activity
    // delegate written directly after it.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.activityDelegate = component.activityDelegateProvider.get();
    // viewModelFactory gets the first factory built by createVehicleViewModelFactory, and the
    // analytics write comes between the two builds. This routine writes no field named
    // viewModelFactory2.
    injectee.viewModelFactory = createVehicleViewModelFactory();
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.viewModelFactory3 = createVehicleViewModelFactory();
    // A new VehicleCharacteristicsAdapter, built with no arguments on each injection.
    injectee.vehicleCharacteristicsAdapter = new VehicleCharacteristicsAdapter();
    // The station repository is passed first and the config repository second, the argument order
    // of the MeltarioStationProvider constructor as called here.
    MeltarioStationRepository stationRepository = (MeltarioStationRepository) component.meltarioStationRepositoryProvider.get();
    ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
    // dataHelper holds a MeltarioStationProvider, not a factory or an adapter. That provider is
    // rebuilt on each injection over repositories read from the component's provider fields.
    injectee.dataHelper = new MeltarioStationProvider(stationRepository, configRepository);
    return instance;
  }

  // The whole routine is one call: the receiver and the EventBus from eventBusProvider go to
  // ConnectivityReceiverInjector.injectEventBus. No android injector, analytics or map is
  // involved, so the receiver draws only that bus from the component.
  private Object injectConnectivityReceiver(Object instance) {
    ConnectivityReceiver injectee = (ConnectivityReceiver) instance;
    ConnectivityReceiverInjector.injectEventBus(injectee, (EventBus) component.eventBusProvider.get());
    return instance;
  }

  // Activity routine: members injector, delegate, factory and analytics, followed by a
  // ContactUsHelper stored in a field named viewModelFactory4.
  private Object injectContactUsActivity(Object instance) {
    ContactUsActivity injectee = (ContactUsActivity) instance;
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.activityDelegate = component.activityDelegateProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    // Despite the field name, the value cast and stored here is a ContactUsHelper from
    // contactUsHelperProvider, not a ViewModelFactory.
    injectee.viewModelFactory4 = (ContactUsHelper) component.contactUsHelperProvider.get();
    return instance;
  }

  // Three writes only: android injector, analytics, factory. The two delete-account routines
  // perform exactly the same three writes.
  private Object injectCreateAccountFragment(Object instance) {
    CreateAccountFragment injectee = (CreateAccountFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    return instance;
  }

  // Like the card info routine, this one skips the android injector. It writes the factory and
  // then an AnalyticsTracker into dialogHelper.
  private Object injectCreateAlertDialog(Object instance) {
    CreateAlertDialog injectee = (CreateAlertDialog) instance;
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // dialogHelper is filled with an AnalyticsTracker, the type this cast checks. Code reading
    // dialogHelper gets the tracker.
    injectee.dialogHelper = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    return instance;
  }

  // Android injector, analytics and a factory, nothing else. The delete-reason and create-account
  // fragments receive the same three writes.
  private Object injectDeleteAccountFragment(Object instance) {
    DeleteAccountFragment injectee = (DeleteAccountFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    return instance;
  }

  // Same three writes as the delete-account routine, so both delete screens resolve view models
  // from maps that are identical but separate.
  private Object injectDeleteReasonAccountFragment(Object instance) {
    DeleteReasonAccountFragment injectee = (DeleteReasonAccountFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    return instance;
  }

  // Writes only the android injector and analytics.
  private Object injectEmptyNavBarFragment(Object instance) {
    // The instance is cast to EmptyNavBarFragment, which checks its runtime class, but it is held
    // in a BaseFragment variable. The analytics field written below is therefore the one
    // BaseFragment declares. Because the assignment compiles, EmptyNavBarFragment is assignable to
    // BaseFragment.
    BaseFragment injectee = (EmptyNavBarFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    return instance;
  }

  // A single write: a new ErrorViewModel built from the Application that ApplicationHolder takes
  // from appModule. No provider field or map is used.
  private Object injectErrorDialogFragment(Object instance) {
    ErrorDialogFragment injectee = (ErrorDialogFragment) instance;
    injectee.errorViewModel = new ErrorViewModel(ApplicationHolder.provideApplication(component.appModule));
    return instance;
  }

  // Nine writes: android injector, analytics, remote logger and navigator before the factory, then
  // the transit repository, scroll holder, a disruption info provider and the config repository
  // after it.
  private Object injectFavoritesFragment(Object instance) {
    FavoritesFragment injectee = (FavoritesFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    // Only this routine supplies a RemoteLogger.
    injectee.remoteLogger = (RemoteLogger) component.remoteLoggerProvider.get();
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // transitRepositoryProvider is read twice in this routine: once for this field and once for
    // the DisruptionInfoProvider below. Whether both reads yield one object depends on that
    // provider.
    injectee.transitRepository = (TransitRepository) component.transitRepositoryProvider.get();
    injectee.scrollEventHolder = (ScrollEventHolder) component.scrollEventHolderProvider.get();
    // A new DisruptionInfoProvider is built on each injection, over its own get() from the transit
    // repository provider rather than over the field just written.
    injectee.disruptionInfoProvider = new DisruptionInfoProvider((TransitRepository) component.transitRepositoryProvider.get());
    injectee.configRepository = (ConfigRepository) component.configRepositoryProvider.get();
    return instance;
  }

  // Activity routine: members injector, delegate, factory, analytics, and a new FeedAdapter built
  // with no arguments.
  private Object injectFeedActivity(Object instance) {
    FeedActivity injectee = (FeedActivity) instance;
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.activityDelegate = component.activityDelegateProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.feedAdapter = new FeedAdapter();
    return instance;
  }

  // Id 28. The Meltario helpers are built before the factory here, the reverse of the station
  // fragments. injectedTracker receives a MeltarioAuthenticator and injectedLocationSource
  // receives a MeltarioPhoneCaller, so go by the types assigned, not the field names.
  private Object injectTordeZaFragment(Object instance) {
    TordeZaFragment injectee = (TordeZaFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    // A second get() on the analytics provider fills injectedAnalytics, while analytics above
    // holds the first. Whether the two are one tracker depends on that provider.
    injectee.injectedAnalytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.injectedTracker = new MeltarioAuthenticator((MeltarioAuthenticationRepository) component.meltarioAuthenticationRepositoryProvider.get());
    ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
    CallPhoneUseCase callPhoneUseCase = new CallPhoneUseCase();
    injectee.injectedLocationSource = new MeltarioPhoneCaller(configRepository, callPhoneUseCase);
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    // The factory is built after the helpers, and the navigator closes the routine. No field set
    // here is read by a later step, so the end state is the same whichever order is used, as long
    // as no call throws.
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    return instance;
  }

  // Reached for id 29 and for every id that no case matches. Writes the android injector,
  // analytics, navigator, factory, a second analytics field, and two new adapters.
  private Object injectFlexCarsNearbyFragment(Object instance) {
    FlexCarsNearbyFragment injectee = (FlexCarsNearbyFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(injectee, component.navigator());
    injectee.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    injectee.navigator = (MainNavigator) component.mainNavigatorProvider.get();
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    injectee.viewModelFactory = new ViewModelFactory(builder.build(true));
    // analyticsTracker is filled by a separate get() from the one behind analytics.
    injectee.analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    // FlexCarsAdapter and FooterAdapter are both created with no arguments, so each injection
    // replaces both adapters.
    injectee.flexCarsAdapter = new FlexCarsAdapter();
    injectee.footerAdapter = new FooterAdapter();
    return instance;
  }

  // Builds a new 58-entry map and factory on each call, with the same keys and providers as the
  // inline lists in the routines. CarAccessoriesActivity calls it twice. Being public and final,
  // it lets callers obtain a factory without having an instance to inject.
  public final ViewModelFactory createStationViewModelFactory() {
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    // Returns a new factory on every call, so two results compared by identity never match.
    return new ViewModelFactory(builder.build(true));
  }

  // Same 58 entries, in the same order, as createStationViewModelFactory. It is called twice by
  // injectMeltarioVehicleCharacteristicsActivity, so that activity holds two separate factories.
  public final ViewModelFactory createVehicleViewModelFactory() {
    InjectorMapBuilder builder = InjectorMapBuilderFactory.newBuilder(58);
    builder.put(StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
    builder.put(BixiAuthViewModel.class, component.bixiAuthViewModelProvider);
    builder.put(BixiStationViewModel.class, component.bixiStationViewModelProvider);
    builder.put(BookingViewModel.class, component.bookingViewModelProvider);
    builder.put(MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
    builder.put(app.dralarix.booking.BookingViewModel.class, component.dralaRixBookingViewModelProvider);
    builder.put(FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
    builder.put(BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
    builder.put(TransportTypesViewModel.class, component.transportTypesViewModelProvider);
    builder.put(MainViewModel.class, component.mainViewModelProvider);
    builder.put(LoginViewModel.class, component.loginViewModelProvider);
    builder.put(DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
    builder.put(RouteSearchViewModel.class, component.routeSearchViewModelProvider);
    builder.put(PositionsViewModel.class, component.positionsViewModelProvider);
    builder.put(UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
    builder.put(CreateAccountViewModel.class, component.createAccountViewModelProvider);
    builder.put(PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
    builder.put(DatabaseViewModel.class, component.databaseViewModelProvider);
    builder.put(SettingViewModel.class, component.settingViewModelProvider);
    builder.put(TripInfoViewModel.class, component.tripInfoViewModelProvider);
    builder.put(AlertViewModel.class, component.alertViewModelProvider);
    builder.put(NearbyViewModel.class, component.nearbyViewModelProvider);
    builder.put(TutorialViewModel.class, component.tutorialViewModelProvider);
    builder.put(FilterViewModel.class, component.filterViewModelProvider);
    builder.put(GenericDialogViewModel.class, component.genericDialogViewModelProvider);
    builder.put(SearchViewModel2.class, component.searchViewModel2Provider);
    builder.put(PlannerViewModel.class, component.plannerViewModelProvider);
    builder.put(app.nav.placeholder.PlannerViewModel.class, component.placeholderPlannerViewModelProvider);
    builder.put(CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
    builder.put(NewsFeedViewModel.class, component.newsFeedViewModelProvider);
    builder.put(CardViewModel.class, component.cardViewModelProvider);
    builder.put(CardInfoViewModel.class, component.cardInfoViewModelProvider);
    builder.put(AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
    builder.put(ObneVioViewModel.class, component.obneVioViewModelProvider);
    builder.put(StopInfoViewModel.class, component.stopInfoViewModelProvider);
    builder.put(TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
    builder.put(HelpViewModel.class, component.helpViewModelProvider);
    builder.put(NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
    builder.put(RalriVioViewModel.class, component.ralriVioViewModelProvider);
    builder.put(RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
    builder.put(SearchViewModel.class, component.searchViewModelProvider);
    builder.put(EvdaFenViewModel.class, component.evdaFenViewModelProvider);
    builder.put(ContactUsViewModel.class, component.contactUsViewModelProvider);
    builder.put(TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
    builder.put(FlexViewModel.class, component.flexViewModelProvider);
    builder.put(MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
    builder.put(MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
    builder.put(app.meltario.stationinfo.MeltarioStationViewModel.class, component.stationInfoViewModelProvider);
    builder.put(MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
    builder.put(MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
    builder.put(app.meltario.booking.MeltarioStationBookingViewModel.class, component.stationBookingViewModelProvider);
    builder.put(app.meltario.station.StationBookingViewModel.class, component.stationStationBookingViewModelProvider);
    builder.put(LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
    builder.put(MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
    builder.put(VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
    builder.put(MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
    builder.put(BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
    builder.put(PlateNumberViewModel.class, component.plateNumberViewModelProvider);
    // As in the station variant, every call returns a new factory. viewModelFactory and
    // viewModelFactory3 on the characteristics activity are therefore never the same object.
    return new ViewModelFactory(builder.build(true));
  }
}
