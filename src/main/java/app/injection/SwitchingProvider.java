/*
 * Injects the ticketing fragments from one class. Each constructor fixes a case number and stores
 * either an OpusActivityComponent or a TransitFareSubcomponent as the delegate; inject later
 * switches on that number, casts both the fragment and the delegate, and assigns the fragment's
 * fields. Opus branches also pull the session manager from the app component, while transit-fare
 * branches use only the delegate. Binder classes such as ProductListFragmentBinder and
 * TutorialFragmentBinder create one instance per fragment by passing a typed null, so the overload
 * chosen, the case number and the fragment type must stay paired across all of them.
 */
package app.injection;

import android.nfc.NfcAdapter;

import com.google.android.gms.internal.ads.b80;

import app.payment3.AddPaymentFragment;
import app.checkout.CreatePaymentMethodFragment;
import app.paymentlist.ListPaymentFragment;
import app.contact.OpenContactUsAction;
import app.nfc.ReadCardUseCase;
import app.nfc.StopReaderUseCase;
import app.nfc.links.OpusFareSelectorUrlProvider;
import app.nfc.links.OpusHelpUrlProvider;
import app.nfc.links.RegisterCardUrlProvider;
import app.opus2.NfcOpusModule;
import app.payment.NfcPaymentManager;
import card.register.CardRegisterUrlHandler;
import handlers.FareSelectorUrlHandler;
import handlers.HelpUrlHandler;
import config.ConfigRepository;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import quebec.artm.chrono.ticketing.ui.opus.basket.OpusBasketFragment;
import quebec.artm.chrono.ticketing.ui.opus.creditcardwebview.CreditCardWebViewFragment;
import quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment;
import quebec.artm.chrono.ticketing.ui.opus.filters.FilterListFragment;
import quebec.artm.chrono.ticketing.ui.opus.loadcardinstruction.LoadCardInstructionFragment;
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment;
import quebec.artm.chrono.ticketing.ui.opus.paymentreceipt.PaymentReceiptFragment;
import quebec.artm.chrono.ticketing.ui.opus.products.ProductListFragment;
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment;
import quebec.artm.chrono.ticketing.ui.opus.readcardinstruction.ReadCardInstructionFragment;
import quebec.artm.chrono.ticketing.ui.opus.tutorial.TutorialFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare.ChooseTransitFareFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfare.ListTransitFareFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfareHistory.HistoryFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.validatedtrips.ValidatedTripsFragment;
import quebec.artm.chrono.ticketing.ui.transitfare.validatetrip.ValidateTripFragment;

/**
 * Members injector for the ticketing fragments. The caseIndex chosen by the
 * constructor decides which fragment type is injected and from which component.
 * The third argument of the short constructors only selects the overload.
 */
public final class SwitchingProvider implements AndroidInjector {
    /**
     * App-wide component. Only the Opus branches read it, to get eventLogger from
     * createSessionManager; every transit-fare branch ignores it.
     */
    public final AppComponent singletonCImpl;
    /**
     * Activity component, stored under the common AndroidInjector type so one field serves both
     * kinds. inject casts it back per case: 3, 4, 5, 9, 10 and 12 to 17 need an
     * OpusActivityComponent, every other value a TransitFareSubcomponent, or a ClassCastException
     * follows.
     */
    public final AndroidInjector delegateProvider;
    /**
     * Branch selector for inject. It is public and not final, so changing it after construction
     * redirects the next inject call; 0 to 18 have their own branch, and any other value, 19 or
     * even -1, falls to the ValidatedTripsFragment branch.
     */
    public int caseIndex;

    /**
     * Opus component with no marker gives case 3, which injects a CreditCardWebViewFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl) {
        // Casting to AndroidInjector reaches the general constructor. Uncast, this call would bind to
        // the int-marker overload below instead.
        this(singletonCImpl, (AndroidInjector) activityCImpl, 3);
        // Runs after the delegated constructor, so this is the value inject sees; it has to stay
        // equal to the number passed just above, here and in every short constructor.
        this.caseIndex = 3;
    }

    /**
     * The int marker's value is ignored, so passing 15 still yields case 4. To set an arbitrary
     * index, pass the component typed as AndroidInjector.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, int marker) {
        // Opus component with an int marker gives case 4, the DisplayCardFragment branch.
        this(singletonCImpl, (AndroidInjector) activityCImpl, 4);
        this.caseIndex = 4;
    }

    /**
     * Opus component with a b80 marker gives case 9, which injects a LoadCardInstructionFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, b80 marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 9);
        this.caseIndex = 9;
    }

    /**
     * HeaderViewHolder marker gives case 14, ProductListFragment; ProductListFragmentBinder calls
     * this overload with a typed null.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, HeaderViewHolder marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 14);
        this.caseIndex = 14;
    }

    /**
     * HistoryViewHolder marker gives case 12, PaymentChoiceFragment, whatever the marker's name
     * suggests.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, HistoryViewHolder marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 12);
        this.caseIndex = 12;
    }

    /**
     * MyLocationViewHolder marker gives case 17, TutorialFragment, the overload used by
     * TutorialFragmentBinder.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, MyLocationViewHolder marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 17);
        this.caseIndex = 17;
    }

    /**
     * MapLocationViewHolder marker gives case 10, which injects an OpusBasketFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, MapLocationViewHolder marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 10);
        this.caseIndex = 10;
    }

    /**
     * RouteViewHolder marker gives case 16, which injects a ReadCardInstructionFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, RouteViewHolder marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 16);
        this.caseIndex = 16;
    }

    /**
     * CardDatabaseHolder marker gives case 13, which injects a PaymentReceiptFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, CardDatabaseHolder marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 13);
        this.caseIndex = 13;
    }

    /**
     * ReadCardHolder marker gives case 15, ReadCardFragment, the only Opus branch that also wires
     * the NFC read and stop use cases.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, ReadCardHolder marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 15);
        this.caseIndex = 15;
    }

    /**
     * Object catch-all for the Opus component gives case 5, FilterListFragment. A third argument
     * whose static type matches no more specific overload lands here, so (String) null also yields
     * case 5.
     */
    public SwitchingProvider(AppComponent singletonCImpl, OpusActivityComponent activityCImpl, Object marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 5);
        this.caseIndex = 5;
    }

    /**
     * Transit-fare component with no marker gives case 0, which injects an AddPaymentFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 0);
        this.caseIndex = 0;
    }

    /**
     * Transit-fare component with an int marker gives case 1, ChooseTransitFareFragment; the int
     * is not read here either.
     */
    public SwitchingProvider(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl, int marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 1);
        this.caseIndex = 1;
    }

    /**
     * b80 marker with the transit-fare component gives case 6, which injects a HistoryFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl, b80 marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 6);
        this.caseIndex = 6;
    }

    /**
     * StopViewHolder marker gives case 18, which injects a ValidateTripFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl, StopViewHolder marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 18);
        this.caseIndex = 18;
    }

    /**
     * SuggestionActionListener marker gives case 19, which has no case label of its own and is
     * served by the default branch, ValidatedTripsFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl, SuggestionActionListener marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 19);
        this.caseIndex = 19;
    }

    /**
     * MeltarioRepositoryApi marker gives case 11, which injects a PayTransitFareFragment.
     */
    public SwitchingProvider(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl, MeltarioRepositoryApi marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 11);
        this.caseIndex = 11;
    }

    /**
     * TariffController marker gives case 8, ListTransitFareFragment, the overload used by
     * ListTransitFareFragmentBinder.
     */
    public SwitchingProvider(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl, TariffController marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 8);
        this.caseIndex = 8;
    }

    /**
     * GoToStationBookingEvent marker gives case 7, ListPaymentFragment, the overload used by
     * TransitFareHistoryBinder.
     */
    public SwitchingProvider(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl, GoToStationBookingEvent marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 7);
        this.caseIndex = 7;
    }

    /**
     * Object catch-all for the transit-fare component gives case 2, CreatePaymentMethodFragment; a
     * typed null of an unlisted type, for example (String) null, resolves here.
     */
    public SwitchingProvider(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl, Object marker) {
        this(singletonCImpl, (AndroidInjector) activityCImpl, 2);
        this.caseIndex = 2;
    }

    /**
     * General constructor that every other one delegates to. It does not check that the index fits
     * the component, so a direct caller must match them: new SwitchingProvider(app,
     * transitComponent, 3) constructs fine, but inject then throws when casting the delegate to
     * OpusActivityComponent.
     */
    public SwitchingProvider(AppComponent singletonCImpl, AndroidInjector delegateProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.singletonCImpl = singletonCImpl;
        this.delegateProvider = delegateProvider;
    }

    /**
     * The argument must be the fragment type that belongs to caseIndex; a mismatch throws
     * ClassCastException on the first line of the branch, before any field is set. Each branch
     * runs DaggerFragment's own members injector first and then assigns the fragment's fields.
     */
    @Override
    public final void inject(Object object) {
        // inject writes no field of this class, so one instance can inject several fragments of
        // its type in turn.
        switch (this.caseIndex) {
            // Transit-fare pattern, shared by cases 0, 1, 2, 6, 7, 8, 11, 18 and default: the
            // base-class injector, the fragment's injector field and ticketingViewModelFactory,
            // all taken from the TransitFareSubcomponent.
            case 0: {
                AddPaymentFragment f = (AddPaymentFragment) object;
                TransitFareSubcomponent c = (TransitFareSubcomponent) this.delegateProvider;
                // Sets the DaggerFragment base-class injector; the next line calls
                // buildActivityInjectorMap again for the subclass field, so the two fields come
                // from separate calls.
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.buildActivityInjectorMap());
                f.injector = c.buildActivityInjectorMap();
                // The view-model factory is whatever buildServiceInjectorMap returns; it is the
                // only transit-fare field not taken from buildActivityInjectorMap.
                f.ticketingViewModelFactory = c.buildServiceInjectorMap();
                break;
            }
            // Case 1, ChooseTransitFareFragment, gets the same three fields as case 0.
            case 1: {
                ChooseTransitFareFragment f = (ChooseTransitFareFragment) object;
                TransitFareSubcomponent c = (TransitFareSubcomponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.buildActivityInjectorMap());
                f.injector = c.buildActivityInjectorMap();
                f.ticketingViewModelFactory = c.buildServiceInjectorMap();
                break;
            }
            // Case 2, CreatePaymentMethodFragment, reached through the Object-marker constructor.
            case 2: {
                CreatePaymentMethodFragment f = (CreatePaymentMethodFragment) object;
                TransitFareSubcomponent c = (TransitFareSubcomponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.buildActivityInjectorMap());
                f.injector = c.buildActivityInjectorMap();
                f.ticketingViewModelFactory = c.buildServiceInjectorMap();
                break;
            }
            // Opus pattern, shared by cases 3, 4, 9, 10, 12, 13, 14, 16 and 17: injector from
            // createActivityInjectorMap, contact, register-card and help handlers, eventLogger
            // from the app component, and viewModelFactory from createFragmentInjectorMap. Case 5
            // adds one field; case 15 replaces viewModelFactory with NFC use cases.
            case 3: {
                CreditCardWebViewFragment f = (CreditCardWebViewFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                // Each fragment gets its own OpenContactUsAction, built with no dependency.
                f.contactUsUseCase = new OpenContactUsAction();
                // The register-card URL comes from the ConfigRepository behind
                // configRepositoryProvider; get runs on every inject, twice in case 5.
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                // The help URL provider comes from the static provideTicketRepository helper,
                // applied to this component.
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                // The only read of singletonCImpl in this branch: the event logger is the app
                // component's session manager.
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                break;
            }
            // Case 4, DisplayCardFragment: the plain Opus pattern with no extra field.
            case 4: {
                DisplayCardFragment f = (DisplayCardFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                break;
            }
            // Case 5, FilterListFragment: the Opus pattern plus injectedHelper.
            case 5: {
                FilterListFragment f = (FilterListFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                // injectedHelper handles the fare-selector URL and makes a second
                // configRepositoryProvider.get call within this branch.
                f.injectedHelper = new FareSelectorUrlHandler(new OpusFareSelectorUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                break;
            }
            // Case 6, HistoryFragment, reached through the b80 marker.
            case 6: {
                HistoryFragment f = (HistoryFragment) object;
                TransitFareSubcomponent c = (TransitFareSubcomponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.buildActivityInjectorMap());
                f.injector = c.buildActivityInjectorMap();
                f.ticketingViewModelFactory = c.buildServiceInjectorMap();
                break;
            }
            // Case 7, ListPaymentFragment.
            case 7: {
                ListPaymentFragment f = (ListPaymentFragment) object;
                TransitFareSubcomponent c = (TransitFareSubcomponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.buildActivityInjectorMap());
                f.injector = c.buildActivityInjectorMap();
                f.ticketingViewModelFactory = c.buildServiceInjectorMap();
                break;
            }
            // Case 8, ListTransitFareFragment.
            case 8: {
                ListTransitFareFragment f = (ListTransitFareFragment) object;
                TransitFareSubcomponent c = (TransitFareSubcomponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.buildActivityInjectorMap());
                f.injector = c.buildActivityInjectorMap();
                f.ticketingViewModelFactory = c.buildServiceInjectorMap();
                break;
            }
            // Case 9, LoadCardInstructionFragment.
            case 9: {
                LoadCardInstructionFragment f = (LoadCardInstructionFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                break;
            }
            // Case 10, OpusBasketFragment, reached through the MapLocationViewHolder marker.
            case 10: {
                OpusBasketFragment f = (OpusBasketFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                break;
            }
            // Case 11, PayTransitFareFragment.
            case 11: {
                PayTransitFareFragment f = (PayTransitFareFragment) object;
                TransitFareSubcomponent c = (TransitFareSubcomponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.buildActivityInjectorMap());
                f.injector = c.buildActivityInjectorMap();
                f.ticketingViewModelFactory = c.buildServiceInjectorMap();
                break;
            }
            // Case 12, PaymentChoiceFragment.
            case 12: {
                PaymentChoiceFragment f = (PaymentChoiceFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                break;
            }
            // Case 13, PaymentReceiptFragment.
            case 13: {
                PaymentReceiptFragment f = (PaymentReceiptFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                break;
            }
            // Case 14, ProductListFragment.
            case 14: {
                ProductListFragment f = (ProductListFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                break;
            }
            // Case 15, ReadCardFragment: the common Opus fields, then the NFC read and stop use
            // cases, and defaultIndex set where the other branches set viewModelFactory.
            case 15: {
                ReadCardFragment f = (ReadCardFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                // The adapter and card reader are fetched separately for each use case: two
                // nfcAdapterProvider.get calls and two provideNfcCardReader calls on
                // contextModule.
                NfcAdapter adapter = (NfcAdapter) c.nfcAdapterProvider.get();
                NfcOpusModule t = c.contextModule;
                NfcPaymentManager cardReader = t.provideNfcCardReader();
                // Dagger's checkNotNull throws NullPointerException if the module returned null,
                // so no use case is built around a null reader.
                Preconditions.checkNotNull(cardReader);
                f.readCardUseCase = new ReadCardUseCase(adapter, cardReader);
                // The stop use case gets its own adapter and reader instead of reusing the pair
                // above.
                NfcAdapter stopAdapter = (NfcAdapter) c.nfcAdapterProvider.get();
                NfcPaymentManager stopCardReader = t.provideNfcCardReader();
                Preconditions.checkNotNull(stopCardReader);
                f.stopReaderUseCase = new StopReaderUseCase(stopAdapter, stopCardReader);
                // defaultIndex receives createFragmentInjectorMap, the value the other Opus
                // branches store in viewModelFactory.
                f.defaultIndex = c.createFragmentInjectorMap();
                break;
            }
            // Case 16, ReadCardInstructionFragment.
            case 16: {
                ReadCardInstructionFragment f = (ReadCardInstructionFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                break;
            }
            // Case 17, TutorialFragment.
            case 17: {
                TutorialFragment f = (TutorialFragment) object;
                OpusActivityComponent c = (OpusActivityComponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.createActivityInjectorMap());
                f.injector = c.createActivityInjectorMap();
                f.contactUsUseCase = new OpenContactUsAction();
                f.registerCardUseCase = new CardRegisterUrlHandler(new RegisterCardUrlProvider((ConfigRepository) c.configRepositoryProvider.get()));
                OpusHelpUrlProvider o = OpusActivityComponent.provideTicketRepository(c);
                f.helpUseCase = new HelpUrlHandler(o);
                f.eventLogger = AppComponent.createSessionManager(this.singletonCImpl);
                f.viewModelFactory = c.createFragmentInjectorMap();
                break;
            }
            // Case 18, ValidateTripFragment, the last numbered label.
            case 18: {
                ValidateTripFragment f = (ValidateTripFragment) object;
                TransitFareSubcomponent c = (TransitFareSubcomponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.buildActivityInjectorMap());
                f.injector = c.buildActivityInjectorMap();
                f.ticketingViewModelFactory = c.buildServiceInjectorMap();
                break;
            }
            // Catches 19, from the SuggestionActionListener constructor, and every unlisted value,
            // treating the argument as a ValidatedTripsFragment with the transit-fare pattern.
            default: {
                ValidatedTripsFragment f = (ValidatedTripsFragment) object;
                TransitFareSubcomponent c = (TransitFareSubcomponent) this.delegateProvider;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(f, c.buildActivityInjectorMap());
                f.injector = c.buildActivityInjectorMap();
                f.ticketingViewModelFactory = c.buildServiceInjectorMap();
                break;
            }
        }
    }
}
