/*
 * Builds one of thirteen object types on demand, choosing the type by the id fixed at construction
 * and taking each constructor argument from three providers. Each instance is tied to one id and
 * one provider trio, and every get() call asks those providers again and constructs a new object,
 * so whether dependencies are shared depends only on the providers passed in. Ids 8 to 10 pass
 * part of their dependencies through the constructor and assign the rest to public fields right
 * after construction, before returning.
 */
package app.booking4;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import analytics.Analytics;
import analytics.AnalyticsReporter;
import app.api.BackendApi;
import app.api.FileApi;
import app.booking2.BixiErrorFactory;
import app.booking2.BookingUseCase;
import app.core.VehicleSource;
import app.dashboard.BookmarksViewModel;
import app.dashboard.SessionManager;
import app.data.BookingRepository;
import app.data.StationRepositoryImpl;
import app.data2.GtfsPathStoreHolder;
import app.dbsync.GtfsDbLoader;
import app.injection2.NfcCardErrorHandler;
import app.injection2.NfcStateMonitor;
import app.injection2.ScreenDependencies;
import app.logging.RemoteLogger;
import app.navigation.NavigationTaskFactory;
import app.navigation5.ContactUsHelper;
import app.nfc.links.NfcLinksViewModel;
import app.params.TutorialFlagWriter;
import app.payment3.AddPaymentViewModel;
import app.repo.PredictiveTrafficCache;
import app.repository.AppComponent;
import app.repository.BookmarkRepository;
import app.repository.UserConfigRepository;
import app.repository2.PaymentMethodRepository;
import app.repository2.ShoppingBasketRepository;
import app.repository2.TransitFareRepository;
import app.station.StationStore;
import app.ticketing.repository.NfcRepositoryImpl;
import app.tickets.TicketViewModel;
import config2.FeatureConfigRepository;
import fare.ValidationTripUseCase;
import transit.TransitFareViewModel;
import tutorial.TutorialViewModel;

/**
 * Implementing dagger's Factory lets one instance stand wherever a Provider is expected; the raw
 * type means callers receive Object and must cast to the type their id produces.
 */
public final class ComponentFactory implements Factory {
    // Selects which binding get() builds from the three providers.
    public final int id;
    /**
     * What each provider must yield depends on id: with id 0, p0 must give a BackendApi, p1 a
     * FileApi and p2 a VehicleSource. A mismatch compiles and only throws ClassCastException when
     * get() runs.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;

    /**
     * The providers are stored without being called, so no dependency is resolved until get()
     * runs.
     */
    public ComponentFactory(Provider p0, Provider p1, Provider p2, int id) {
        this.id = id;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public final Object get() {
        // The locals map p0 to provider, p1 to provider2 and p2 to provider3, and every case below
        // relies on that mapping.
        int i = this.id;
        Provider provider3 = this.p2;
        Provider provider2 = this.p1;
        Provider provider = this.p0;
        // Every case calls p0, p1 and p2 exactly once and in that order, so any side effects of a
        // provider happen once per get().
        switch (i) {
            case 0:
                BackendApi backendApi = (BackendApi) provider.get();
                FileApi fileApi = (FileApi) provider2.get();
                VehicleSource vehicleSource = (VehicleSource) provider3.get();
                return new BackendRepository(backendApi, fileApi, vehicleSource);
            case 1:
                BackendApiHolder backendApiHolder = (BackendApiHolder) provider.get();
                ConfigRepository2 configRepository2 = (ConfigRepository2) provider2.get();
                RemoteLogger remoteLogger = (RemoteLogger) provider3.get();
                return new AppComponent(backendApiHolder, configRepository2, remoteLogger);
            case 2:
                Context context = (Context) provider.get();
                RemoteLogger remoteLogger2 = (RemoteLogger) provider2.get();
                GtfsPathStoreHolder gtfsPathStoreHolder = (GtfsPathStoreHolder) provider3.get();
                return new PredictiveTrafficCache(context, remoteLogger2, gtfsPathStoreHolder);
            // All three arguments have the StationStore type, so they are told apart only by
            // position. Swapping p0, p1 or p2 when building this factory would still compile and
            // run, but would feed each store into the wrong parameter.
            case 3:
                StationStore stationStore = (StationStore) provider.get();
                StationStore stationStore2 = (StationStore) provider2.get();
                StationStore stationStore3 = (StationStore) provider3.get();
                return new StationRepositoryImpl(stationStore, stationStore2, stationStore3);
            case 4:
                BookmarkRepository bookmarkRepository = (BookmarkRepository) provider.get();
                SessionManager sessionManager = (SessionManager) provider2.get();
                AnalyticsReporter analyticsReporter = (AnalyticsReporter) provider3.get();
                return new BookmarksViewModel(bookmarkRepository, sessionManager, analyticsReporter);
            case 5:
                // The providers are read inline as arguments. Java evaluates arguments left to
                // right, which keeps the same p0, p1, p2 call order as the other cases.
                return new NfcRepositoryImpl((ScreenDependencies) provider.get(), (NfcCardErrorHandler) provider2.get(), (NfcStateMonitor) provider3.get());
            case 6:
                Context context2 = (Context) provider.get();
                FeatureConfigRepository configRepository = (FeatureConfigRepository) provider2.get();
                Analytics analytics = (Analytics) provider3.get();
                return new NfcLinksViewModel(context2, configRepository, analytics);
            case 7:
                return new TransitFareViewModel((FeatureConfigRepository) provider.get(), (TransitFareRepository) provider2.get(), (ShoppingBasketRepository) provider3.get());
            case 8:
                Application application = (Application) provider.get();
                // Only the Application and TutorialFlagWriter go through the constructor. The
                // NavigationTaskFactory from p2 is assigned afterwards, so the constructor itself
                // cannot use it.
                TutorialViewModel tutorialViewModel = new TutorialViewModel(application, (TutorialFlagWriter) provider2.get());
                tutorialViewModel.navigationTaskFactory = (NavigationTaskFactory) provider3.get();
                return tutorialViewModel;
            case 9:
                Application application2 = (Application) provider.get();
                // Only the Application reaches the constructor. The navigation factory from p1 and
                // the payment repository from p2 are set as fields in that order before the object
                // is returned.
                AddPaymentViewModel addPaymentViewModel = new AddPaymentViewModel(application2);
                addPaymentViewModel.navigationTaskFactory = (NavigationTaskFactory) provider2.get();
                addPaymentViewModel.paymentRepository = (PaymentMethodRepository) provider3.get();
                return addPaymentViewModel;
            case 10:
                Application application3 = (Application) provider.get();
                // This follows the id 8 pattern: the ValidationTripUseCase goes to the
                // constructor, and the NavigationTaskFactory from p2 is assigned afterwards.
                TicketViewModel ticketViewModel = new TicketViewModel(application3, (ValidationTripUseCase) provider2.get());
                ticketViewModel.navigationTaskFactory = (NavigationTaskFactory) provider3.get();
                return ticketViewModel;
            case 11:
                SessionManager sessionManager2 = (SessionManager) provider.get();
                GtfsDbLoader gtfsDbLoader = (GtfsDbLoader) provider2.get();
                UserConfigRepository configRepository3 = (UserConfigRepository) provider3.get();
                return new ContactUsHelper(sessionManager2, gtfsDbLoader, configRepository3);
            // Default covers every id outside 0 to 11, including values such as 12 or -1, so any
            // other id yields a BookingUseCase rather than an exception.
            default:
                BookingRepository bookingRepository = (BookingRepository) provider.get();
                SessionManager sessionManager3 = (SessionManager) provider2.get();
                BixiErrorFactory bixiErrorFactory = (BixiErrorFactory) provider3.get();
                return new BookingUseCase(bookingRepository, sessionManager3, bixiErrorFactory);
        }
    }
}
