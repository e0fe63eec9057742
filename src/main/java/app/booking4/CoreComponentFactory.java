/*
 * Constructs one of thirty object types selected by the id given at construction, drawing the two
 * constructor arguments from two providers. Each instance is bound to one id and one provider
 * pair, and every get() call queries p0 and then p1 and returns a newly built object. Several ids
 * consume types that other ids of the same switch build: id 13 takes a StatusMonitor, which id 4
 * produces, and id 10 takes a ConfigRepository, which id 3 produces. This lets one provider's
 * output feed another.
 */
package app.booking4;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.api.AuthApi;
import app.api.BackendApi;
import app.api.MeltarioAccountApi;
import app.api.MeltarioTokenApi;
import app.appconfig.ApplicationConfigRepository;
import app.auth.AuthenticationUseCase;
import app.auth.MeltarioTokenUseCase;
import app.auth.CredentialAuthUseCase;
import app.belveza.BixiCodeSource;
import app.belveza.BixiRepository;
import app.bixiauth.BixiAuthDataSource;
import app.cache.InMemoryDataSource;
import app.result.GsonConverter;
import app.dashboard.AuthViewModel;
import app.dashboard.IsMeltarioLinkedUseCase;
import app.dashboard.MemberUseCase;
import app.dashboard.SessionManager;
import app.data.AuthRepository;
import app.data.AuthSource;
import app.data.CachedBookingRepository;
import app.datastore2.ConfigProvider;
import app.analytics2.Loggers;
import app.logging.RemoteLogger;
import app.analytics.AnalyticsDataProvider;
import app.analytics.AnalyticsTracker;
import app.repo.GtfsRepository;
import app.repo.PredictiveTrafficRepository;
import app.repository.AuthenticationRepository;
import app.repository.BackendProfileRepository;
import app.repository.BookmarkRepositoryImpl;
import app.repository.MeltarioAuthenticationRepository;
import app.repository.MeltarioStationRepositoryImpl;
import app.repository.CommunicationRepositoryImpl;
import app.repository.CredentialRepository;
import app.repository.FavoriteRepository2;
import app.repository.FeedRepositoryImpl;
import app.repository.FlexLockRepository;
import app.repository.LogRepositoryImpl;
import app.repository.MemberRepository;
import app.repository.RalriVioRepositoryImpl;
import app.repository.UserConfigRepository;
import app.routes.DepartureFinder;
import app.routes.DepartureScheduler;
import app.settings.AuthStore;
import bixi.api.BixiStationApi;
import location.LocationProvider;
import net.brimeza.MeltarioRefreshInterceptor;

/**
 * Implements dagger's Factory with an Object result whose concrete type is decided only by id.
 */
public final class CoreComponentFactory implements Factory {
    // Selects which binding get() builds from the two providers.
    public final int id;
    /**
     * p0 supplies the first constructor argument and p1 the second. With id 21 both must yield
     * SharedPreferences, so which store goes where is fixed only by the order of providers given
     * to the constructor.
     */
    public final Provider p0;
    public final Provider p1;

    /**
     * Nothing is resolved here; the providers are only kept until get() runs.
     */
    public CoreComponentFactory(Provider p0, Provider p1, int id) {
        this.id = id;
        this.p0 = p0;
        this.p1 = p1;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Provider provider2 = this.p1;
        Provider provider = this.p0;
        // Each branch calls p0 once and then p1 once. Branches that read the providers inline keep
        // this order because Java evaluates arguments left to right.
        switch (i) {
            case 0:
                return new SignupConfigHolder((ApplicationConfigRepository) provider.get(), (AuthApi) provider2.get());
            case 1:
                return new SyncServices((BackendApi) provider.get(), (ApplicationConfigRepository) provider2.get());
            case 2:
                return new MeltarioAuthRepository((MeltarioTokenApi) provider.get(), (MeltarioAccountApi) provider2.get());
            case 3:
                return new ConfigRepository((BackendApi) provider.get(), (Application) provider2.get());
            case 4:
                return new StatusMonitor((BackendApi) provider.get(), (RemoteLogger) provider2.get());
            case 5:
                // The LogRepository built here is the type that id 14 takes from p0 as its message
                // source.
                return new LogRepository((BackendApi) provider.get(), (ConfigProvider) provider2.get());
            case 6:
                return new LanguageSettings((Application) provider.get(), (BackendApi) provider2.get());
            case 7:
                return new BackendClientConfig((Application) provider.get(), (BackendApi) provider2.get());
            case 8:
                // The casts happen immediately after each provider call, so a wrongly typed p0
                // fails before p1 is ever queried.
                BackendApiHolder3 api = (BackendApiHolder3) provider.get();
                BookmarkLocalSource local = (BookmarkLocalSource) provider2.get();
                return new BookmarkRepositoryImpl(api, local);
            case 9:
                StationRepository stationRepository = (StationRepository) provider.get();
                VehicleCache vehicleCache = (VehicleCache) provider2.get();
                return new MeltarioStationRepositoryImpl(stationRepository, vehicleCache);
            case 10:
                ConfigRepository configRepository = (ConfigRepository) provider.get();
                CardRepository cardRepository = (CardRepository) provider2.get();
                return new CommunicationRepositoryImpl(configRepository, cardRepository);
            case 11:
                BackendApiHolder2 api2 = (BackendApiHolder2) provider.get();
                FavoriteRepository local2 = (FavoriteRepository) provider2.get();
                return new FavoriteRepository2(api2, local2);
            case 12:
                BookingDetailRepository bookingDetailRepository = (BookingDetailRepository) provider.get();
                FeedRepository feedRepository = (FeedRepository) provider2.get();
                return new FeedRepositoryImpl(bookingDetailRepository, feedRepository);
            case 13:
                // This needs the StatusMonitor type that id 4 builds from a BackendApi and a
                // RemoteLogger, paired with a PreferenceRepository.
                StatusMonitor statusMonitor = (StatusMonitor) provider.get();
                PreferenceRepository preferenceRepository = (PreferenceRepository) provider2.get();
                return new FlexLockRepository(statusMonitor, preferenceRepository);
            case 14:
                LogRepository messages = (LogRepository) provider.get();
                LogRepository2 local3 = (LogRepository2) provider2.get();
                return new LogRepositoryImpl(messages, local3);
            case 15:
                // The providers are read inline as constructor arguments, with the
                // RalriVioRepository from p0 first and the BackendRepository2 from p1 second.
                return new RalriVioRepositoryImpl((RalriVioRepository) provider.get(), (BackendRepository2) provider2.get());
            case 16:
                // The ApplicationConfigRepository built here is the type that id 0 takes from p0
                // and id 1 takes from p1.
                return new ApplicationConfigRepository((CredentialRepository) provider.get(), (ConfigProvider) provider2.get());
            case 17:
                return new MeltarioRefreshInterceptor((GsonConverter) provider.get(), (MeltarioTokenUseCase) provider2.get());
            // Ids 18 and 19 take identical argument types, a CredentialRepository and an
            // AuthenticationRepository, but build different use cases, so only the id separates
            // them.
            case 18:
                return new AuthenticationUseCase((CredentialRepository) provider.get(), (AuthenticationRepository) provider2.get());
            case 19:
                return new CredentialAuthUseCase((CredentialRepository) provider.get(), (AuthenticationRepository) provider2.get());
            case 20:
                return new AnalyticsTracker((Loggers) provider.get(), (AnalyticsDataProvider) provider2.get());
            case 21:
                // Both arguments are SharedPreferences, so the two preference files reach
                // AuthStore purely by position: p0's file is the first parameter and p1's the
                // second.
                return new AuthStore((SharedPreferences) provider.get(), (SharedPreferences) provider2.get());
            case 22:
                // Ids 22 and 23 share the same GtfsRepository and PredictiveTrafficRepository
                // inputs but produce a DepartureScheduler and a DepartureFinder respectively.
                GtfsRepository repository = (GtfsRepository) provider.get();
                PredictiveTrafficRepository trafficRepository = (PredictiveTrafficRepository) provider2.get();
                return new DepartureScheduler(repository, trafficRepository);
            case 23:
                GtfsRepository repository2 = (GtfsRepository) provider.get();
                PredictiveTrafficRepository trafficRepository2 = (PredictiveTrafficRepository) provider2.get();
                return new DepartureFinder(repository2, trafficRepository2);
            case 24:
                BixiStationApi api3 = (BixiStationApi) provider.get();
                LocationProvider locationProvider = (LocationProvider) provider2.get();
                return new BixiRepository(api3, locationProvider);
            case 25:
                return new AuthRepository((BixiAuthDataSource) provider.get(), (ActivePartnerMessageRepository) provider2.get());
            case 26:
                return new CachedBookingRepository((BixiCodeSource) provider.get(), (InMemoryDataSource) provider2.get());
            case 27:
                return new AuthViewModel((AuthSource) provider.get(), (SessionManager) provider2.get());
            case 28:
                // This combines a MeltarioAuthenticationRepository from p0 with a
                // BackendProfileRepository from p1.
                return new IsMeltarioLinkedUseCase((MeltarioAuthenticationRepository) provider.get(), (BackendProfileRepository) provider2.get());
            // Default covers every id outside 0 to 28, such as 29 or -1, so any unexpected id
            // returns a MemberUseCase rather than failing.
            default:
                return new MemberUseCase((MemberRepository) provider.get(), (UserConfigRepository) provider2.get());
        }
    }
}
