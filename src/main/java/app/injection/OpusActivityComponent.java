/*
 * Builds the object graph for one OpusActivity and injects that activity. The constructor creates
 * every binding up front as provider objects. DoubleCheck-memoized providers sit at the bottom,
 * index and dependency wrappers read from them, and eleven SwitchingViewModelProvider fields sit
 * on top, one per ticketing view model. inject hands the activity two tables that are rebuilt on
 * each call. One is an injector dispatcher merging 73 factories from AppComponent with twelve
 * local fragment factories; the other is a view model factory over 58 shared and eleven local
 * providers. Every other member reads fields the constructor assigns, so construction must finish
 * first.
 */
package app.injection;

import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver;

import javax.inject.Provider;

import app.account.AccountViewModel;
import account.delete.DeleteAccountViewModel;
import app.login.LoginViewModel;
import app.accountform.AccountInfoViewModel;
import ui.account.CreateAccountViewModel;
import account.update.form.UpdateAccountViewModel;
import evdafen.EvdaFenViewModel;
import agency.messages.AgencyMessageViewModel;
import app.alert.AlertViewModel;
import opus.basket.BasketViewModel;
import opus.basket.ConditionalProvider;
import app.bixiauth.BixiAuthViewModel;
import app.dralarix.detail.BixiStationViewModel;
import app.booking.BookingViewModel;
import app.bookingupdate.BookingUpdateViewModel;
import app.bookmark2.CreateBookmarkViewModel;
import app.bookmark.list.BookmarkListViewModel;
import obnevio.ObneVioViewModel;
import obnevio.CardAlertFragment;
import obnevio.MessageAlertFragment;
import ui.bottomsheet.BottomSheetActionDialogFragment;
import ui.bottomsheet.BottomSheetDialogViewModel;
import app.cardinfo.CardInfoFragment;
import app.cardinfo.CardInfoViewModel;
import app.cardinfo.CardViewModel;
import app.communautobooking.MeltarioStationBookingViewModel;
import chrono.meltario.flex.MeltarioFlexViewModel;
import app.meltario.station.MeltarioStationMainViewModel;
import app.communautovehicles.MeltarioStationViewModel;
import app.components.ComponentFactory;
import app.config.ConfigViewModel;
import contactus.ContactUsViewModel;
import app.ticketing.CreditCardWebViewModel;
import app.creditcard.CreditCardWebViewModelFactory;
import app.utility.DatabaseViewModel;
import app.injection2.ControllerModule;
import app.injection2.DataSourceModule;
import app.navigation2.SingletonHolder;
import app.deletereason.DeleteReasonViewModel;
import app.dashboard.DependencyFactory;
import app.dialog.GenericDialogFragment;
import app.dialog.GenericDialogViewModel;
import error.dialog.CustomDialogFragment;
import error.dialog.ErrorDialogFragment;
import app.factories.CompositeFactory;
import app.factories.ModelFactory;
import adapter.FavoritesFragment;
import app.favorites.FavoritesViewModel;
import app.feed.NewsFeedViewModel;
import evsatix.TordeZaDetailViewModel;
import evsatix.FlexViewModel;
import lorsatia.LorsaTiaFragment;
import lorsatia.LorsaTiaViewModel;
import app.help.HelpViewModel;
import app.index.IndexProvider;
import app.constants.LoadCardInstructionViewModel;
import app.main.MainViewModel;
import app.main.MainSwitchViewModel;
import app.nearby.NearbyViewModel;
import nearby.NearByTypesFragment;
import nearby.NearByTypesViewModel;
import app.ui.readcard.NfcStatusViewModel;
import app.opus2.NfcOpusModule;
import app.opus.NfcOpusProvider;
import app.opus2.OpusUiModule;
import app.opus.OpusUiProvider;
import app.opusconfig.OpusConfigReader;
import app.opusfilter.OpusFilterProvider;
import filters.OpusFilterViewModel;
import app.ui.mapping.OpusNavigationViewModel;
import app.passwordrecovery.PasswordRecoveryViewModel;
import app.flow3.PaymentChoiceViewModel;
import app.paymentchoice.PaymentChoiceViewModelFactory;
import app.planner.PlannerViewModel;
import ui.plate.PlateNumberFragment;
import ui.plate.PlateNumberViewModel;
import app.positions.PositionsViewModel;
import products.list.ProductListViewModel;
import app.flow3.ProviderFactory;
import app.opus.ReadCardViewModel;
import app.readcard.ReadCardViewModelFactory;
import app.receipt.ReceiptViewModel;
import app.repository.ConfigRepository;
import app.review.ReviewContactSheet;
import app.review.ReviewLikeAppSheet;
import app.viewmodel.FilterViewModel;
import routesearch.RouteSearchViewModel;
import ui.ralrivio.RalriVioDetailViewModel;
import ralrivio.RalriVioViewModel;
import app.search.suggestions.SearchViewModel;
import app.searchidle.SearchIdleViewModel;
import app.settings2.SettingViewModel;
import app.meltario.station.StationBookingViewModel;
import stopinfo.StopInfoFragment;
import stopinfo.StopInfoViewModel;
import stopschedule.StopScheduleViewModel;
import app.injection3.DelegatingProvider;
import app.injection3.TicketingModule;
import app.ticketing.TicketingProvider;
import app.traffic.TrafficInfoDialog;
import app.traffic.TrafficInfoViewModel;
import app.transporttypes.TransportTypesFragment;
import app.transporttypes.TransportTypesViewModel;
import app.transit.TripInfoViewModel;
import app.tutorial.TutorialViewModel;
import app.tutorial2.NavigationTutorialFragment;
import app.tutorialdialog.NavigationTutorialViewModel;
import app.tutorial2.TutorialDialogFragment;
import app.params.TutorialFlagReader;
import app.ui.vehicle.VehicleAccessoriesViewModel;
import app.vehicle.VehicleCharacteristicsViewModel;
import viewmodel.factory.TicketingViewModelFactory;
import app.webpayment.PaymentPageHolder;
import quebec.artm.chrono.firebase.ChronoMessagingService;
import quebec.artm.chrono.receiver.NotificationReceiver;
import quebec.artm.chrono.ticketing.ui.opus.basket.OpusBasketFragment;
import quebec.artm.chrono.ticketing.ui.opus.creditcardwebview.CreditCardWebViewFragment;
import quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment;
import quebec.artm.chrono.ticketing.ui.opus.filters.FilterListFragment;
import quebec.artm.chrono.ticketing.ui.opus.loadcardinstruction.LoadCardInstructionFragment;
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity;
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment;
import quebec.artm.chrono.ticketing.ui.opus.paymentreceipt.PaymentReceiptFragment;
import quebec.artm.chrono.ticketing.ui.opus.products.ProductListFragment;
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment;
import quebec.artm.chrono.ticketing.ui.opus.readcardinstruction.ReadCardInstructionFragment;
import quebec.artm.chrono.ticketing.ui.opus.tutorial.TutorialFragment;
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
 * Activity-scoped injector for {@link OpusActivity}: builds the Opus ticketing bindings
 * and the injector and view model maps handed to the activity.
 */
public final class OpusActivityComponent implements dagger.android.AndroidInjector {
    public final OpusActivityComponent self = this;
    /**
     * Parent graph for application-wide bindings. The constructor reads its holder, context,
     * preference, resources, application and activity providers. The two map builders copy 73
     * injector factories and 58 view model providers straight from it.
     */
    public final AppComponent appComponent;
    public final NfcOpusModule contextModule;
    /**
     * These twelve FactoryProvider fields are the injector factories for the twelve classes
     * registered last in createActivityInjectorMap. All are built over this component and differ
     * only in their integer argument, which takes each value from 0 to 11 exactly once.
     */
    public final FactoryProvider readCardInstructionInjector;
    public final FactoryProvider tutorialInjector;
    public final FactoryProvider productListInjector;
    public final FactoryProvider filterListInjector;
    public final FactoryProvider loadCardInstructionInjector;
    public final FactoryProvider displayCardInjector;
    public final FactoryProvider readCardInjector;
    public final FactoryProvider opusBasketInjector;
    public final FactoryProvider paymentChoiceInjector;
    public final FactoryProvider paymentReceiptInjector;
    public final FactoryProvider creditCardWebViewInjector;
    public final FactoryProvider fragmentInjectorProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() creates the value and later calls return that
     * same object. Each of the eleven local view model providers depends on it, either directly
     * or, for opusNavigationProvider, through a DependencyFactory.
     */
    public final Provider settingsProvider;
    /**
     * One of eleven SwitchingViewModelProvider fields. Each pairs the ViewModelModule with one
     * view model factory and an integer; the integers cover 0 to 10 once each. Each field is
     * registered under its view model class at the end of createFragmentInjectorMap.
     */
    public final SwitchingViewModelProvider opusNavigationProvider;
    public final Provider dataSourceProvider;
    public final Provider dependencyProvider;
    public final Provider uiProvider;
    public final ComponentFactory componentFactory;
    /**
     * Memoized provider read by fourteen IndexProvider fields and three DependencyFactory fields.
     * Since DoubleCheck caches its first result, all of them work against one shared instance for
     * the lifetime of this component.
     */
    public final Provider nfcOpusProvider;
    public final IndexProvider nfcOpusIndex10;
    public final ProviderFactory itemStoreFactory;
    /**
     * Second memoized NfcOpusProvider, fed by itemStoreFactory rather than componentFactory. It
     * backs cardReaderFactory, the four cardReaderIndex fields and four DependencyFactory fields.
     */
    public final Provider nfcCardReaderProvider;
    public final DependencyFactory nfcDependencyFactory9;
    /**
     * Shared by five view model factories: product list, filter, basket, payment choice and credit
     * card web view.
     */
    public final ProviderFactory cardReaderFactory;
    public final IndexProvider nfcOpusIndex9;
    /**
     * filterDependencyFactory10, 11 and 12 all combine nfcOpusIndex10 and nfcOpusIndex9 and differ
     * only in their last integer. Number 10 goes to both OpusFilterProvider factories, 11 only to
     * the filter factory, and 12 to the filter and read-card factories.
     */
    public final DependencyFactory filterDependencyFactory10;
    public final OpusFilterProvider productListViewModelFactory;
    public final SwitchingViewModelProvider productListViewModelProvider;
    public final DependencyFactory filterDependencyFactory11;
    public final DependencyFactory filterDependencyFactory12;
    public final OpusFilterProvider opusFilterViewModelFactory;
    public final SwitchingViewModelProvider opusFilterViewModelProvider;
    /**
     * Memoized root of the configuration chain. configProvider is built from a ProviderFactory
     * over it, and configProvider's value is what provideTicketRepository and inject cast to
     * ConfigRepository.
     */
    public final Provider preferenceProvider;
    public final Provider configProvider;
    /**
     * configIndex4, 6, 7, 8 and 23 all read the memoized configProvider. Index 4 goes only to the
     * NFC status factory, 6 to NFC status and load-card instruction, 7 and 8 to payment choice,
     * and 23 to tutorial.
     */
    public final IndexProvider configIndex4;
    public final ComponentFactory configComponentFactory;
    /**
     * Start of a chain consumed only by the NFC status factory. applicationSwitch and
     * applicationIndexProvider are memoized and applicationIndexProvider2 is not.
     * applicationSwitch2 is memoized again over it, and applicationIndexProvider3 wraps that last
     * one without memoizing.
     */
    public final Provider applicationSwitch;
    public final Provider applicationIndexProvider;
    public final ProviderFactory applicationIndexProvider2;
    public final Provider applicationSwitch2;
    public final ProviderFactory applicationIndexProvider3;
    public final IndexProvider nfcOpusIndex5;
    public final IndexProvider configIndex6;
    public final DependencyFactory nfcDependencyFactory8;
    /**
     * Gathers nine providers plus the integer 1: config indices 4 and 6, configComponentFactory,
     * the end of the application chain, NFC index 5, dependency factory 8, and the activity and
     * settings providers last. basketViewModelFactory is the same class built with 0.
     */
    public final ConditionalProvider nfcStatusViewModelFactory;
    public final SwitchingViewModelProvider nfcStatusViewModelProvider;
    public final IndexProvider configIndex23;
    public final ComponentFactory tutorialViewModelFactory;
    public final SwitchingViewModelProvider tutorialViewModelProvider;
    public final ModelFactory loadCardInstructionViewModelFactory;
    public final SwitchingViewModelProvider loadCardInstructionViewModelProvider;
    public final IndexProvider nfcOpusIndex17;
    public final IndexProvider nfcOpusIndex16;
    public final IndexProvider nfcOpusIndex15;
    public final IndexProvider nfcOpusIndex14;
    public final IndexProvider nfcOpusIndex20;
    /**
     * Combines five NFC index providers, 14 through 17 and 20, and feeds only
     * readCardViewModelFactory. nfcOpusIndex20 is also reused by cardDependencyFactory15.
     */
    public final CompositeFactory cardDetailsFactory;
    public final IndexProvider nfcOpusIndex19;
    public final DependencyFactory cardDependencyFactory15;
    public final IndexProvider nfcOpusIndex21;
    public final IndexProvider cardReaderIndex1;
    public final IndexProvider nfcOpusIndex18;
    public final ReadCardViewModelFactory readCardViewModelFactory;
    public final SwitchingViewModelProvider readCardViewModelProvider;
    public final IndexProvider cardReaderIndex0;
    public final IndexProvider cardReaderIndex2;
    public final ConditionalProvider basketViewModelFactory;
    public final SwitchingViewModelProvider basketViewModelProvider;
    public final IndexProvider cardReaderIndex3;
    public final IndexProvider nfcOpusIndex12;
    /**
     * Memoized connectivity root used only on the payment choice path. Two separate unmemoized
     * ProviderFactory wrappers, built with 27 and 28, sit on it: one inside
     * paymentDependencyFactory14 and the other as connectivityFactory, under connectivityIndex13.
     */
    public final Provider connectivityProvider;
    public final DependencyFactory paymentDependencyFactory14;
    public final ProviderFactory connectivityFactory;
    public final IndexProvider connectivityIndex13;
    public final IndexProvider nfcOpusIndex11;
    public final DependencyFactory nfcDependencyFactory;
    public final IndexProvider configIndex8;
    public final IndexProvider configIndex7;
    public final PaymentChoiceViewModelFactory paymentChoiceViewModelFactory;
    public final SwitchingViewModelProvider paymentChoiceViewModelProvider;
    public final IndexProvider nfcOpusIndex22;
    public final CompositeFactory receiptViewModelFactory;
    public final SwitchingViewModelProvider receiptViewModelProvider;
    public final CreditCardWebViewModelFactory creditCardWebViewModelFactory;
    public final SwitchingViewModelProvider creditCardWebViewModelProvider;
    /**
     * Built from the activity instance passed to the constructor, so it is the one binding tied to
     * that specific OpusActivity. opusUiDependencyFactory and activityInjectorProvider are built
     * on it.
     */
    public final Provider opusUiProvider;
    public final DependencyFactory opusUiDependencyFactory;
    /**
     * Memoized. inject stores this provider object itself in the activity's navigator field, so
     * its value is created on the first get() rather than during injection.
     */
    public final Provider activityInjectorProvider;

    /**
     * Assigns all final fields in dependency order, and each line reads only fields set above it.
     * Java's definite-assignment rule rejects reading a blank final field by its simple name
     * before it is set, so moving a line above its inputs stops compilation.
     */
    public OpusActivityComponent(AppComponent appComponent, ViewModelModule viewModelModule,
                                 TicketingModule ticketingModule, OpusUiModule opusUiModule,
                                 NfcOpusModule contextModule, OpusActivity mainActivity) {
        this.appComponent = appComponent;
        this.contextModule = contextModule;
        // The component hands itself to each FactoryProvider while the fields from
        // settingsProvider onward are still unassigned.
        this.readCardInstructionInjector = new FactoryProvider(this, 3);
        this.tutorialInjector = new FactoryProvider(this, 4);
        this.productListInjector = new FactoryProvider(this, 5);
        this.filterListInjector = new FactoryProvider(this, 6);
        this.loadCardInstructionInjector = new FactoryProvider(this, 7);
        this.displayCardInjector = new FactoryProvider(this, 8);
        this.readCardInjector = new FactoryProvider(this, 9);
        this.opusBasketInjector = new FactoryProvider(this, 10);
        this.paymentChoiceInjector = new FactoryProvider(this, 11);
        // Integers 0, 1 and 2 go to the three injectors registered last in the map, after 3
        // through 11 above, so every injector's integer is distinct.
        this.paymentReceiptInjector = new FactoryProvider(this, 0);
        this.creditCardWebViewInjector = new FactoryProvider(this, 1);
        this.fragmentInjectorProvider = new FactoryProvider(this, 2);
        // OpusUiProvider is built four times in this constructor over opusUiModule: here with the
        // SingletonHolder instance and 2, then for uiProvider with 3, opusUiProvider with 1 and
        // activityInjectorProvider with 0.
        this.settingsProvider = dagger.internal.DoubleCheck.provider(new OpusUiProvider(opusUiModule, SingletonHolder.INSTANCE, 2));
        // Only local view model provider whose factory is built inline. Its DependencyFactory over
        // applicationHolder and settingsProvider is not kept in a field.
        this.opusNavigationProvider = new SwitchingViewModelProvider(viewModelModule, new DependencyFactory(appComponent.applicationHolder, settingsProvider, 18), 4);
        // Wrapping the module's static provider in DoubleCheck gives each component one cached
        // value, taken from it on first use.
        this.dataSourceProvider = dagger.internal.DoubleCheck.provider(DataSourceModule.dependencyProvider);
        // Combines a DelegatingProvider over the context module with the application provider;
        // componentFactory consumes it as its second input.
        this.dependencyProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(new DelegatingProvider(contextModule, 1), appComponent.applicationProvider, 4));
        this.uiProvider = dagger.internal.DoubleCheck.provider(new OpusUiProvider(opusUiModule, appComponent.applicationHolder, 3));
        // Its three inputs are dataSourceProvider, dependencyProvider and an inline
        // DependencyFactory over applicationHolder and uiProvider. componentFactory itself is read
        // only by nfcOpusProvider on the next line.
        this.componentFactory = new ComponentFactory(dataSourceProvider, dependencyProvider, new DependencyFactory(appComponent.applicationHolder, uiProvider, 5), 5);
        this.nfcOpusProvider = dagger.internal.DoubleCheck.provider(new NfcOpusProvider(contextModule, componentFactory, 0));
        this.nfcOpusIndex10 = new IndexProvider(nfcOpusProvider, 10);
        // Not memoized itself; its sole consumer is the memoized nfcCardReaderProvider, whose
        // DoubleCheck caches the result.
        this.itemStoreFactory = new ProviderFactory(ControllerModule.INSTANCE, 20);
        this.nfcCardReaderProvider = dagger.internal.DoubleCheck.provider(new NfcOpusProvider(contextModule, itemStoreFactory, 1));
        this.nfcDependencyFactory9 = new DependencyFactory(nfcOpusProvider, nfcCardReaderProvider, 9);
        this.cardReaderFactory = new ProviderFactory(nfcCardReaderProvider, 29);
        this.nfcOpusIndex9 = new IndexProvider(nfcOpusProvider, 9);
        this.filterDependencyFactory10 = new DependencyFactory(nfcOpusIndex10, nfcOpusIndex9, 10);
        // Both OpusFilterProvider factories take applicationHolder first and
        // filterDependencyFactory10 fifth, with cardReaderFactory between them, and end with the
        // application, activity and settings providers. The product list factory adds
        // nfcOpusIndex10 and nfcDependencyFactory9 and ends with 1; the filter factory adds
        // dependency factories 11 and 12 and ends with 0.
        this.productListViewModelFactory = new OpusFilterProvider(appComponent.applicationHolder, nfcOpusIndex10, nfcDependencyFactory9, cardReaderFactory, filterDependencyFactory10, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 1);
        this.productListViewModelProvider = new SwitchingViewModelProvider(viewModelModule, productListViewModelFactory, 8);
        this.filterDependencyFactory11 = new DependencyFactory(nfcOpusIndex10, nfcOpusIndex9, 11);
        this.filterDependencyFactory12 = new DependencyFactory(nfcOpusIndex10, nfcOpusIndex9, 12);
        this.opusFilterViewModelFactory = new OpusFilterProvider(appComponent.applicationHolder, filterDependencyFactory11, cardReaderFactory, filterDependencyFactory12, filterDependencyFactory10, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 0);
        this.opusFilterViewModelProvider = new SwitchingViewModelProvider(viewModelModule, opusFilterViewModelFactory, 2);
        // TicketingProvider is built five times over ticketingModule, with integers 1 to 5, and
        // every one is memoized. This first one reads a DependencyFactory over the app context and
        // preferences providers.
        this.preferenceProvider = dagger.internal.DoubleCheck.provider(new TicketingProvider(ticketingModule, new DependencyFactory(appComponent.contextProvider, appComponent.preferencesProvider, 3), 1));
        // Because configProvider is memoized, provideTicketRepository and inject both cast the
        // same object.
        this.configProvider = dagger.internal.DoubleCheck.provider(new TicketingProvider(ticketingModule, new ProviderFactory(preferenceProvider, 18), 2));
        this.configIndex4 = new IndexProvider(configProvider, 4);
        this.configComponentFactory = new ComponentFactory(appComponent.resourcesProvider, configProvider, appComponent.activityProvider, 6);
        this.applicationSwitch = dagger.internal.DoubleCheck.provider(new TicketingProvider(ticketingModule, appComponent.applicationHolder, 3));
        this.applicationIndexProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(applicationSwitch, 13));
        this.applicationIndexProvider2 = new ProviderFactory(applicationIndexProvider, 19);
        // Memoizes over the unmemoized applicationIndexProvider2. DoubleCheck queries its delegate
        // only once, and nothing else reads that wrapper, so it is asked at most once.
        this.applicationSwitch2 = dagger.internal.DoubleCheck.provider(new TicketingProvider(ticketingModule, applicationIndexProvider2, 5));
        this.applicationIndexProvider3 = new ProviderFactory(applicationSwitch2, 25);
        this.nfcOpusIndex5 = new IndexProvider(nfcOpusProvider, 5);
        this.configIndex6 = new IndexProvider(configProvider, 6);
        this.nfcDependencyFactory8 = new DependencyFactory(nfcOpusProvider, nfcCardReaderProvider, 8);
        this.nfcStatusViewModelFactory = new ConditionalProvider(appComponent.applicationHolder, configIndex4, configComponentFactory, applicationIndexProvider3, nfcOpusIndex5, configIndex6, nfcDependencyFactory8, appComponent.activityProvider, settingsProvider, 1);
        this.nfcStatusViewModelProvider = new SwitchingViewModelProvider(viewModelModule, nfcStatusViewModelFactory, 0);
        this.configIndex23 = new IndexProvider(configProvider, 23);
        // The tutorial factory draws on configuration only through configIndex23, plus
        // applicationHolder and settingsProvider.
        this.tutorialViewModelFactory = new ComponentFactory(appComponent.applicationHolder, configIndex23, settingsProvider, 8);
        this.tutorialViewModelProvider = new SwitchingViewModelProvider(viewModelModule, tutorialViewModelFactory, 10);
        // The load-card instruction factory reads configIndex6, which it shares with the NFC
        // status factory, and takes no NFC provider.
        this.loadCardInstructionViewModelFactory = new ModelFactory(appComponent.applicationHolder, configIndex6, appComponent.activityProvider, settingsProvider, 6);
        this.loadCardInstructionViewModelProvider = new SwitchingViewModelProvider(viewModelModule, loadCardInstructionViewModelFactory, 3);
        this.nfcOpusIndex17 = new IndexProvider(nfcOpusProvider, 17);
        this.nfcOpusIndex16 = new IndexProvider(nfcOpusProvider, 16);
        this.nfcOpusIndex15 = new IndexProvider(nfcOpusProvider, 15);
        this.nfcOpusIndex14 = new IndexProvider(nfcOpusProvider, 14);
        this.nfcOpusIndex20 = new IndexProvider(nfcOpusProvider, 20);
        this.cardDetailsFactory = new CompositeFactory(nfcOpusIndex17, nfcOpusIndex16, nfcOpusIndex15, nfcOpusIndex14, nfcOpusIndex20, 3);
        this.nfcOpusIndex19 = new IndexProvider(nfcOpusProvider, 19);
        // Pairs NFC indices 19 and 20 and feeds only the read-card factory.
        this.cardDependencyFactory15 = new DependencyFactory(nfcOpusIndex19, nfcOpusIndex20, 15);
        this.nfcOpusIndex21 = new IndexProvider(nfcOpusProvider, 21);
        // Used by both the read-card and basket factories.
        this.cardReaderIndex1 = new IndexProvider(nfcCardReaderProvider, 1);
        this.nfcOpusIndex18 = new IndexProvider(nfcOpusProvider, 18);
        // Largest local view model factory: twelve providers and no trailing integer. It reuses
        // nfcDependencyFactory9 from the product list factory, filterDependencyFactory12 from the
        // filter factory and nfcOpusIndex5 from the NFC status factory. Changing any of those
        // wrappers therefore affects several screens at once.
        this.readCardViewModelFactory = new ReadCardViewModelFactory(appComponent.applicationHolder, cardDetailsFactory, cardDependencyFactory15, nfcDependencyFactory9, nfcOpusIndex21, cardReaderIndex1, appComponent.applicationProvider, filterDependencyFactory12, nfcOpusIndex18, nfcOpusIndex5, appComponent.activityProvider, settingsProvider);
        this.readCardViewModelProvider = new SwitchingViewModelProvider(viewModelModule, readCardViewModelFactory, 9);
        this.cardReaderIndex0 = new IndexProvider(nfcCardReaderProvider, 0);
        this.cardReaderIndex2 = new IndexProvider(nfcCardReaderProvider, 2);
        // Basket inputs come mostly from the card reader provider: indices 0, 1 and 2 plus
        // cardReaderFactory. nfcOpusIndex18 is shared with the read-card factory.
        this.basketViewModelFactory = new ConditionalProvider(appComponent.applicationHolder, cardReaderIndex1, cardReaderIndex0, cardReaderFactory, nfcOpusIndex18, cardReaderIndex2, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 0);
        this.basketViewModelProvider = new SwitchingViewModelProvider(viewModelModule, basketViewModelFactory, 5);
        this.cardReaderIndex3 = new IndexProvider(nfcCardReaderProvider, 3);
        this.nfcOpusIndex12 = new IndexProvider(nfcOpusProvider, 12);
        this.connectivityProvider = dagger.internal.DoubleCheck.provider(new TicketingProvider(ticketingModule, appComponent.applicationHolder, 4));
        this.paymentDependencyFactory14 = new DependencyFactory(nfcCardReaderProvider, new ProviderFactory(connectivityProvider, 27), 14);
        this.connectivityFactory = new ProviderFactory(connectivityProvider, 28);
        // Wraps connectivityFactory, not connectivityProvider directly.
        this.connectivityIndex13 = new IndexProvider(connectivityFactory, 13);
        this.nfcOpusIndex11 = new IndexProvider(nfcOpusProvider, 11);
        // Takes the card reader first and the NFC provider second, the reverse of dependency
        // factories 8 and 9.
        this.nfcDependencyFactory = new DependencyFactory(nfcCardReaderProvider, nfcOpusProvider, 13);
        this.configIndex8 = new IndexProvider(configProvider, 8);
        this.configIndex7 = new IndexProvider(configProvider, 7);
        // Payment choice takes thirteen providers and the integer 0. They are card reader index 3,
        // NFC indices 11 and 12, both dependency factories, the connectivity index, configIndex7
        // and 8, cardReaderFactory, and the application, activity and settings providers.
        this.paymentChoiceViewModelFactory = new PaymentChoiceViewModelFactory(appComponent.applicationHolder, cardReaderIndex3, nfcOpusIndex12, paymentDependencyFactory14, connectivityIndex13, nfcOpusIndex11, nfcDependencyFactory, configIndex8, configIndex7, cardReaderFactory, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 0);
        this.paymentChoiceViewModelProvider = new SwitchingViewModelProvider(viewModelModule, paymentChoiceViewModelFactory, 6);
        this.nfcOpusIndex22 = new IndexProvider(nfcOpusProvider, 22);
        // The receipt factory reads only one NFC binding, nfcOpusIndex22, besides the application,
        // activity and settings providers. CompositeFactory also backs cardDetailsFactory, built
        // there with 3 and here with 4.
        this.receiptViewModelFactory = new CompositeFactory(appComponent.applicationHolder, appComponent.applicationProvider, nfcOpusIndex22, appComponent.activityProvider, settingsProvider, 4);
        this.receiptViewModelProvider = new SwitchingViewModelProvider(viewModelModule, receiptViewModelFactory, 7);
        // Takes PaymentPageHolder.INSTANCE directly rather than a field, plus cardReaderFactory
        // and the usual application, activity and settings providers.
        this.creditCardWebViewModelFactory = new CreditCardWebViewModelFactory(appComponent.applicationHolder, cardReaderFactory, PaymentPageHolder.INSTANCE, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 0);
        this.creditCardWebViewModelProvider = new SwitchingViewModelProvider(viewModelModule, creditCardWebViewModelFactory, 1);
        // InstanceFactory.create wraps the activity given to the constructor and rejects null, so
        // this component cannot be built without its activity.
        this.opusUiProvider = dagger.internal.DoubleCheck.provider(new OpusUiProvider(opusUiModule, dagger.internal.InstanceFactory.create(mainActivity), 1));
        this.opusUiDependencyFactory = new DependencyFactory(opusUiProvider, appComponent.applicationProvider, 17);
        // Last field assigned. It depends on opusUiDependencyFactory, which pairs the
        // activity-backed provider with the application provider.
        this.activityInjectorProvider = dagger.internal.DoubleCheck.provider(new OpusUiProvider(opusUiModule, opusUiDependencyFactory, 0));
    }

    /**
     * Returns a new TutorialFlagReader on every call, each wrapping the same memoized
     * configuration object. Being static, it reads the field through the instance argument, so a
     * null argument throws NullPointerException.
     */
    public static TutorialFlagReader provideTicketRepository(OpusActivityComponent instance) {
        // The cast throws ClassCastException if configProvider yields anything other than a
        // ConfigRepository.
        return new TutorialFlagReader((ConfigRepository) instance.configProvider.get());
    }

    @Override
    public final void inject(Object injectedMember) {
        OpusActivity instance = (OpusActivity) injectedMember;
        // Stores the dispatcher as the activity's androidInjector. It resolves injectors only for
        // the classes put into createActivityInjectorMap.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createActivityInjectorMap());
        // The value stored is the TicketingViewModelFactory over all 69 view model providers.
        instance.viewModelFactory = createFragmentInjectorMap();
        // Only the provider is stored, so the navigator object is obtained when the activity calls
        // get().
        instance.navigator = activityInjectorProvider;
        // A new OpusConfigReader wrapping the memoized configuration, the same object
        // provideTicketRepository hands to TutorialFlagReader.
        instance.injectedDependency = new OpusConfigReader((ConfigRepository) configProvider.get());
    }

    /**
     * Builds the class-keyed injector map: 73 factories copied from appComponent, followed by the
     * twelve FactoryProvider fields of this component, 85 entries in all.
     */
    public final dagger.android.DispatchingAndroidInjector createActivityInjectorMap() {
        // The expected size of 85 matches the number of put calls exactly. It is only a capacity
        // hint, so a mismatch after edits would not fail, but keeping it in step avoids resizing.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(85);
        // Entries from here through OpusActivity come from appComponent, so this dispatcher also
        // serves the parent's injectors. A class may appear only once in the whole map.
        builder.put(MainActivity.class, appComponent.mainActivityProvider);
        builder.put(WebViewActivity.class, appComponent.webViewActivityProvider);
        builder.put(HelpActivity.class, appComponent.helpActivityProvider);
        builder.put(SettingActivity.class, appComponent.settingActivityProvider);
        builder.put(BookmarkActivity.class, appComponent.bookmarkActivityProvider);
        builder.put(FeedActivity.class, appComponent.feedActivityProvider);
        builder.put(GenericSearchBarActivity.class, appComponent.genericSearchBarActivityProvider);
        builder.put(EvdaFenActivity.class, appComponent.evdaFenActivityProvider);
        builder.put(ContactUsActivity.class, appComponent.contactUsActivityProvider);
        builder.put(RalriVioDetailActivity.class, appComponent.ralriVioDetailActivityProvider);
        builder.put(CarAccessoriesActivity.class, appComponent.carAccessoriesActivityProvider);
        builder.put(MeltarioVehicleCharacteristicsActivity.class, appComponent.meltarioVehicleCharacteristicsActivityProvider);
        builder.put(CreateBookmarkActivity.class, appComponent.createBookmarkActivityProvider);
        builder.put(AccountActivity.class, appComponent.accountActivityProvider);
        builder.put(DralaRixDetailFragment.class, appComponent.dralaRixDetailFragmentProvider);
        builder.put(BookingFragment.class, appComponent.bookingFragmentProvider);
        builder.put(BixiAuthFragment.class, appComponent.bixiAuthFragmentProvider);
        builder.put(MainFragment.class, appComponent.mainFragmentProvider);
        builder.put(FavoritesFragment.class, appComponent.favoritesFragmentProvider);
        builder.put(TrafficInfoDialog.class, appComponent.trafficInfoDialogProvider);
        builder.put(SearchRouteFragment.class, appComponent.searchRouteFragmentProvider);
        builder.put(RouteFragment.class, appComponent.routeFragmentProvider);
        builder.put(StopScheduleFragment.class, appComponent.stopScheduleFragmentProvider);
        builder.put(PlannedTripFragment.class, appComponent.plannedTripFragmentProvider);
        builder.put(MainNavBarFragment.class, appComponent.mainNavBarFragmentProvider);
        builder.put(EmptyNavBarFragment.class, appComponent.emptyNavBarFragmentProvider);
        builder.put(NearbyRouteFragment.class, appComponent.nearbyRouteFragmentProvider);
        builder.put(PlannerResultSummaryFragment.class, appComponent.plannerResultSummaryFragmentProvider);
        builder.put(PlannerResultDetailFragment.class, appComponent.plannerResultDetailFragmentProvider);
        builder.put(CardAlertFragment.class, appComponent.cardAlertFragmentProvider);
        builder.put(CreateAlertDialog.class, appComponent.createAlertDialogProvider);
        builder.put(ReviewLikeAppSheet.class, appComponent.reviewLikeAppSheetProvider);
        builder.put(ReviewContactSheet.class, appComponent.reviewContactSheetProvider);
        builder.put(CardInfoFragment.class, appComponent.cardInfoFragmentProvider);
        builder.put(TutorialDialogFragment.class, appComponent.tutorialDialogFragmentProvider);
        builder.put(NavigationTutorialFragment.class, appComponent.navigationTutorialFragmentProvider);
        builder.put(MessageAlertFragment.class, appComponent.messageAlertFragmentProvider);
        builder.put(GenericDialogFragment.class, appComponent.genericDialogFragmentProvider);
        builder.put(SearchFullscreenFragment.class, appComponent.searchFullscreenFragmentProvider);
        builder.put(StopInfoFragment.class, appComponent.stopInfoFragmentProvider);
        builder.put(ErrorDialogFragment.class, appComponent.errorDialogFragmentProvider);
        builder.put(TransportTypesFragment.class, appComponent.transportTypesFragmentProvider);
        builder.put(SearchIdleFragment.class, appComponent.searchIdleFragmentProvider);
        builder.put(PlannerToolbarFragment.class, appComponent.plannerToolbarFragmentProvider);
        builder.put(MapFragment.class, appComponent.mapFragmentProvider);
        builder.put(NearByTypesFragment.class, appComponent.nearByTypesFragmentProvider);
        builder.put(BookmarkListFragment.class, appComponent.bookmarkListFragmentProvider);
        builder.put(SalePointsFragment.class, appComponent.salePointsFragmentProvider);
        builder.put(TordeZaFragment.class, appComponent.tordeZaFragmentProvider);
        builder.put(FlexCarsNearbyFragment.class, appComponent.flexCarsNearbyFragmentProvider);
        builder.put(MeltarioStationMainFragment.class, appComponent.meltarioStationMainFragmentProvider);
        builder.put(MeltarioStationBookingFragment.class, appComponent.meltarioStationBookingFragmentProvider);
        builder.put(MeltarioStationBookingsFragment.class, appComponent.meltarioStationBookingsFragmentProvider);
        builder.put(MeltarioStationBookingDetailFragment.class, appComponent.meltarioStationBookingDetailFragmentProvider);
        builder.put(MeltarioStationBookingUpdateFragment.class, appComponent.meltarioStationBookingUpdateFragmentProvider);
        builder.put(MeltarioStationAvailableVehiclesFragment.class, appComponent.meltarioStationAvailableVehiclesFragmentProvider);
        builder.put(MeltarioStationVehicleDetailFragment.class, appComponent.meltarioStationVehicleDetailFragmentProvider);
        builder.put(LorsaTiaFragment.class, appComponent.lorsaTiaFragmentProvider);
        builder.put(PlateNumberFragment.class, appComponent.plateNumberFragmentProvider);
        builder.put(LoginFragment.class, appComponent.loginFragmentProvider);
        builder.put(PasswordRecoveryFragment.class, appComponent.passwordRecoveryFragmentProvider);
        builder.put(CreateAccountFragment.class, appComponent.createAccountFragmentProvider);
        builder.put(UpdateAccountFragment.class, appComponent.updateAccountFragmentProvider);
        builder.put(DeleteAccountFragment.class, appComponent.deleteAccountFragmentProvider);
        builder.put(DeleteReasonAccountFragment.class, appComponent.deleteReasonAccountFragmentProvider);
        builder.put(BottomSheetActionDialogFragment.class, appComponent.bottomSheetActionDialogFragmentProvider);
        builder.put(ConnectivityReceiver.class, appComponent.connectivityReceiverProvider);
        builder.put(ChronoMessagingService.class, appComponent.chronoMessagingServiceProvider);
        builder.put(NotificationReceiver.class, appComponent.notificationReceiverProvider);
        builder.put(ChronoWidgetProvider.class, appComponent.chronoWidgetProviderProvider);
        builder.put(WidgetService.class, appComponent.widgetServiceProvider);
        builder.put(TransitFareActivity.class, appComponent.transitFareActivityProvider);
        builder.put(OpusActivity.class, appComponent.opusActivityProvider);
        // From here on are this component's own injectors. Registering any of these classes again,
        // including in the appComponent block above, makes buildOrThrow fail.
        builder.put(ReadCardInstructionFragment.class, readCardInstructionInjector);
        builder.put(TutorialFragment.class, tutorialInjector);
        builder.put(ProductListFragment.class, productListInjector);
        builder.put(FilterListFragment.class, filterListInjector);
        builder.put(LoadCardInstructionFragment.class, loadCardInstructionInjector);
        builder.put(DisplayCardFragment.class, displayCardInjector);
        builder.put(ReadCardFragment.class, readCardInjector);
        builder.put(OpusBasketFragment.class, opusBasketInjector);
        builder.put(PaymentChoiceFragment.class, paymentChoiceInjector);
        builder.put(PaymentReceiptFragment.class, paymentReceiptInjector);
        builder.put(CreditCardWebViewFragment.class, creditCardWebViewInjector);
        builder.put(CustomDialogFragment.class, fragmentInjectorProvider);
        // buildOrThrow throws IllegalArgumentException on a duplicate key, so a class mapped twice
        // makes inject fail instead of silently keeping one entry.
        com.google.common.collect.ImmutableMap injectors = builder.buildOrThrow();
        // The second map supplies string-keyed injectors and is empty here.
        // DispatchingAndroidInjector looks up the exact runtime class of the object it injects, so
        // a subclass of a registered class is not matched and injecting it throws
        // IllegalArgumentException.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectors, com.google.common.collect.ImmutableMap.of());
    }

    /**
     * Builds the view model table: 58 providers from appComponent and the eleven
     * SwitchingViewModelProvider fields of this component, 69 entries in all, wrapped in a
     * TicketingViewModelFactory.
     */
    public final TicketingViewModelFactory createFragmentInjectorMap() {
        // The expected size of 69 equals the number of put calls; as with the injector map, it is
        // a capacity hint only.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(69);
        // Every provider from here to BottomSheetDialogViewModel is taken from appComponent as it
        // stands, so those view models are built by the parent graph's providers.
        builder.put(MainViewModel.class, appComponent.mainViewModelProvider);
        builder.put(BixiAuthViewModel.class, appComponent.bixiAuthViewModelProvider);
        builder.put(BixiStationViewModel.class, appComponent.bixiStationViewModelProvider);
        builder.put(BookingViewModel.class, appComponent.bookingViewModelProvider);
        builder.put(RouteSearchViewModel.class, appComponent.routeSearchViewModelProvider);
        builder.put(StopScheduleViewModel.class, appComponent.stopScheduleViewModelProvider);
        builder.put(TripInfoViewModel.class, appComponent.tripInfoViewModelProvider);
        builder.put(MainSwitchViewModel.class, appComponent.mainSwitchViewModelProvider);
        builder.put(FavoritesViewModel.class, appComponent.favoritesViewModelProvider);
        builder.put(FilterViewModel.class, appComponent.filterViewModelProvider);
        builder.put(NearbyViewModel.class, appComponent.nearbyViewModelProvider);
        builder.put(PlannerViewModel.class, appComponent.plannerViewModelProvider);
        builder.put(AlertViewModel.class, appComponent.alertViewModelProvider);
        builder.put(SearchViewModel.class, appComponent.searchViewModelProvider);
        builder.put(PositionsViewModel.class, appComponent.positionsViewModelProvider);
        builder.put(AgencyMessageViewModel.class, appComponent.agencyMessageViewModelProvider);
        builder.put(DatabaseViewModel.class, appComponent.databaseViewModelProvider);
        builder.put(TrafficInfoViewModel.class, appComponent.trafficInfoViewModelProvider);
        builder.put(SearchIdleViewModel.class, appComponent.searchIdleViewModelProvider);
        builder.put(ConfigViewModel.class, appComponent.configViewModelProvider);
        builder.put(MeltarioFlexViewModel.class, appComponent.meltarioFlexViewModelProvider);
        builder.put(BookmarkListViewModel.class, appComponent.bookmarkListViewModelProvider);
        builder.put(ObneVioViewModel.class, appComponent.obneVioViewModelProvider);
        builder.put(RalriVioViewModel.class, appComponent.ralriVioViewModelProvider);
        builder.put(GenericDialogViewModel.class, appComponent.genericDialogViewModelProvider);
        builder.put(FlexViewModel.class, appComponent.flexViewModelProvider);
        builder.put(MeltarioStationMainViewModel.class, appComponent.meltarioStationMainViewModelProvider);
        builder.put(MeltarioStationViewModel.class, appComponent.meltarioStationViewModelProvider);
        builder.put(MeltarioStationBookingViewModel.class, appComponent.meltarioStationBookingViewModelProvider);
        builder.put(StationBookingViewModel.class, appComponent.stationBookingViewModelProvider);
        builder.put(CardInfoViewModel.class, appComponent.cardInfoViewModelProvider);
        builder.put(CardViewModel.class, appComponent.cardViewModelProvider);
        builder.put(HelpViewModel.class, appComponent.helpViewModelProvider);
        builder.put(NavigationTutorialViewModel.class, appComponent.navigationTutorialViewModelProvider);
        builder.put(StopInfoViewModel.class, appComponent.stopInfoViewModelProvider);
        builder.put(TransportTypesViewModel.class, appComponent.transportTypesViewModelProvider);
        builder.put(SettingViewModel.class, appComponent.settingViewModelProvider);
        builder.put(NearByTypesViewModel.class, appComponent.nearByTypesViewModelProvider);
        builder.put(NewsFeedViewModel.class, appComponent.newsFeedViewModelProvider);
        builder.put(EvdaFenViewModel.class, appComponent.evdaFenViewModelProvider);
        builder.put(TordeZaDetailViewModel.class, appComponent.tordeZaDetailViewModelProvider);
        builder.put(ContactUsViewModel.class, appComponent.contactUsViewModelProvider);
        builder.put(RalriVioDetailViewModel.class, appComponent.ralriVioDetailViewModelProvider);
        builder.put(VehicleAccessoriesViewModel.class, appComponent.vehicleAccessoriesViewModelProvider);
        builder.put(VehicleCharacteristicsViewModel.class, appComponent.vehicleCharacteristicsViewModelProvider);
        builder.put(CreateBookmarkViewModel.class, appComponent.createBookmarkViewModelProvider);
        builder.put(LoginViewModel.class, appComponent.loginViewModelProvider);
        builder.put(PasswordRecoveryViewModel.class, appComponent.passwordRecoveryViewModelProvider);
        builder.put(CreateAccountViewModel.class, appComponent.createAccountViewModelProvider);
        builder.put(UpdateAccountViewModel.class, appComponent.updateAccountViewModelProvider);
        builder.put(AccountInfoViewModel.class, appComponent.accountInfoViewModelProvider);
        builder.put(AccountViewModel.class, appComponent.accountViewModelProvider);
        builder.put(LorsaTiaViewModel.class, appComponent.lorsaTiaViewModelProvider);
        builder.put(DeleteAccountViewModel.class, appComponent.deleteAccountViewModelProvider);
        builder.put(DeleteReasonViewModel.class, appComponent.deleteReasonViewModelProvider);
        builder.put(BookingUpdateViewModel.class, appComponent.bookingUpdateViewModelProvider);
        builder.put(PlateNumberViewModel.class, appComponent.plateNumberViewModelProvider);
        builder.put(BottomSheetDialogViewModel.class, appComponent.bottomSheetDialogViewModelProvider);
        // The eleven local providers, in the same order as their field declarations. Lookup is by
        // class key, so their order in the map has no effect on resolution.
        builder.put(OpusNavigationViewModel.class, opusNavigationProvider);
        builder.put(ProductListViewModel.class, productListViewModelProvider);
        builder.put(OpusFilterViewModel.class, opusFilterViewModelProvider);
        builder.put(NfcStatusViewModel.class, nfcStatusViewModelProvider);
        builder.put(TutorialViewModel.class, tutorialViewModelProvider);
        builder.put(LoadCardInstructionViewModel.class, loadCardInstructionViewModelProvider);
        builder.put(ReadCardViewModel.class, readCardViewModelProvider);
        builder.put(BasketViewModel.class, basketViewModelProvider);
        builder.put(PaymentChoiceViewModel.class, paymentChoiceViewModelProvider);
        builder.put(ReceiptViewModel.class, receiptViewModelProvider);
        builder.put(CreditCardWebViewModel.class, creditCardWebViewModelProvider);
        // Throws IllegalArgumentException if any view model class was added twice, for example
        // once from appComponent and once locally.
        com.google.common.collect.ImmutableMap viewModels = builder.buildOrThrow();
        return new TicketingViewModelFactory(viewModels);
    }
}
