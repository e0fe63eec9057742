/*
 * Builds and holds the dependency graph for one TransitFareActivity, then injects that activity.
 * The constructor chains factories and Dagger DoubleCheck caches. App-wide bindings come from the
 * parent AppComponent and screen-level bindings from the five modules passed in. The cached
 * objects (the repositories, the fare validation object, the card reader, the profile factory and
 * the navigator) are each created at most once per subcomponent and shared by every factory that
 * needs them. inject() gives the activity three things: a class-keyed injector map for Android
 * components, a view-model factory backed by a class-keyed map of view-model providers, and the
 * navigator provider. Both maps merge the parent's entries with the ten fragment injectors and
 * eleven view-model providers built here.
 */
package app.injection;

import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver;

import app.ui.vehicle.VehicleAccessoriesViewModel;
import app.payment3.AddPaymentFragment;
import app.payment3.AddPaymentViewModel;
import evdafen.EvdaFenViewModel;
import agency.messages.AgencyMessageViewModel;
import app.alert.AlertViewModel;
import assembly.FiveDependencyFactory;
import assembly.FourDependencyFactory;
import bindings.ConfigurationProvider;
import bindings.ModuleDependencyFactory;
import bindings.ModuleSourceFactory;
import bixiauth.BixiAuthViewModel;
import bixibooking.BookingViewModel;
import app.dralarix.detail.BixiStationViewModel;
import app.bookmark.list.BookmarkListViewModel;
import obnevio.ObneVioViewModel;
import obnevio.CardAlertFragment;
import obnevio.MessageAlertFragment;
import ui.bottomsheet.BottomSheetActionDialogFragment;
import ui.bottomsheet.BottomSheetDialogViewModel;
import app.cardinfo.CardInfoFragment;
import app.cardinfo.CardInfoViewModel;
import app.cardinfo.CardViewModel;
import app.checkout.CheckoutViewModel;
import app.checkout.CreatePaymentMethodFragment;
import app.card.model.ChooseTransitFareViewModel;
import collect.InjectorMap;
import collect.InjectorMapBuilder;
import collect.InjectorMapBuilderFactory;
import communautobooking.MeltarioBookingUpdateViewModel;
import app.meltario.booking.MeltarioBookingViewModel;
import chrono.meltario.flex.MeltarioFlexViewModel;
import communautostation.MeltarioStationBookingViewModel;
import app.meltario.station.MeltarioStationMainViewModel;
import app.meltario.station.StationBookingViewModel;
import composition.TripleDependencyFactory;
import contactus.ContactUsViewModel;
import ui.account.CreateAccountViewModel;
import app.bookmark2.CreateBookmarkViewModel;
import app.utility.DatabaseViewModel;
import account.delete.DeleteAccountViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dialog.DialogViewModel;
import error.dialog.CustomDialogFragment;
import error.dialog.ErrorDialogFragment;
import fare.FareCatalog;
import fare.FareCatalogHolder;
import fare.FareRulesFactory;
import fare.FareRulesFactoryHolder;
import fareselection.FareSelectionViewModelFactory;
import app.bookmark.FavoriteAddressViewModel;
import adapter.FavoritesFragment;
import app.feed.NewsFeedViewModel;
import app.viewmodel.FilterViewModel;
import evsatix.TordeZaDetailViewModel;
import evsatix.FlexViewModel;
import lorsatia.LorsaTiaFragment;
import lorsatia.LorsaTiaViewModel;
import app.dialog.GenericDialogFragment;
import app.dialog.GenericDialogViewModel;
import app.help.HelpViewModel;
import app.history.model.HistoryViewModel;
import dagger.android.AndroidInjector;
import injector.InjectorMapping;
import interactors.SingleDependencyFactory;
import app.button.model.ListTransitFareViewModel;
import app.login.LoginViewModel;
import app.main.MainSwitchViewModel;
import app.main.MainViewModel;
import app.di.modules.PaymentModule;
import modules.PaymentModuleFactory;
import app.di.modules.TransitFareModule;
import modules.TransitFareModuleFactory;
import app.di.modules.ValidateTripModule;
import app.di.modules.ViewModelModule;
import modules.ViewModelModuleFactory;
import app.navigation3.NavigationViewModel;
import app.nearby.NearbyViewModel;
import nearby.NearByTypesFragment;
import nearby.NearByTypesViewModel;
import app.passwordrecovery.PasswordRecoveryViewModel;
import app.payment4.PaymentViewModel;
import app.paymentlist.ListPaymentFragment;
import app.paymentlist.ListPaymentMethodViewModel;
import paymentservice.PaymentServiceFactory;
import paymentservice.PaymentServiceFactoryHolder;
import planner.PlannerViewModel;
import ui.plate.PlateNumberFragment;
import ui.plate.PlateNumberViewModel;
import app.positions.PositionsViewModel;
import app.profile.inject.ProfileFactoryHolder;
import app.profile.inject.ProfileFactoryProvider;
import repositories.PairedDependencyFactory;
import result.ResultHolder;
import result.ResultProvider;
import app.review.ReviewContactSheet;
import app.review.ReviewLikeAppSheet;
import routesearch.RouteSearchViewModel;
import ralrivio.RalriVioViewModel;
import ui.ralrivio.RalriVioDetailViewModel;
import app.search.suggestions.SearchViewModel;
import app.search.suggestions.SearchViewModel2;
import app.settings2.SettingViewModel;
import sources.SourceFactory;
import stationaction.CommunautoStationViewModel;
import stopinfo.StopInfoFragment;
import stopinfo.StopInfoViewModel;
import stopschedule.StopScheduleViewModel;
import app.tickets.TicketViewModel;
import ticketing.SixDependencyFactory;
import app.injection3.TicketingModule;
import ticketingmodule.TicketingModuleFactory;
import ticketingmodule.TicketingModuleInstanceFactory;
import app.traffic.TrafficInfoDialog;
import app.traffic.TrafficInfoViewModel;
import app.transporttypes.TransportTypesFragment;
import app.transporttypes.TransportTypesViewModel;
import app.transit.TripInfoViewModel;
import app.tutorial2.NavigationTutorialFragment;
import app.tutorial2.TutorialDialogFragment;
import app.tutorial2.TutorialViewModel;
import account.update.form.UpdateAccountViewModel;
import usecases.UseCaseFactory;
import app.nav.trip.ValidateTripViewModel;
import viewmodel.factory.TicketingViewModelFactory;

import javax.inject.Provider;

import quebec.artm.chrono.firebase.ChronoMessagingService;
import quebec.artm.chrono.receiver.NotificationReceiver;
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity;
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare.ChooseTransitFareFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfare.ListTransitFareFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfareHistory.HistoryFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity;
import quebec.artm.chrono.ticketing.ui.transitfare.validatedtrips.ValidatedTripsFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.validatetrip.ValidateTripFragment;
import quebec.artm.chrono.ui.EmptyNavBarFragment;
import quebec.artm.chrono.ui.account.AccountActivity;
import quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment;
import quebec.artm.chrono.ui.account.login.LoginFragment;
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment;
import quebec.artm.chrono.ui.account.create.CreateAccountFragment;
import quebec.artm.chrono.ui.account.delete.DeleteAccountFragment;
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
 * Keeps every provider in a final field, so inject() and the two map builders reuse the graph
 * built once in the constructor rather than rebuilding it. The activity passed to the constructor
 * is the one bound into this graph.
 */
public final class TransitFareSubcomponent implements AndroidInjector {
  public final TransitFareSubcomponent self;

  /**
   * The parent graph supplies the context holder, background scope, API, database, HTTP,
   * configuration and account providers read in the constructor. It also supplies the app-wide
   * entries of both maps.
   */
  public final AppComponent parentComponent;

  /**
   * This is the injector for ListTransitFareFragment in the activity injector map. Each of these
   * ten providers receives this subcomponent itself and a distinct integer, so the fragments keyed
   * to them are served by a provider holding this graph.
   */
  public final ViewModelSwitchingProvider listTransitFareFragmentInjectorProvider;

  public final ViewModelSwitchingProvider historyFragmentInjectorProvider;

  public final ViewModelSwitchingProvider validatedTripsFragmentInjectorProvider;

  public final ViewModelSwitchingProvider validateTripFragmentInjectorProvider;

  public final ViewModelSwitchingProvider chooseTransitFareFragmentInjectorProvider;

  public final ViewModelSwitchingProvider payTransitFareFragmentInjectorProvider;

  public final ViewModelSwitchingProvider createPaymentMethodFragmentInjectorProvider;

  public final ViewModelSwitchingProvider listPaymentFragmentInjectorProvider;

  public final ViewModelSwitchingProvider addPaymentFragmentInjectorProvider;

  /**
   * Receives the integer 0, while the nine fields above receive 1 to 9 in declaration order.
   */
  public final ViewModelSwitchingProvider customDialogFragmentInjectorProvider;

  /**
   * Cached payment repository. The interactor, the add-payment view model and the cards,
   * processor, ticket and receipt providers all receive this one provider, so they share one
   * repository per subcomponent.
   */
  public final Provider paymentRepositoryProvider;

  public final SingleDependencyFactory paymentInteractorProvider;

  /**
   * Cached payment service, shared by the list-payment, payment and checkout view-model factories.
   */
  public final Provider paymentServiceProvider;

  /**
   * Cached profile factory, passed to ten of the eleven view-model factories built here; the
   * dialog factory is the one that does not take it.
   */
  public final Provider profileFactoryProvider;

  public final ViewModelModuleFactory listPaymentMethodViewModelProvider;

  public final TripleDependencyFactory addPaymentViewModelFactory;

  public final ViewModelModuleFactory addPaymentViewModelProvider;

  public final PairedDependencyFactory navigationViewModelFactory;

  public final ViewModelModuleFactory navigationViewModelProvider;

  public final SourceFactory transitFareSourceProvider;

  /**
   * Cached transit fare repository, behind the list, history and choose-fare use cases and the
   * fare selection provider.
   */
  public final Provider transitFareRepositoryProvider;

  public final UseCaseFactory listTransitFareUseCaseProvider;

  public final SourceFactory databaseSourceProvider;

  public final SourceFactory ticketStoreSourceProvider;

  /**
   * Cached ticket store. The ticket holder, payment ticket and receipt holder providers all wrap
   * this one provider and therefore reach the same store instance.
   */
  public final Provider ticketStoreProvider;

  /**
   * Ticket holder source shared by the list, history and choose-fare view-model factories.
   */
  public final SourceFactory ticketHolderProvider;

  public final Provider ticketingServiceProvider;

  /**
   * Cached ticketing repository, itself built on the cached ticketing service. It feeds the
   * station, fare selection, ticket-for-purchase and ticket-for-validation providers.
   */
  public final Provider ticketingRepositoryProvider;

  public final SingleDependencyFactory stationProvider;

  public final SixDependencyFactory listTransitFareViewModelFactory;

  public final ViewModelModuleFactory listTransitFareViewModelProvider;

  public final UseCaseFactory historyUseCaseProvider;

  public final FiveDependencyFactory historyViewModelFactory;

  public final ViewModelModuleFactory historyViewModelProvider;

  public final UseCaseFactory chooseTransitFareUseCaseProvider;

  /**
   * Cached fare validation object. The state, trip, fare, zone, transfer and fare selection
   * providers all derive from it. The payment factory receives three of those, so choosing a fare
   * and paying for it work on the same instance.
   */
  public final Provider fareValidationProvider;

  public final SingleDependencyFactory fareValidationStateProvider;

  public final SingleDependencyFactory tripProvider;

  public final SingleDependencyFactory fareProvider;

  public final SingleDependencyFactory zoneProvider;

  public final SingleDependencyFactory transferProvider;

  public final TripleDependencyFactory fareSelectionProvider;

  public final UseCaseFactory ticketForPurchaseProvider;

  public final UseCaseFactory ticketForValidationProvider;

  /**
   * Factory for the choose-fare view model, registered under ChooseTransitFareViewModel in the
   * view-model map through the provider field below it.
   */
  public final FareSelectionViewModelFactory chooseTransitFareViewModelFactory;

  public final ViewModelModuleFactory chooseTransitFareViewModelProvider;

  public final SingleDependencyFactory paymentCardsProvider;

  public final SingleDependencyFactory paymentProcessorProvider;

  public final PairedDependencyFactory paymentTicketProvider;

  public final SingleDependencyFactory paymentReceiptProvider;

  /**
   * Unlike the other factories here, this one is built without a trailing integer.
   */
  public final PaymentViewModelFactory paymentViewModelFactory;

  public final ViewModelModuleFactory paymentViewModelProvider;

  public final SingleDependencyFactory localeProvider;

  public final SourceFactory receiptHolderProvider;

  public final SixDependencyFactory checkoutViewModelFactory;

  public final ViewModelModuleFactory checkoutViewModelProvider;

  public final SourceFactory validationSourceProvider;

  public final SourceFactory validationStoreProvider;

  /**
   * Cached validation repository built through validateTripModule; the validate-trip use case and
   * the validation session provider share it.
   */
  public final Provider validationRepositoryProvider;

  /**
   * Shared by the validate-trip and ticket view-model factories, so both read the same cached
   * validation repository.
   */
  public final UseCaseFactory validateTripUseCaseProvider;

  public final SingleDependencyFactory validationSessionProvider;

  /**
   * Cached card reader built from ticketingModule alone, with no other provider as input; card
   * info is the only provider derived from it.
   */
  public final Provider cardReaderProvider;

  public final SingleDependencyFactory cardInfoProvider;

  public final SixDependencyFactory validateTripViewModelFactory;

  public final ViewModelModuleFactory validateTripViewModelProvider;

  public final TripleDependencyFactory ticketViewModelFactory;

  public final ViewModelModuleFactory ticketViewModelProvider;

  public final SingleDependencyFactory dialogViewModelFactory;

  public final ViewModelModuleFactory dialogViewModelProvider;

  /**
   * Caches the module-wrapped activity passed to the constructor; the navigator factory is its
   * only consumer.
   */
  public final Provider activityProvider;

  public final PairedDependencyFactory navigatorFactory;

  /**
   * Cached navigator built from the activity and the parent's account source. inject() hands this
   * provider itself to the activity.
   */
  public final Provider navigatorProvider;

  /**
   * Assigns every field in dependency order: each provider is created only after the fields it
   * takes have been assigned. Java requires this, because reading a blank final field by its
   * simple name before it is assigned does not compile. DoubleCheck wrappers create their value on
   * the first get(), not during construction.
   */
  public TransitFareSubcomponent(AppComponent appComponent, ViewModelModule viewModelModule, TicketingModule ticketingModule, PaymentModule paymentModule, TransitFareModule transitFareModule, ValidateTripModule validateTripModule, TransitFareActivity transitFareActivityArg) {
    this.self = this;
    this.parentComponent = appComponent;
    // Fragment injector factories, selected by index
    this.listTransitFareFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 1);
    this.historyFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 2);
    this.validatedTripsFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 3);
    this.validateTripFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 4);
    this.chooseTransitFareFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 5);
    this.payTransitFareFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 6);
    this.createPaymentMethodFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 7);
    this.listPaymentFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 8);
    this.addPaymentFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 9);
    this.customDialogFragmentInjectorProvider = new ViewModelSwitchingProvider(this, 0);
    // Payment repository chain. The parent's gateway holder and configuration feed a module
    // factory, which is wrapped as a source and paired with the payment result factory. The pair
    // goes through paymentModule and is cached.
    InstanceHolder paymentGatewayHolder = appComponent.paymentGatewayHolder;
    ConfigurationProvider paymentGatewayConfig = appComponent.paymentGatewayConfig;
    ModuleDependencyFactory paymentGatewayFactory = new ModuleDependencyFactory(paymentModule, paymentGatewayHolder, paymentGatewayConfig, 3);
    SourceFactory paymentGatewaySource = new SourceFactory(paymentGatewayFactory, 15);
    // ResultHolder.INSTANCE is a static singleton, so every instance of this subcomponent receives
    // the same result provider.
    ResultProvider resultProvider = ResultHolder.INSTANCE;
    PaymentModuleFactory paymentResultFactory = new PaymentModuleFactory(paymentModule, resultProvider, 1);
    PairedDependencyFactory paymentRepositoryFactory = new PairedDependencyFactory(paymentGatewaySource, paymentResultFactory, 6);
    this.paymentRepositoryProvider = DoubleCheck.provider(new PaymentModuleFactory(paymentModule, paymentRepositoryFactory, 2));
    // Wraps the cached repository, so every interactor obtained here works against the same
    // repository.
    this.paymentInteractorProvider = new SingleDependencyFactory(paymentRepositoryProvider, 3);
    PaymentServiceFactory paymentServiceFactory = PaymentServiceFactoryHolder.INSTANCE;
    this.paymentServiceProvider = DoubleCheck.provider(new PaymentModuleFactory(paymentModule, paymentServiceFactory, 0));
    ProfileFactoryProvider profileFactory = ProfileFactoryHolder.INSTANCE;
    this.profileFactoryProvider = DoubleCheck.provider(new TransitFareModuleFactory(transitFareModule, profileFactory, 1));
    // Every view-model factory below reads the same appComponent.contextHolder field into its own
    // local, so all of them share one context holder.
    InstanceHolder listPaymentContext = appComponent.contextHolder;
    FourDependencyFactory listPaymentMethodViewModelFactory = new FourDependencyFactory(listPaymentContext, paymentInteractorProvider, paymentServiceProvider, profileFactoryProvider, 7);
    this.listPaymentMethodViewModelProvider = new ViewModelModuleFactory(viewModelModule, listPaymentMethodViewModelFactory, 4);
    InstanceHolder addPaymentContext = appComponent.contextHolder;
    this.addPaymentViewModelFactory = new TripleDependencyFactory(addPaymentContext, profileFactoryProvider, paymentRepositoryProvider, 9);
    this.addPaymentViewModelProvider = new ViewModelModuleFactory(viewModelModule, addPaymentViewModelFactory, 0);
    InstanceHolder navigationContext = appComponent.contextHolder;
    this.navigationViewModelFactory = new PairedDependencyFactory(navigationContext, profileFactoryProvider, 20);
    this.navigationViewModelProvider = new ViewModelModuleFactory(viewModelModule, navigationViewModelFactory, 5);
    // The same parent API provider is read again for the validation source further down, so fare
    // listing and trip validation start from one API binding.
    ModuleDependencyFactory transitFareApi = appComponent.transitFareApiProvider;
    this.transitFareSourceProvider = new SourceFactory(transitFareApi, 16);
    FareCatalog fareCatalog = FareCatalogHolder.INSTANCE;
    PairedDependencyFactory transitFareRepositoryFactory = new PairedDependencyFactory(transitFareSourceProvider, fareCatalog, 7);
    // Pairs the API-backed source with the FareCatalogHolder singleton, then caches the result
    // through transitFareModule.
    this.transitFareRepositoryProvider = DoubleCheck.provider(new TransitFareModuleFactory(transitFareModule, transitFareRepositoryFactory, 3));
    this.listTransitFareUseCaseProvider = new UseCaseFactory(transitFareRepositoryProvider, 28);
    Provider databaseProvider = appComponent.databaseProvider;
    // Storage chain: database provider, then database source, then ticket store source, cached as
    // the ticket store, then wrapped as the ticket holder. Each step takes the previous one, so
    // these lines cannot be reordered.
    this.databaseSourceProvider = new SourceFactory(databaseProvider, 14);
    this.ticketStoreSourceProvider = new SourceFactory(databaseSourceProvider, 21);
    this.ticketStoreProvider = DoubleCheck.provider(new TicketingModuleFactory(ticketingModule, ticketStoreSourceProvider, 0));
    this.ticketHolderProvider = new SourceFactory(ticketStoreProvider, 24);
    Provider httpClientProvider = appComponent.httpClientProvider;
    Provider ticketingApiConfigProvider = appComponent.ticketingApiConfigProvider;
    // The HTTP client and ticketing API configuration come from the parent. The service built from
    // them is cached, wrapped as a source and cached again as the repository, so both layers are
    // single per subcomponent.
    PairedDependencyFactory ticketingServiceFactory = new PairedDependencyFactory(httpClientProvider, ticketingApiConfigProvider, 3);
    this.ticketingServiceProvider = DoubleCheck.provider(new TicketingModuleFactory(ticketingModule, ticketingServiceFactory, 1));
    SourceFactory ticketingServiceSource = new SourceFactory(ticketingServiceProvider, 18);
    this.ticketingRepositoryProvider = DoubleCheck.provider(new TicketingModuleFactory(ticketingModule, ticketingServiceSource, 2));
    this.stationProvider = new SingleDependencyFactory(ticketingRepositoryProvider, 13);
    InstanceHolder listTransitFareContext = appComponent.contextHolder;
    // Background scope from the parent, also passed to the history, choose-fare, payment and
    // validate-trip factories.
    ModuleSourceFactory listTransitFareScope = appComponent.backgroundScope;
    this.listTransitFareViewModelFactory = new SixDependencyFactory(listTransitFareContext, listTransitFareUseCaseProvider, ticketHolderProvider, stationProvider, listTransitFareScope, profileFactoryProvider, 2);
    this.listTransitFareViewModelProvider = new ViewModelModuleFactory(viewModelModule, listTransitFareViewModelFactory, 8);
    // The history use case wraps the same cached transit fare repository as the list use case, so
    // both screens read one repository instance.
    this.historyUseCaseProvider = new UseCaseFactory(transitFareRepositoryProvider, 29);
    InstanceHolder historyContext = appComponent.contextHolder;
    ModuleSourceFactory historyScope = appComponent.backgroundScope;
    this.historyViewModelFactory = new FiveDependencyFactory(historyContext, historyUseCaseProvider, ticketHolderProvider, historyScope, profileFactoryProvider, 5);
    this.historyViewModelProvider = new ViewModelModuleFactory(viewModelModule, historyViewModelFactory, 3);
    this.chooseTransitFareUseCaseProvider = new UseCaseFactory(transitFareRepositoryProvider, 26);
    FareRulesFactory fareRulesFactory = FareRulesFactoryHolder.INSTANCE;
    // Fare rules come from a singleton factory and are cached through paymentModule rather than
    // transitFareModule.
    SourceFactory fareRulesSource = new SourceFactory(fareRulesFactory, 22);
    this.fareValidationProvider = DoubleCheck.provider(new PaymentModuleFactory(paymentModule, fareRulesSource, 3));
    // Five views over the same cached fare validation object. They differ only in the trailing
    // integer passed to each factory.
    this.fareValidationStateProvider = new SingleDependencyFactory(fareValidationProvider, 7);
    this.tripProvider = new SingleDependencyFactory(fareValidationProvider, 8);
    this.fareProvider = new SingleDependencyFactory(fareValidationProvider, 6);
    this.zoneProvider = new SingleDependencyFactory(fareValidationProvider, 9);
    this.transferProvider = new SingleDependencyFactory(fareValidationProvider, 5);
    // Combines three cached objects: the ticketing repository, the transit fare repository and
    // fare validation.
    this.fareSelectionProvider = new TripleDependencyFactory(ticketingRepositoryProvider, transitFareRepositoryProvider, fareValidationProvider, 7);
    this.ticketForPurchaseProvider = new UseCaseFactory(ticketingRepositoryProvider, 24);
    this.ticketForValidationProvider = new UseCaseFactory(ticketingRepositoryProvider, 25);
    InstanceHolder chooseTransitFareContext = appComponent.contextHolder;
    ModuleSourceFactory chooseTransitFareScope = appComponent.backgroundScope;
    // Thirteen providers plus a trailing integer, whose order must match the factory's
    // constructor. The five single-dependency providers share one type, so swapping two of them
    // would still compile.
    this.chooseTransitFareViewModelFactory = new FareSelectionViewModelFactory(chooseTransitFareContext, chooseTransitFareUseCaseProvider, fareValidationStateProvider, tripProvider, fareProvider, zoneProvider, transferProvider, fareSelectionProvider, ticketHolderProvider, ticketForPurchaseProvider, ticketForValidationProvider, chooseTransitFareScope, profileFactoryProvider, 1);
    this.chooseTransitFareViewModelProvider = new ViewModelModuleFactory(viewModelModule, chooseTransitFareViewModelFactory, 1);
    this.paymentCardsProvider = new SingleDependencyFactory(paymentRepositoryProvider, 1);
    this.paymentProcessorProvider = new SingleDependencyFactory(paymentRepositoryProvider, 2);
    // Pairs the cached payment repository with the cached ticket store, so this provider links
    // payment to the same store the ticket holder wraps.
    this.paymentTicketProvider = new PairedDependencyFactory(paymentRepositoryProvider, ticketStoreProvider, 16);
    this.paymentReceiptProvider = new SingleDependencyFactory(paymentRepositoryProvider, 4);
    InstanceHolder paymentContext = appComponent.contextHolder;
    ModuleSourceFactory paymentScope = appComponent.backgroundScope;
    // Receives the same fare validation state, trip and transfer providers as the choose-fare
    // factory. It adds the payment service and four views of the payment repository: cards,
    // processor, ticket and receipt.
    this.paymentViewModelFactory = new PaymentViewModelFactory(paymentContext, paymentServiceProvider, paymentCardsProvider, fareValidationStateProvider, tripProvider, transferProvider, paymentProcessorProvider, paymentTicketProvider, paymentReceiptProvider, paymentScope, profileFactoryProvider);
    this.paymentViewModelProvider = new ViewModelModuleFactory(viewModelModule, paymentViewModelFactory, 6);
    InstanceHolder localeContext = appComponent.contextHolder;
    // Built from the context holder alone; the checkout factory is its only consumer.
    this.localeProvider = new SingleDependencyFactory(localeContext, 0);
    // The receipt holder wraps the cached ticket store, just as the ticket holder does.
    this.receiptHolderProvider = new SourceFactory(ticketStoreProvider, 26);
    InstanceHolder checkoutContext = appComponent.contextHolder;
    // Shares the payment service and payment processor providers with the payment factory, so
    // checkout and payment use one repository and one service.
    this.checkoutViewModelFactory = new SixDependencyFactory(checkoutContext, paymentServiceProvider, paymentProcessorProvider, localeProvider, receiptHolderProvider, profileFactoryProvider, 1);
    this.checkoutViewModelProvider = new ViewModelModuleFactory(viewModelModule, checkoutViewModelFactory, 7);
    // Validation chain: API source, then validation store, then the repository cached through
    // validateTripModule.
    ModuleDependencyFactory validationApi = appComponent.transitFareApiProvider;
    this.validationSourceProvider = new SourceFactory(validationApi, 17);
    this.validationStoreProvider = new SourceFactory(validationSourceProvider, 23);
    this.validationRepositoryProvider = DoubleCheck.provider(new ModuleSourceFactory(validateTripModule, validationStoreProvider, 7));
    this.validateTripUseCaseProvider = new UseCaseFactory(validationRepositoryProvider, 27);
    this.validationSessionProvider = new SingleDependencyFactory(validationRepositoryProvider, 10);
    this.cardReaderProvider = DoubleCheck.provider(new TicketingModuleInstanceFactory(ticketingModule, 0));
    this.cardInfoProvider = new SingleDependencyFactory(cardReaderProvider, 11);
    InstanceHolder validateTripContext = appComponent.contextHolder;
    ModuleSourceFactory validateTripScope = appComponent.backgroundScope;
    // Takes the validate-trip use case, the validation session and card info, so this view model
    // draws on both the cached validation repository and the cached card reader.
    this.validateTripViewModelFactory = new SixDependencyFactory(validateTripContext, validateTripUseCaseProvider, validationSessionProvider, cardInfoProvider, validateTripScope, profileFactoryProvider, 3);
    this.validateTripViewModelProvider = new ViewModelModuleFactory(viewModelModule, validateTripViewModelFactory, 9);
    InstanceHolder ticketContext = appComponent.contextHolder;
    this.ticketViewModelFactory = new TripleDependencyFactory(ticketContext, validateTripUseCaseProvider, profileFactoryProvider, 10);
    this.ticketViewModelProvider = new ViewModelModuleFactory(viewModelModule, ticketViewModelFactory, 10);
    InstanceHolder dialogContext = appComponent.contextHolder;
    // The dialog view model needs only the context holder.
    this.dialogViewModelFactory = new SingleDependencyFactory(dialogContext, 12);
    this.dialogViewModelProvider = new ViewModelModuleFactory(viewModelModule, dialogViewModelFactory, 2);
    // InstanceFactory returns the same activity object on every get(). Routing it through
    // transitFareModule and DoubleCheck keeps one wrapped activity per subcomponent.
    InstanceFactory activityInstance = InstanceFactory.create(transitFareActivityArg);
    this.activityProvider = DoubleCheck.provider(new TransitFareModuleFactory(transitFareModule, activityInstance, 2));
    Provider accountSourceProvider = appComponent.accountSourceProvider;
    // The navigator factory takes the activity provider, so activityProvider must be assigned
    // before this line.
    this.navigatorFactory = new PairedDependencyFactory(activityProvider, accountSourceProvider, 19);
    this.navigatorProvider = DoubleCheck.provider(new TransitFareModuleFactory(transitFareModule, navigatorFactory, 0));
  }

  /**
   * Each call builds both maps anew. The providers placed in them are this subcomponent's fields,
   * so cached objects stay shared across calls.
   */
  @Override
  public final void inject(Object instance) {
    // Only a TransitFareActivity is accepted; any other object fails this cast with
    // ClassCastException before anything is injected.
    TransitFareActivity activity = (TransitFareActivity) instance;
    // Hands the class-keyed injector map to the activity through dagger-android's members
    // injector, so components the activity hosts can be injected by class lookup.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, buildActivityInjectorMap());
    // The activity's view-model factory field receives a TicketingViewModelFactory built over the
    // view-model class map.
    activity.viewModelFactory = buildServiceInjectorMap();
    // Assigns the cached provider, not a navigator. The navigator is built on the first get() and
    // reused afterwards.
    activity.navigator = navigatorProvider;
  }

  /**
   * Maps component classes to injector providers. The first 73 entries come from the parent
   * component; the last ten are this subcomponent's fragment injectors.
   */
  public final InjectorMapping buildActivityInjectorMap() {
    // The size hint 83 matches the number of put calls below.
    InjectorMapBuilder injectorMapBuilder = InjectorMapBuilderFactory.withExpectedSize(83);
    Class<MainActivity> mainActivityClass = MainActivity.class;
    AppComponent appComponent = parentComponent;
    injectorMapBuilder.put(mainActivityClass, appComponent.mainActivityProvider);
    injectorMapBuilder.put(WebViewActivity.class, appComponent.webViewActivityProvider);
    injectorMapBuilder.put(HelpActivity.class, appComponent.helpActivityProvider);
    injectorMapBuilder.put(SettingActivity.class, appComponent.settingActivityProvider);
    injectorMapBuilder.put(BookmarkActivity.class, appComponent.bookmarkActivityProvider);
    injectorMapBuilder.put(FeedActivity.class, appComponent.feedActivityProvider);
    injectorMapBuilder.put(GenericSearchBarActivity.class, appComponent.genericSearchBarActivityProvider);
    injectorMapBuilder.put(EvdaFenActivity.class, appComponent.evdaFenActivityProvider);
    injectorMapBuilder.put(ContactUsActivity.class, appComponent.contactUsActivityProvider);
    injectorMapBuilder.put(RalriVioDetailActivity.class, appComponent.ralriVioDetailActivityProvider);
    injectorMapBuilder.put(CarAccessoriesActivity.class, appComponent.carAccessoriesActivityProvider);
    injectorMapBuilder.put(MeltarioVehicleCharacteristicsActivity.class, appComponent.meltarioVehicleCharacteristicsActivityProvider);
    injectorMapBuilder.put(CreateBookmarkActivity.class, appComponent.createBookmarkActivityProvider);
    injectorMapBuilder.put(AccountActivity.class, appComponent.accountActivityProvider);
    injectorMapBuilder.put(DralaRixDetailFragment.class, appComponent.dralaRixDetailFragmentProvider);
    injectorMapBuilder.put(BookingFragment.class, appComponent.bookingFragmentProvider);
    injectorMapBuilder.put(BixiAuthFragment.class, appComponent.bixiAuthFragmentProvider);
    injectorMapBuilder.put(MainFragment.class, appComponent.mainFragmentProvider);
    injectorMapBuilder.put(TransportTypesFragment.class, appComponent.transportTypesFragmentProvider);
    injectorMapBuilder.put(FavoritesFragment.class, appComponent.favoritesFragmentProvider);
    injectorMapBuilder.put(SearchRouteFragment.class, appComponent.searchRouteFragmentProvider);
    injectorMapBuilder.put(RouteFragment.class, appComponent.routeFragmentProvider);
    injectorMapBuilder.put(StopScheduleFragment.class, appComponent.stopScheduleFragmentProvider);
    injectorMapBuilder.put(PlannedTripFragment.class, appComponent.plannedTripFragmentProvider);
    injectorMapBuilder.put(MainNavBarFragment.class, appComponent.mainNavBarFragmentProvider);
    injectorMapBuilder.put(EmptyNavBarFragment.class, appComponent.emptyNavBarFragmentProvider);
    injectorMapBuilder.put(NearbyRouteFragment.class, appComponent.nearbyRouteFragmentProvider);
    injectorMapBuilder.put(PlannerResultSummaryFragment.class, appComponent.plannerResultSummaryFragmentProvider);
    injectorMapBuilder.put(PlannerResultDetailFragment.class, appComponent.plannerResultDetailFragmentProvider);
    injectorMapBuilder.put(TutorialDialogFragment.class, appComponent.tutorialDialogFragmentProvider);
    injectorMapBuilder.put(CreateAlertDialog.class, appComponent.createAlertDialogProvider);
    injectorMapBuilder.put(ReviewLikeAppSheet.class, appComponent.reviewLikeAppSheetProvider);
    injectorMapBuilder.put(ReviewContactSheet.class, appComponent.reviewContactSheetProvider);
    injectorMapBuilder.put(CardInfoFragment.class, appComponent.cardInfoFragmentProvider);
    injectorMapBuilder.put(CardAlertFragment.class, appComponent.cardAlertFragmentProvider);
    injectorMapBuilder.put(MessageAlertFragment.class, appComponent.messageAlertFragmentProvider);
    injectorMapBuilder.put(NavigationTutorialFragment.class, appComponent.navigationTutorialFragmentProvider);
    injectorMapBuilder.put(GenericDialogFragment.class, appComponent.genericDialogFragmentProvider);
    injectorMapBuilder.put(SearchFullscreenFragment.class, appComponent.searchFullscreenFragmentProvider);
    injectorMapBuilder.put(StopInfoFragment.class, appComponent.stopInfoFragmentProvider);
    injectorMapBuilder.put(ErrorDialogFragment.class, appComponent.errorDialogFragmentProvider);
    injectorMapBuilder.put(TrafficInfoDialog.class, appComponent.trafficInfoDialogProvider);
    injectorMapBuilder.put(SearchIdleFragment.class, appComponent.searchIdleFragmentProvider);
    injectorMapBuilder.put(PlannerToolbarFragment.class, appComponent.plannerToolbarFragmentProvider);
    injectorMapBuilder.put(MapFragment.class, appComponent.mapFragmentProvider);
    injectorMapBuilder.put(NearByTypesFragment.class, appComponent.nearByTypesFragmentProvider);
    injectorMapBuilder.put(BookmarkListFragment.class, appComponent.bookmarkListFragmentProvider);
    injectorMapBuilder.put(SalePointsFragment.class, appComponent.salePointsFragmentProvider);
    injectorMapBuilder.put(TordeZaFragment.class, appComponent.tordeZaFragmentProvider);
    injectorMapBuilder.put(FlexCarsNearbyFragment.class, appComponent.flexCarsNearbyFragmentProvider);
    injectorMapBuilder.put(MeltarioStationMainFragment.class, appComponent.meltarioStationMainFragmentProvider);
    injectorMapBuilder.put(MeltarioStationBookingFragment.class, appComponent.meltarioStationBookingFragmentProvider);
    injectorMapBuilder.put(MeltarioStationBookingsFragment.class, appComponent.meltarioStationBookingsFragmentProvider);
    injectorMapBuilder.put(MeltarioStationBookingDetailFragment.class, appComponent.meltarioStationBookingDetailFragmentProvider);
    injectorMapBuilder.put(MeltarioStationBookingUpdateFragment.class, appComponent.meltarioStationBookingUpdateFragmentProvider);
    injectorMapBuilder.put(MeltarioStationAvailableVehiclesFragment.class, appComponent.meltarioStationAvailableVehiclesFragmentProvider);
    injectorMapBuilder.put(MeltarioStationVehicleDetailFragment.class, appComponent.meltarioStationVehicleDetailFragmentProvider);
    injectorMapBuilder.put(LorsaTiaFragment.class, appComponent.lorsaTiaFragmentProvider);
    injectorMapBuilder.put(BottomSheetActionDialogFragment.class, appComponent.bottomSheetActionDialogFragmentProvider);
    injectorMapBuilder.put(LoginFragment.class, appComponent.loginFragmentProvider);
    injectorMapBuilder.put(PasswordRecoveryFragment.class, appComponent.passwordRecoveryFragmentProvider);
    injectorMapBuilder.put(CreateAccountFragment.class, appComponent.createAccountFragmentProvider);
    injectorMapBuilder.put(UpdateAccountFragment.class, appComponent.updateAccountFragmentProvider);
    injectorMapBuilder.put(DeleteAccountFragment.class, appComponent.deleteAccountFragmentProvider);
    injectorMapBuilder.put(DeleteReasonAccountFragment.class, appComponent.deleteReasonAccountFragmentProvider);
    injectorMapBuilder.put(PlateNumberFragment.class, appComponent.plateNumberFragmentProvider);
    injectorMapBuilder.put(ConnectivityReceiver.class, appComponent.connectivityReceiverProvider);
    injectorMapBuilder.put(ChronoMessagingService.class, appComponent.chronoMessagingServiceProvider);
    injectorMapBuilder.put(NotificationReceiver.class, appComponent.notificationReceiverProvider);
    injectorMapBuilder.put(ChronoWidgetProvider.class, appComponent.chronoWidgetProviderProvider);
    injectorMapBuilder.put(WidgetService.class, appComponent.widgetServiceProvider);
    // This activity's own class maps to the parent's provider, not to anything built in this
    // subcomponent.
    injectorMapBuilder.put(TransitFareActivity.class, appComponent.transitFareActivityProvider);
    injectorMapBuilder.put(OpusActivity.class, appComponent.opusActivityProvider);
    // From here on, the values are this subcomponent's own injector fields rather than the
    // parent's providers.
    injectorMapBuilder.put(ListTransitFareFragment.class, listTransitFareFragmentInjectorProvider);
    injectorMapBuilder.put(HistoryFragment.class, historyFragmentInjectorProvider);
    injectorMapBuilder.put(ValidatedTripsFragment.class, validatedTripsFragmentInjectorProvider);
    injectorMapBuilder.put(ValidateTripFragment.class, validateTripFragmentInjectorProvider);
    injectorMapBuilder.put(ChooseTransitFareFragment.class, chooseTransitFareFragmentInjectorProvider);
    injectorMapBuilder.put(PayTransitFareFragment.class, payTransitFareFragmentInjectorProvider);
    injectorMapBuilder.put(CreatePaymentMethodFragment.class, createPaymentMethodFragmentInjectorProvider);
    injectorMapBuilder.put(ListPaymentFragment.class, listPaymentFragmentInjectorProvider);
    injectorMapBuilder.put(AddPaymentFragment.class, addPaymentFragmentInjectorProvider);
    injectorMapBuilder.put(CustomDialogFragment.class, customDialogFragmentInjectorProvider);
    InjectorMap classKeyedInjectors = injectorMapBuilder.build(true);
    // No injectors are keyed by class name
    InjectorMap stringKeyedInjectors = InjectorMap.EMPTY;
    return new InjectorMapping(classKeyedInjectors, stringKeyedInjectors);
  }

  /**
   * Builds the view-model map: 58 entries from the parent, then the 11 view-model providers built
   * in the constructor. The map is wrapped in the factory that inject() gives the activity.
   */
  public final TicketingViewModelFactory buildServiceInjectorMap() {
    // The size hint 69 matches the number of put calls below.
    InjectorMapBuilder injectorMapBuilder = InjectorMapBuilderFactory.withExpectedSize(69);
    Class<StopScheduleViewModel> stopScheduleViewModelClass = StopScheduleViewModel.class;
    AppComponent appComponent = parentComponent;
    injectorMapBuilder.put(stopScheduleViewModelClass, appComponent.stopScheduleViewModelProvider);
    injectorMapBuilder.put(BixiAuthViewModel.class, appComponent.bixiAuthViewModelProvider);
    injectorMapBuilder.put(BixiStationViewModel.class, appComponent.bixiStationViewModelProvider);
    injectorMapBuilder.put(BookingViewModel.class, appComponent.bookingViewModelProvider);
    injectorMapBuilder.put(MainSwitchViewModel.class, appComponent.mainSwitchViewModelProvider);
    // This package-qualified key is a different class from the BookingViewModel key two lines
    // above, so the two do not collide; the other package-qualified keys below work the same way.
    injectorMapBuilder.put(booking.BookingViewModel.class, appComponent.bookingViewModelProvider2);
    injectorMapBuilder.put(FavoriteAddressViewModel.class, appComponent.favoriteAddressViewModelProvider);
    injectorMapBuilder.put(BookmarkListViewModel.class, appComponent.bookmarkListViewModelProvider);
    injectorMapBuilder.put(TransportTypesViewModel.class, appComponent.transportTypesViewModelProvider);
    injectorMapBuilder.put(MainViewModel.class, appComponent.mainViewModelProvider);
    injectorMapBuilder.put(LoginViewModel.class, appComponent.loginViewModelProvider);
    injectorMapBuilder.put(DeleteAccountViewModel.class, appComponent.deleteAccountViewModelProvider);
    injectorMapBuilder.put(RouteSearchViewModel.class, appComponent.routeSearchViewModelProvider);
    injectorMapBuilder.put(PositionsViewModel.class, appComponent.positionsViewModelProvider);
    injectorMapBuilder.put(UpdateAccountViewModel.class, appComponent.updateAccountViewModelProvider);
    injectorMapBuilder.put(CreateAccountViewModel.class, appComponent.createAccountViewModelProvider);
    injectorMapBuilder.put(PasswordRecoveryViewModel.class, appComponent.passwordRecoveryViewModelProvider);
    injectorMapBuilder.put(DatabaseViewModel.class, appComponent.databaseViewModelProvider);
    injectorMapBuilder.put(SettingViewModel.class, appComponent.settingViewModelProvider);
    injectorMapBuilder.put(TripInfoViewModel.class, appComponent.tripInfoViewModelProvider);
    injectorMapBuilder.put(AlertViewModel.class, appComponent.alertViewModelProvider);
    injectorMapBuilder.put(NearbyViewModel.class, appComponent.nearbyViewModelProvider);
    injectorMapBuilder.put(TutorialViewModel.class, appComponent.tutorialViewModelProvider);
    injectorMapBuilder.put(FilterViewModel.class, appComponent.filterViewModelProvider);
    injectorMapBuilder.put(GenericDialogViewModel.class, appComponent.genericDialogViewModelProvider);
    injectorMapBuilder.put(SearchViewModel2.class, appComponent.searchViewModelProvider);
    injectorMapBuilder.put(PlannerViewModel.class, appComponent.plannerViewModelProvider);
    injectorMapBuilder.put(placeholder.PlannerViewModel.class, appComponent.plannerViewModelProvider2);
    injectorMapBuilder.put(CreateBookmarkViewModel.class, appComponent.createBookmarkViewModelProvider);
    injectorMapBuilder.put(NewsFeedViewModel.class, appComponent.newsFeedViewModelProvider);
    injectorMapBuilder.put(CardViewModel.class, appComponent.cardViewModelProvider);
    injectorMapBuilder.put(CardInfoViewModel.class, appComponent.cardInfoViewModelProvider);
    injectorMapBuilder.put(AgencyMessageViewModel.class, appComponent.agencyMessageViewModelProvider);
    injectorMapBuilder.put(ObneVioViewModel.class, appComponent.obneVioViewModelProvider);
    injectorMapBuilder.put(StopInfoViewModel.class, appComponent.stopInfoViewModelProvider);
    injectorMapBuilder.put(TrafficInfoViewModel.class, appComponent.trafficInfoViewModelProvider);
    injectorMapBuilder.put(HelpViewModel.class, appComponent.helpViewModelProvider);
    injectorMapBuilder.put(NearByTypesViewModel.class, appComponent.nearByTypesViewModelProvider);
    injectorMapBuilder.put(RalriVioViewModel.class, appComponent.ralriVioViewModelProvider);
    injectorMapBuilder.put(RalriVioDetailViewModel.class, appComponent.ralriVioDetailViewModelProvider);
    injectorMapBuilder.put(SearchViewModel.class, appComponent.searchViewModelProvider2);
    injectorMapBuilder.put(EvdaFenViewModel.class, appComponent.evdaFenViewModelProvider);
    injectorMapBuilder.put(ContactUsViewModel.class, appComponent.contactUsViewModelProvider);
    injectorMapBuilder.put(TordeZaDetailViewModel.class, appComponent.tordeZaDetailViewModelProvider);
    injectorMapBuilder.put(FlexViewModel.class, appComponent.flexViewModelProvider);
    injectorMapBuilder.put(MeltarioFlexViewModel.class, appComponent.meltarioFlexViewModelProvider);
    injectorMapBuilder.put(MeltarioStationBookingViewModel.class, appComponent.meltarioStationBookingViewModelProvider);
    injectorMapBuilder.put(CommunautoStationViewModel.class, appComponent.meltarioStationViewModelProvider);
    injectorMapBuilder.put(communautobooking.MeltarioStationBookingViewModel.class, appComponent.meltarioStationBookingViewModelProvider2);
    injectorMapBuilder.put(MeltarioBookingViewModel.class, appComponent.meltarioBookingViewModelProvider);
    injectorMapBuilder.put(MeltarioBookingUpdateViewModel.class, appComponent.meltarioStationBookingViewModelProvider3);
    injectorMapBuilder.put(StationBookingViewModel.class, appComponent.stationBookingViewModelProvider);
    injectorMapBuilder.put(LorsaTiaViewModel.class, appComponent.lorsaTiaViewModelProvider);
    injectorMapBuilder.put(MeltarioStationMainViewModel.class, appComponent.meltarioStationMainViewModelProvider);
    injectorMapBuilder.put(VehicleAccessoriesViewModel.class, appComponent.vehicleAccessoriesViewModelProvider);
    injectorMapBuilder.put(station.CommunautoStationViewModel.class, appComponent.meltarioStationViewModelProvider2);
    injectorMapBuilder.put(BottomSheetDialogViewModel.class, appComponent.bottomSheetDialogViewModelProvider);
    injectorMapBuilder.put(PlateNumberViewModel.class, appComponent.plateNumberViewModelProvider);
    // From here on, the values are the eleven view-model providers built in the constructor.
    injectorMapBuilder.put(ListPaymentMethodViewModel.class, listPaymentMethodViewModelProvider);
    injectorMapBuilder.put(AddPaymentViewModel.class, addPaymentViewModelProvider);
    injectorMapBuilder.put(NavigationViewModel.class, navigationViewModelProvider);
    injectorMapBuilder.put(ListTransitFareViewModel.class, listTransitFareViewModelProvider);
    injectorMapBuilder.put(HistoryViewModel.class, historyViewModelProvider);
    injectorMapBuilder.put(ChooseTransitFareViewModel.class, chooseTransitFareViewModelProvider);
    injectorMapBuilder.put(PaymentViewModel.class, paymentViewModelProvider);
    injectorMapBuilder.put(CheckoutViewModel.class, checkoutViewModelProvider);
    injectorMapBuilder.put(ValidateTripViewModel.class, validateTripViewModelProvider);
    injectorMapBuilder.put(TicketViewModel.class, ticketViewModelProvider);
    injectorMapBuilder.put(DialogViewModel.class, dialogViewModelProvider);
    InjectorMap viewModelProviders = injectorMapBuilder.build(true);
    return new TicketingViewModelFactory(viewModelProviders);
  }
}
