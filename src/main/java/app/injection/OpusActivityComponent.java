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
import config2.ConfigRepository;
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
import viewmodel.factory.ViewModelFactory;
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
public final class OpusActivityComponent implements ql.c_2 {
    public final OpusActivityComponent self = this;
    public final AppComponent appComponent;
    public final NfcOpusModule contextModule;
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
    public final Provider settingsProvider;
    public final SwitchingViewModelProvider opusNavigationProvider;
    public final Provider dataSourceProvider;
    public final Provider dependencyProvider;
    public final Provider uiProvider;
    public final ComponentFactory componentFactory;
    public final Provider nfcOpusProvider;
    public final IndexProvider nfcOpusIndex10;
    public final ProviderFactory itemStoreFactory;
    public final Provider nfcCardReaderProvider;
    public final DependencyFactory nfcDependencyFactory9;
    public final ProviderFactory cardReaderFactory;
    public final IndexProvider nfcOpusIndex9;
    public final DependencyFactory filterDependencyFactory10;
    public final OpusFilterProvider productListViewModelFactory;
    public final SwitchingViewModelProvider productListViewModelProvider;
    public final DependencyFactory filterDependencyFactory11;
    public final DependencyFactory filterDependencyFactory12;
    public final OpusFilterProvider opusFilterViewModelFactory;
    public final SwitchingViewModelProvider opusFilterViewModelProvider;
    public final Provider preferenceProvider;
    public final Provider configProvider;
    public final IndexProvider configIndex4;
    public final ComponentFactory configComponentFactory;
    public final Provider applicationSwitch;
    public final Provider applicationIndexProvider;
    public final ProviderFactory applicationIndexProvider2;
    public final Provider applicationSwitch2;
    public final ProviderFactory applicationIndexProvider3;
    public final IndexProvider nfcOpusIndex5;
    public final IndexProvider configIndex6;
    public final DependencyFactory nfcDependencyFactory8;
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
    public final Provider opusUiProvider;
    public final DependencyFactory opusUiDependencyFactory;
    public final Provider activityInjectorProvider;

    /**
     * Every field is built only from constructor arguments, appComponent members or fields
     * assigned above it, so the assignment order is a dependency order. Moving a line above one of
     * its inputs stops compiling, because a blank final field cannot be read by its simple name
     * before it is assigned. Many inputs share one type, so swapping two arguments usually still
     * compiles and quietly wires the wrong source.
     */
    public OpusActivityComponent(AppComponent appComponent, ViewModelModule viewModelModule,
                                 TicketingModule ticketingModule, OpusUiModule opusUiModule,
                                 NfcOpusModule contextModule, OpusActivity mainActivity) {
        this.appComponent = appComponent;
        this.contextModule = contextModule;
        // The integer given to each FactoryProvider tells the twelve fragment injectors apart. The
        // values 0 to 11 are each used once, and they do not follow field order: the receipt,
        // credit-card web view and custom dialog injectors hold 0, 1 and 2.
        this.readCardInstructionInjector = new FactoryProvider(this, 3);
        this.tutorialInjector = new FactoryProvider(this, 4);
        this.productListInjector = new FactoryProvider(this, 5);
        this.filterListInjector = new FactoryProvider(this, 6);
        this.loadCardInstructionInjector = new FactoryProvider(this, 7);
        this.displayCardInjector = new FactoryProvider(this, 8);
        this.readCardInjector = new FactoryProvider(this, 9);
        this.opusBasketInjector = new FactoryProvider(this, 10);
        this.paymentChoiceInjector = new FactoryProvider(this, 11);
        this.paymentReceiptInjector = new FactoryProvider(this, 0);
        this.creditCardWebViewInjector = new FactoryProvider(this, 1);
        this.fragmentInjectorProvider = new FactoryProvider(this, 2);
        // settingsProvider is shared by eleven factories: navigation, product list, filter, NFC
        // status, tutorial, load-card instruction, read-card, basket, payment choice, receipt and
        // credit-card web view. It must be assigned before any of them.
        this.settingsProvider = rl.a_2.a(new OpusUiProvider(opusUiModule, SingletonHolder.INSTANCE, 2));
        // The last argument of each SwitchingViewModelProvider separates the eleven Opus view
        // model bindings. The values 0 to 10 are each used exactly once in this constructor.
        this.opusNavigationProvider = new SwitchingViewModelProvider(viewModelModule, new DependencyFactory(appComponent.applicationHolder, settingsProvider, 18), 4);
        this.dataSourceProvider = rl.a_2.a(DataSourceModule.dependencyProvider);
        this.dependencyProvider = rl.a_2.a(new DependencyFactory(new DelegatingProvider(contextModule, 1), appComponent.applicationProvider, 4));
        this.uiProvider = rl.a_2.a(new OpusUiProvider(opusUiModule, appComponent.applicationHolder, 3));
        // componentFactory combines the data source, dependency and UI providers assigned just
        // above. nfcOpusProvider is built from it, and every nfcOpusIndex field and most Opus view
        // model factories read through nfcOpusProvider, so these lines open the NFC chain.
        this.componentFactory = new ComponentFactory(dataSourceProvider, dependencyProvider, new DependencyFactory(appComponent.applicationHolder, uiProvider, 5), 5);
        // nfcOpusProvider and nfcCardReaderProvider are both built from contextModule, with 0 and
        // 1 as the trailing argument. The IndexProvider fields below read entries 5, 9 to 12 and
        // 14 to 22 of nfcOpusProvider, and entries 0 to 3 of nfcCardReaderProvider.
        this.nfcOpusProvider = rl.a_2.a(new NfcOpusProvider(contextModule, componentFactory, 0));
        this.nfcOpusIndex10 = new IndexProvider(nfcOpusProvider, 10);
        this.itemStoreFactory = new ProviderFactory(ControllerModule.INSTANCE, 20);
        this.nfcCardReaderProvider = rl.a_2.a(new NfcOpusProvider(contextModule, itemStoreFactory, 1));
        this.nfcDependencyFactory9 = new DependencyFactory(nfcOpusProvider, nfcCardReaderProvider, 9);
        // cardReaderFactory is reused by the product list, filter, basket, payment choice and
        // credit-card web view factories, so all of them draw on the same nfcCardReaderProvider.
        this.cardReaderFactory = new ProviderFactory(nfcCardReaderProvider, 29);
        this.nfcOpusIndex9 = new IndexProvider(nfcOpusProvider, 9);
        // filterDependencyFactory10 feeds both OpusFilterProvider instances below. Factories 11
        // and 12 are built from the same two indices and differ only in the trailing number.
        // filterDependencyFactory12 is also passed to the read-card factory.
        this.filterDependencyFactory10 = new DependencyFactory(nfcOpusIndex10, nfcOpusIndex9, 10);
        // The product list and filter view models come from the same OpusFilterProvider class. The
        // trailing 1 here and the 0 on opusFilterViewModelFactory tell them apart, as do their
        // first five arguments.
        this.productListViewModelFactory = new OpusFilterProvider(appComponent.applicationHolder, nfcOpusIndex10, nfcDependencyFactory9, cardReaderFactory, filterDependencyFactory10, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 1);
        this.productListViewModelProvider = new SwitchingViewModelProvider(viewModelModule, productListViewModelFactory, 8);
        this.filterDependencyFactory11 = new DependencyFactory(nfcOpusIndex10, nfcOpusIndex9, 11);
        this.filterDependencyFactory12 = new DependencyFactory(nfcOpusIndex10, nfcOpusIndex9, 12);
        this.opusFilterViewModelFactory = new OpusFilterProvider(appComponent.applicationHolder, filterDependencyFactory11, cardReaderFactory, filterDependencyFactory12, filterDependencyFactory10, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 0);
        this.opusFilterViewModelProvider = new SwitchingViewModelProvider(viewModelModule, opusFilterViewModelFactory, 2);
        this.preferenceProvider = rl.a_2.a(new TicketingProvider(ticketingModule, new DependencyFactory(appComponent.contextProvider, appComponent.preferencesProvider, 3), 1));
        // configProvider is built over preferenceProvider, which comes from the application
        // context and preferences providers. configIndex4, 6, 7, 8 and 23 and
        // configComponentFactory read it, as do a() and provideTicketRepository.
        this.configProvider = rl.a_2.a(new TicketingProvider(ticketingModule, new ProviderFactory(preferenceProvider, 18), 2));
        this.configIndex4 = new IndexProvider(configProvider, 4);
        this.configComponentFactory = new ComponentFactory(appComponent.resourcesProvider, configProvider, appComponent.activityProvider, 6);
        // These five lines form one chain and must keep their order. The ticketing module yields
        // the application switch, ProviderFactory reads it with 13 and then with 19, and that
        // result goes back into the module with 5 to give applicationSwitch2. Its ProviderFactory
        // with 25 reaches only the NFC status factory.
        this.applicationSwitch = rl.a_2.a(new TicketingProvider(ticketingModule, appComponent.applicationHolder, 3));
        this.applicationIndexProvider = rl.a_2.a(new ProviderFactory(applicationSwitch, 13));
        this.applicationIndexProvider2 = new ProviderFactory(applicationIndexProvider, 19);
        this.applicationSwitch2 = rl.a_2.a(new TicketingProvider(ticketingModule, applicationIndexProvider2, 5));
        this.applicationIndexProvider3 = new ProviderFactory(applicationSwitch2, 25);
        this.nfcOpusIndex5 = new IndexProvider(nfcOpusProvider, 5);
        this.configIndex6 = new IndexProvider(configProvider, 6);
        this.nfcDependencyFactory8 = new DependencyFactory(nfcOpusProvider, nfcCardReaderProvider, 8);
        // nfcStatusViewModelFactory and basketViewModelFactory use the same ConditionalProvider
        // class with nine inputs each. The trailing 1 here and the 0 on the basket factory tell
        // the two bindings apart.
        this.nfcStatusViewModelFactory = new ConditionalProvider(appComponent.applicationHolder, configIndex4, configComponentFactory, applicationIndexProvider3, nfcOpusIndex5, configIndex6, nfcDependencyFactory8, appComponent.activityProvider, settingsProvider, 1);
        this.nfcStatusViewModelProvider = new SwitchingViewModelProvider(viewModelModule, nfcStatusViewModelFactory, 0);
        this.configIndex23 = new IndexProvider(configProvider, 23);
        this.tutorialViewModelFactory = new ComponentFactory(appComponent.applicationHolder, configIndex23, settingsProvider, 8);
        this.tutorialViewModelProvider = new SwitchingViewModelProvider(viewModelModule, tutorialViewModelFactory, 10);
        this.loadCardInstructionViewModelFactory = new ModelFactory(appComponent.applicationHolder, configIndex6, appComponent.activityProvider, settingsProvider, 6);
        this.loadCardInstructionViewModelProvider = new SwitchingViewModelProvider(viewModelModule, loadCardInstructionViewModelFactory, 3);
        this.nfcOpusIndex17 = new IndexProvider(nfcOpusProvider, 17);
        this.nfcOpusIndex16 = new IndexProvider(nfcOpusProvider, 16);
        this.nfcOpusIndex15 = new IndexProvider(nfcOpusProvider, 15);
        this.nfcOpusIndex14 = new IndexProvider(nfcOpusProvider, 14);
        this.nfcOpusIndex20 = new IndexProvider(nfcOpusProvider, 20);
        // cardDetailsFactory takes nfcOpusProvider entries in the order 17, 16, 15, 14, 20. All
        // five are IndexProvider fields, so swapping two of them still compiles but hands each
        // input to the wrong parameter.
        this.cardDetailsFactory = new CompositeFactory(nfcOpusIndex17, nfcOpusIndex16, nfcOpusIndex15, nfcOpusIndex14, nfcOpusIndex20, 3);
        this.nfcOpusIndex19 = new IndexProvider(nfcOpusProvider, 19);
        this.cardDependencyFactory15 = new DependencyFactory(nfcOpusIndex19, nfcOpusIndex20, 15);
        this.nfcOpusIndex21 = new IndexProvider(nfcOpusProvider, 21);
        this.cardReaderIndex1 = new IndexProvider(nfcCardReaderProvider, 1);
        this.nfcOpusIndex18 = new IndexProvider(nfcOpusProvider, 18);
        // ReadCardViewModelFactory is the only view model factory here with no trailing number. It
        // shares cardReaderIndex1 and nfcOpusIndex18 with the basket factory, nfcOpusIndex5 with
        // the NFC status factory, and nfcDependencyFactory9 with the product list factory.
        this.readCardViewModelFactory = new ReadCardViewModelFactory(appComponent.applicationHolder, cardDetailsFactory, cardDependencyFactory15, nfcDependencyFactory9, nfcOpusIndex21, cardReaderIndex1, appComponent.applicationProvider, filterDependencyFactory12, nfcOpusIndex18, nfcOpusIndex5, appComponent.activityProvider, settingsProvider);
        this.readCardViewModelProvider = new SwitchingViewModelProvider(viewModelModule, readCardViewModelFactory, 9);
        this.cardReaderIndex0 = new IndexProvider(nfcCardReaderProvider, 0);
        this.cardReaderIndex2 = new IndexProvider(nfcCardReaderProvider, 2);
        this.basketViewModelFactory = new ConditionalProvider(appComponent.applicationHolder, cardReaderIndex1, cardReaderIndex0, cardReaderFactory, nfcOpusIndex18, cardReaderIndex2, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 0);
        this.basketViewModelProvider = new SwitchingViewModelProvider(viewModelModule, basketViewModelFactory, 5);
        this.cardReaderIndex3 = new IndexProvider(nfcCardReaderProvider, 3);
        this.nfcOpusIndex12 = new IndexProvider(nfcOpusProvider, 12);
        // connectivityProvider is read twice through ProviderFactory: with 27 inside
        // paymentDependencyFactory14, and with 28 for connectivityFactory. Both results reach the
        // payment choice factory.
        this.connectivityProvider = rl.a_2.a(new TicketingProvider(ticketingModule, appComponent.applicationHolder, 4));
        this.paymentDependencyFactory14 = new DependencyFactory(nfcCardReaderProvider, new ProviderFactory(connectivityProvider, 27), 14);
        this.connectivityFactory = new ProviderFactory(connectivityProvider, 28);
        this.connectivityIndex13 = new IndexProvider(connectivityFactory, 13);
        this.nfcOpusIndex11 = new IndexProvider(nfcOpusProvider, 11);
        // This factory takes the card reader provider first and nfcOpusProvider second, the
        // reverse of nfcDependencyFactory8 and 9. Its trailing number is 13.
        this.nfcDependencyFactory = new DependencyFactory(nfcCardReaderProvider, nfcOpusProvider, 13);
        this.configIndex8 = new IndexProvider(configProvider, 8);
        this.configIndex7 = new IndexProvider(configProvider, 7);
        // The thirteen inputs are positional, and cardReaderIndex3, nfcOpusIndex12,
        // connectivityIndex13, nfcOpusIndex11, configIndex8 and configIndex7 are all IndexProvider
        // fields, so an argument swap among them compiles silently.
        this.paymentChoiceViewModelFactory = new PaymentChoiceViewModelFactory(appComponent.applicationHolder, cardReaderIndex3, nfcOpusIndex12, paymentDependencyFactory14, connectivityIndex13, nfcOpusIndex11, nfcDependencyFactory, configIndex8, configIndex7, cardReaderFactory, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 0);
        this.paymentChoiceViewModelProvider = new SwitchingViewModelProvider(viewModelModule, paymentChoiceViewModelFactory, 6);
        this.nfcOpusIndex22 = new IndexProvider(nfcOpusProvider, 22);
        this.receiptViewModelFactory = new CompositeFactory(appComponent.applicationHolder, appComponent.applicationProvider, nfcOpusIndex22, appComponent.activityProvider, settingsProvider, 4);
        this.receiptViewModelProvider = new SwitchingViewModelProvider(viewModelModule, receiptViewModelFactory, 7);
        this.creditCardWebViewModelFactory = new CreditCardWebViewModelFactory(appComponent.applicationHolder, cardReaderFactory, PaymentPageHolder.INSTANCE, appComponent.applicationProvider, appComponent.activityProvider, settingsProvider, 0);
        this.creditCardWebViewModelProvider = new SwitchingViewModelProvider(viewModelModule, creditCardWebViewModelFactory, 1);
        // This is the only use of the activity passed to the constructor. It feeds opusUiProvider,
        // then opusUiDependencyFactory, then activityInjectorProvider, which a() installs as the
        // activity's navigator.
        this.opusUiProvider = rl.a_2.a(new OpusUiProvider(opusUiModule, rl.c_2.a(mainActivity), 1));
        this.opusUiDependencyFactory = new DependencyFactory(opusUiProvider, appComponent.applicationProvider, 17);
        this.activityInjectorProvider = rl.a_2.a(new OpusUiProvider(opusUiModule, opusUiDependencyFactory, 0));
    }

    /**
     * Builds a new TutorialFlagReader over the component's ConfigRepository on each call. The
     * method is static and reads configProvider from the instance passed in. The cast throws
     * ClassCastException if that provider yields anything other than a ConfigRepository.
     */
    public static TutorialFlagReader provideTicketRepository(OpusActivityComponent instance) {
        return new TutorialFlagReader((ConfigRepository) instance.configProvider.get());
    }

    /**
     * Injects an OpusActivity. The argument is cast without a check, so any other type throws
     * ClassCastException. Each call builds fresh injector and view model maps and a new
     * OpusConfigReader, while the providers inside them are the ones this component holds.
     */
    @Override
    public final void a(Object injectedMember) {
        OpusActivity instance = (OpusActivity) injectedMember;
        dagger.android.support.c_2.a(instance, createActivityInjectorMap());
        // viewModelFactory receives the view model map keyed by view model class. navigator
        // receives the activityInjectorProvider itself, not a value taken from it.
        instance.viewModelFactory = createFragmentInjectorMap();
        instance.navigator = activityInjectorProvider;
        // A new reader is made on every injection, over the value configProvider returns at that
        // moment.
        instance.injectedDependency = new OpusConfigReader((ConfigRepository) configProvider.get());
    }

    /**
     * Maps component classes to the providers that inject them: activities, fragments, dialogs,
     * bottom sheets, broadcast receivers, services and the widget provider. Every entry up to and
     * including OpusActivity comes from appComponent. The twelve after it are this component's own
     * fragment injectors, so only the ticketing fragments resolve through bindings built in the
     * constructor.
     */
    public final ql.d_2 createActivityInjectorMap() {
        // 85 equals the number of entries added below, and each class key appears exactly once.
        oh.n0_2 builder = oh.o0_2.a(85);
        builder.b(MainActivity.class, appComponent.mainActivityProvider);
        builder.b(WebViewActivity.class, appComponent.webViewActivityProvider);
        builder.b(HelpActivity.class, appComponent.helpActivityProvider);
        builder.b(SettingActivity.class, appComponent.settingActivityProvider);
        builder.b(BookmarkActivity.class, appComponent.bookmarkActivityProvider);
        builder.b(FeedActivity.class, appComponent.feedActivityProvider);
        builder.b(GenericSearchBarActivity.class, appComponent.genericSearchBarActivityProvider);
        builder.b(EvdaFenActivity.class, appComponent.evdaFenActivityProvider);
        builder.b(ContactUsActivity.class, appComponent.contactUsActivityProvider);
        builder.b(RalriVioDetailActivity.class, appComponent.ralriVioDetailActivityProvider);
        builder.b(CarAccessoriesActivity.class, appComponent.carAccessoriesActivityProvider);
        builder.b(MeltarioVehicleCharacteristicsActivity.class, appComponent.meltarioVehicleCharacteristicsActivityProvider);
        builder.b(CreateBookmarkActivity.class, appComponent.createBookmarkActivityProvider);
        builder.b(AccountActivity.class, appComponent.accountActivityProvider);
        builder.b(DralaRixDetailFragment.class, appComponent.dralaRixDetailFragmentProvider);
        builder.b(BookingFragment.class, appComponent.bookingFragmentProvider);
        builder.b(BixiAuthFragment.class, appComponent.bixiAuthFragmentProvider);
        builder.b(MainFragment.class, appComponent.mainFragmentProvider);
        builder.b(FavoritesFragment.class, appComponent.favoritesFragmentProvider);
        builder.b(TrafficInfoDialog.class, appComponent.trafficInfoDialogProvider);
        builder.b(SearchRouteFragment.class, appComponent.searchRouteFragmentProvider);
        builder.b(RouteFragment.class, appComponent.routeFragmentProvider);
        builder.b(StopScheduleFragment.class, appComponent.stopScheduleFragmentProvider);
        builder.b(PlannedTripFragment.class, appComponent.plannedTripFragmentProvider);
        builder.b(MainNavBarFragment.class, appComponent.mainNavBarFragmentProvider);
        builder.b(EmptyNavBarFragment.class, appComponent.emptyNavBarFragmentProvider);
        builder.b(NearbyRouteFragment.class, appComponent.nearbyRouteFragmentProvider);
        builder.b(PlannerResultSummaryFragment.class, appComponent.plannerResultSummaryFragmentProvider);
        builder.b(PlannerResultDetailFragment.class, appComponent.plannerResultDetailFragmentProvider);
        builder.b(CardAlertFragment.class, appComponent.cardAlertFragmentProvider);
        builder.b(CreateAlertDialog.class, appComponent.createAlertDialogProvider);
        builder.b(ReviewLikeAppSheet.class, appComponent.reviewLikeAppSheetProvider);
        builder.b(ReviewContactSheet.class, appComponent.reviewContactSheetProvider);
        builder.b(CardInfoFragment.class, appComponent.cardInfoFragmentProvider);
        builder.b(TutorialDialogFragment.class, appComponent.tutorialDialogFragmentProvider);
        builder.b(NavigationTutorialFragment.class, appComponent.navigationTutorialFragmentProvider);
        builder.b(MessageAlertFragment.class, appComponent.messageAlertFragmentProvider);
        builder.b(GenericDialogFragment.class, appComponent.genericDialogFragmentProvider);
        builder.b(SearchFullscreenFragment.class, appComponent.searchFullscreenFragmentProvider);
        builder.b(StopInfoFragment.class, appComponent.stopInfoFragmentProvider);
        builder.b(ErrorDialogFragment.class, appComponent.errorDialogFragmentProvider);
        builder.b(TransportTypesFragment.class, appComponent.transportTypesFragmentProvider);
        builder.b(SearchIdleFragment.class, appComponent.searchIdleFragmentProvider);
        builder.b(PlannerToolbarFragment.class, appComponent.plannerToolbarFragmentProvider);
        builder.b(MapFragment.class, appComponent.mapFragmentProvider);
        builder.b(NearByTypesFragment.class, appComponent.nearByTypesFragmentProvider);
        builder.b(BookmarkListFragment.class, appComponent.bookmarkListFragmentProvider);
        builder.b(SalePointsFragment.class, appComponent.salePointsFragmentProvider);
        builder.b(TordeZaFragment.class, appComponent.tordeZaFragmentProvider);
        builder.b(FlexCarsNearbyFragment.class, appComponent.flexCarsNearbyFragmentProvider);
        builder.b(MeltarioStationMainFragment.class, appComponent.meltarioStationMainFragmentProvider);
        builder.b(MeltarioStationBookingFragment.class, appComponent.meltarioStationBookingFragmentProvider);
        builder.b(MeltarioStationBookingsFragment.class, appComponent.meltarioStationBookingsFragmentProvider);
        builder.b(MeltarioStationBookingDetailFragment.class, appComponent.meltarioStationBookingDetailFragmentProvider);
        builder.b(MeltarioStationBookingUpdateFragment.class, appComponent.meltarioStationBookingUpdateFragmentProvider);
        builder.b(MeltarioStationAvailableVehiclesFragment.class, appComponent.meltarioStationAvailableVehiclesFragmentProvider);
        builder.b(MeltarioStationVehicleDetailFragment.class, appComponent.meltarioStationVehicleDetailFragmentProvider);
        builder.b(LorsaTiaFragment.class, appComponent.lorsaTiaFragmentProvider);
        builder.b(PlateNumberFragment.class, appComponent.plateNumberFragmentProvider);
        builder.b(LoginFragment.class, appComponent.loginFragmentProvider);
        builder.b(PasswordRecoveryFragment.class, appComponent.passwordRecoveryFragmentProvider);
        builder.b(CreateAccountFragment.class, appComponent.createAccountFragmentProvider);
        builder.b(UpdateAccountFragment.class, appComponent.updateAccountFragmentProvider);
        builder.b(DeleteAccountFragment.class, appComponent.deleteAccountFragmentProvider);
        builder.b(DeleteReasonAccountFragment.class, appComponent.deleteReasonAccountFragmentProvider);
        builder.b(BottomSheetActionDialogFragment.class, appComponent.bottomSheetActionDialogFragmentProvider);
        builder.b(ConnectivityReceiver.class, appComponent.connectivityReceiverProvider);
        builder.b(ChronoMessagingService.class, appComponent.chronoMessagingServiceProvider);
        builder.b(NotificationReceiver.class, appComponent.notificationReceiverProvider);
        builder.b(ChronoWidgetProvider.class, appComponent.chronoWidgetProviderProvider);
        builder.b(WidgetService.class, appComponent.widgetServiceProvider);
        builder.b(TransitFareActivity.class, appComponent.transitFareActivityProvider);
        builder.b(OpusActivity.class, appComponent.opusActivityProvider);
        builder.b(ReadCardInstructionFragment.class, readCardInstructionInjector);
        builder.b(TutorialFragment.class, tutorialInjector);
        builder.b(ProductListFragment.class, productListInjector);
        builder.b(FilterListFragment.class, filterListInjector);
        builder.b(LoadCardInstructionFragment.class, loadCardInstructionInjector);
        builder.b(DisplayCardFragment.class, displayCardInjector);
        builder.b(ReadCardFragment.class, readCardInjector);
        builder.b(OpusBasketFragment.class, opusBasketInjector);
        builder.b(PaymentChoiceFragment.class, paymentChoiceInjector);
        builder.b(PaymentReceiptFragment.class, paymentReceiptInjector);
        builder.b(CreditCardWebViewFragment.class, creditCardWebViewInjector);
        builder.b(CustomDialogFragment.class, fragmentInjectorProvider);
        oh.n1_2 injectors = builder.a(true);
        return new ql.d_2(injectors, oh.n1_2.g);
    }

    /**
     * Builds the view model factory the activity receives, keyed by view model class. The first 58
     * entries delegate to appComponent; the last eleven use the Opus view model providers built in
     * the constructor.
     */
    public final ViewModelFactory createFragmentInjectorMap() {
        // 69 equals the number of entries added below: 58 from appComponent plus eleven from this
        // component.
        oh.n0_2 builder = oh.o0_2.a(69);
        builder.b(MainViewModel.class, appComponent.mainViewModelProvider);
        builder.b(BixiAuthViewModel.class, appComponent.bixiAuthViewModelProvider);
        builder.b(BixiStationViewModel.class, appComponent.bixiStationViewModelProvider);
        builder.b(BookingViewModel.class, appComponent.bookingViewModelProvider);
        builder.b(RouteSearchViewModel.class, appComponent.routeSearchViewModelProvider);
        builder.b(StopScheduleViewModel.class, appComponent.stopScheduleViewModelProvider);
        builder.b(TripInfoViewModel.class, appComponent.tripInfoViewModelProvider);
        builder.b(MainSwitchViewModel.class, appComponent.mainSwitchViewModelProvider);
        builder.b(FavoritesViewModel.class, appComponent.favoritesViewModelProvider);
        builder.b(FilterViewModel.class, appComponent.filterViewModelProvider);
        builder.b(NearbyViewModel.class, appComponent.nearbyViewModelProvider);
        builder.b(PlannerViewModel.class, appComponent.plannerViewModelProvider);
        builder.b(AlertViewModel.class, appComponent.alertViewModelProvider);
        builder.b(SearchViewModel.class, appComponent.searchViewModelProvider);
        builder.b(PositionsViewModel.class, appComponent.positionsViewModelProvider);
        builder.b(AgencyMessageViewModel.class, appComponent.agencyMessageViewModelProvider);
        builder.b(DatabaseViewModel.class, appComponent.databaseViewModelProvider);
        builder.b(TrafficInfoViewModel.class, appComponent.trafficInfoViewModelProvider);
        builder.b(SearchIdleViewModel.class, appComponent.searchIdleViewModelProvider);
        builder.b(ConfigViewModel.class, appComponent.configViewModelProvider);
        builder.b(MeltarioFlexViewModel.class, appComponent.meltarioFlexViewModelProvider);
        builder.b(BookmarkListViewModel.class, appComponent.bookmarkListViewModelProvider);
        builder.b(ObneVioViewModel.class, appComponent.obneVioViewModelProvider);
        builder.b(RalriVioViewModel.class, appComponent.ralriVioViewModelProvider);
        builder.b(GenericDialogViewModel.class, appComponent.genericDialogViewModelProvider);
        builder.b(FlexViewModel.class, appComponent.flexViewModelProvider);
        builder.b(MeltarioStationMainViewModel.class, appComponent.meltarioStationMainViewModelProvider);
        builder.b(MeltarioStationViewModel.class, appComponent.meltarioStationViewModelProvider);
        builder.b(MeltarioStationBookingViewModel.class, appComponent.meltarioStationBookingViewModelProvider);
        builder.b(StationBookingViewModel.class, appComponent.stationBookingViewModelProvider);
        builder.b(CardInfoViewModel.class, appComponent.cardInfoViewModelProvider);
        builder.b(CardViewModel.class, appComponent.cardViewModelProvider);
        builder.b(HelpViewModel.class, appComponent.helpViewModelProvider);
        builder.b(NavigationTutorialViewModel.class, appComponent.navigationTutorialViewModelProvider);
        builder.b(StopInfoViewModel.class, appComponent.stopInfoViewModelProvider);
        builder.b(TransportTypesViewModel.class, appComponent.transportTypesViewModelProvider);
        builder.b(SettingViewModel.class, appComponent.settingViewModelProvider);
        builder.b(NearByTypesViewModel.class, appComponent.nearByTypesViewModelProvider);
        builder.b(NewsFeedViewModel.class, appComponent.newsFeedViewModelProvider);
        builder.b(EvdaFenViewModel.class, appComponent.evdaFenViewModelProvider);
        builder.b(TordeZaDetailViewModel.class, appComponent.tordeZaDetailViewModelProvider);
        builder.b(ContactUsViewModel.class, appComponent.contactUsViewModelProvider);
        builder.b(RalriVioDetailViewModel.class, appComponent.ralriVioDetailViewModelProvider);
        builder.b(VehicleAccessoriesViewModel.class, appComponent.vehicleAccessoriesViewModelProvider);
        builder.b(VehicleCharacteristicsViewModel.class, appComponent.vehicleCharacteristicsViewModelProvider);
        builder.b(CreateBookmarkViewModel.class, appComponent.createBookmarkViewModelProvider);
        builder.b(LoginViewModel.class, appComponent.loginViewModelProvider);
        builder.b(PasswordRecoveryViewModel.class, appComponent.passwordRecoveryViewModelProvider);
        builder.b(CreateAccountViewModel.class, appComponent.createAccountViewModelProvider);
        builder.b(UpdateAccountViewModel.class, appComponent.updateAccountViewModelProvider);
        builder.b(AccountInfoViewModel.class, appComponent.accountInfoViewModelProvider);
        builder.b(AccountViewModel.class, appComponent.accountViewModelProvider);
        builder.b(LorsaTiaViewModel.class, appComponent.lorsaTiaViewModelProvider);
        builder.b(DeleteAccountViewModel.class, appComponent.deleteAccountViewModelProvider);
        builder.b(DeleteReasonViewModel.class, appComponent.deleteReasonViewModelProvider);
        builder.b(BookingUpdateViewModel.class, appComponent.bookingUpdateViewModelProvider);
        builder.b(PlateNumberViewModel.class, appComponent.plateNumberViewModelProvider);
        builder.b(BottomSheetDialogViewModel.class, appComponent.bottomSheetDialogViewModelProvider);
        builder.b(OpusNavigationViewModel.class, opusNavigationProvider);
        builder.b(ProductListViewModel.class, productListViewModelProvider);
        builder.b(OpusFilterViewModel.class, opusFilterViewModelProvider);
        builder.b(NfcStatusViewModel.class, nfcStatusViewModelProvider);
        builder.b(TutorialViewModel.class, tutorialViewModelProvider);
        builder.b(LoadCardInstructionViewModel.class, loadCardInstructionViewModelProvider);
        builder.b(ReadCardViewModel.class, readCardViewModelProvider);
        builder.b(BasketViewModel.class, basketViewModelProvider);
        builder.b(PaymentChoiceViewModel.class, paymentChoiceViewModelProvider);
        builder.b(ReceiptViewModel.class, receiptViewModelProvider);
        builder.b(CreditCardWebViewModel.class, creditCardWebViewModelProvider);
        oh.n1_2 viewModels = builder.a(true);
        return new ViewModelFactory(viewModels);
    }
}
