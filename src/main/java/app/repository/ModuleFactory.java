/*
 * Builds one of eight objects from four upstream Providers, as a Dagger Factory, selected by the
 * index fixed at construction. get() calls each of the four providers once per call, casts the
 * results and passes them, in the order the providers were given to the constructor, to the chosen
 * class's constructor; for indexes 6 and 7 the last value goes into a field set afterwards. Every
 * branch constructs a new object. Index 3 builds the SessionManager that index 4 takes as its
 * second input.
 */
package app.repository;

import android.app.Application;

import javax.inject.Provider;

import analytics.Analytics;
import app.booking4.ActivePartnerMessageRepository;
import app.booking4.MeltarioAuthRepository;
import app.booking4.ConnectionStateHolder;
import app.booking4.CredentialDataSource;
import app.booking4.EventChannelHolder;
import app.booking4.SignupConfigHolder;
import app.booking4.TokenRepository;
import payment.flow.GetCustomerUseCase;
import app.dashboard.LocationFlexProvider;
import app.dashboard.LocationUseCase;
import app.dashboard.SessionManager;
import app.dbsync.GtfsDbLoaderImpl;
import dagger.internal.Factory;
import favorites.FavoritesManager;
import app.nfc.links.OpusHelpUrlProvider;
import app.constants.LoadCardInstructionViewModel;
import app.logging.RemoteLogger;
import app.navigation.NavigationTaskFactory;
import app.ticket.model.PaymentMethodProvider;
import app.paymentlist.ListPaymentMethodViewModel;
import app.review.prompt.ReviewPromptManager;
import analytics2.AnalyticsTracker;

public final class ModuleFactory implements Factory {
    /**
     * Selects the branch in get(). Values 0 through 6 have their own cases, and any other value, 7
     * included, takes the default branch that builds ListPaymentMethodViewModel.
     */
    public final int index;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;

    /**
     * The index comes last here. The providers are stored in parameter order, and get() consumes
     * them in that same order, so the first provider feeds each built object's first parameter.
     */
    public ModuleFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.index = i;
        this.provider1 = provider;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    // Creates the dependency selected by index.
    @Override
    public final Object get() {
        // The locals are named in reverse of the fields: local provider4 holds field provider1 and
        // local provider holds field provider4. Read through the fields, provider1 always supplies
        // the first argument; for index 0, for example, provider1 gives the SignupConfigHolder and
        // provider4 the TokenRepository.
        int i = this.index;
        Provider provider = this.provider4;
        Provider provider2 = this.provider3;
        Provider provider3 = this.provider2;
        Provider provider4 = this.provider1;
        switch (i) {
            case 0:
                SignupConfigHolder signupConfigHolder = (SignupConfigHolder) provider4.get();
                EventChannelHolder eventChannelHolder = (EventChannelHolder) provider3.get();
                CredentialDataSource credentialDataSource = (CredentialDataSource) provider2.get();
                TokenRepository tokenRepository = (TokenRepository) provider.get();
                return new AuthRepositoryImpl(signupConfigHolder, eventChannelHolder, credentialDataSource, tokenRepository);
            case 1:
                MeltarioAuthRepository authRemoteDataSource = (MeltarioAuthRepository) provider4.get();
                TokenRepository tokenDataSource = (TokenRepository) provider3.get();
                ConnectionStateHolder meltarioConnectionStateHolder = (ConnectionStateHolder) provider2.get();
                ActivePartnerMessageRepository partnerMessageRepository = (ActivePartnerMessageRepository) provider.get();
                return new MeltarioRepository(authRemoteDataSource, tokenDataSource, meltarioConnectionStateHolder, partnerMessageRepository);
            case 2:
                FlexRepository flexRepository = (FlexRepository) provider4.get();
                LocationUseCase locationUseCase = (LocationUseCase) provider3.get();
                ConfigRepository configRepository = (ConfigRepository) provider2.get();
                ChronoProfileRepository chronoProfileRepository = (ChronoProfileRepository) provider.get();
                return new LocationFlexProvider(flexRepository, locationUseCase, configRepository, chronoProfileRepository);
            case 3:
                ChronoProfileRepository chronoProfileRepository2 = (ChronoProfileRepository) provider4.get();
                CredentialRepository credentialRepository = (CredentialRepository) provider3.get();
                AuthenticationRepository authenticationRepository = (AuthenticationRepository) provider2.get();
                RemoteLogger remoteLogger = (RemoteLogger) provider.get();
                return new SessionManager(chronoProfileRepository2, credentialRepository, authenticationRepository, remoteLogger);
            // The SessionManager cast here is the type index 3 constructs, so a provider backed by
            // an index-3 factory fits this slot.
            case 4:
                FavoriteRepository repository = (FavoriteRepository) provider4.get();
                SessionManager sessionManager = (SessionManager) provider3.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) provider2.get();
                ReviewPromptManager reviewPromptManager = (ReviewPromptManager) provider.get();
                return new FavoritesManager(repository, sessionManager, analyticsTracker, reviewPromptManager);
            // The first input is cast only to String, so any String-valued provider fits this
            // slot, and its content is passed through unchanged.
            case 5:
                String applicationId = (String) provider4.get();
                GtfsDbRepository gtfsDbRepository = (GtfsDbRepository) provider3.get();
                RemoteLogger remoteLogger2 = (RemoteLogger) provider2.get();
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) provider.get();
                return new GtfsDbLoaderImpl(applicationId, gtfsDbRepository, remoteLogger2, analyticsTracker2);
            // Index 6 and the default build a view model from three inputs and then assign
            // navigationTaskFactory from the fourth provider after construction, so code run
            // inside the constructor cannot see that factory yet.
            case 6:
                Application app2 = (Application) provider4.get();
                OpusHelpUrlProvider opusHelpUrlProvider = (OpusHelpUrlProvider) provider3.get();
                Analytics analytics = (Analytics) provider2.get();
                LoadCardInstructionViewModel viewModel = new LoadCardInstructionViewModel(app2, opusHelpUrlProvider, analytics);
                viewModel.navigationTaskFactory = (NavigationTaskFactory) provider.get();
                return viewModel;
            default:
                Application app3 = (Application) provider4.get();
                GetCustomerUseCase getCustomerUseCase = (GetCustomerUseCase) provider3.get();
                PaymentMethodProvider paymentMethodProvider = (PaymentMethodProvider) provider2.get();
                ListPaymentMethodViewModel listPaymentMethodViewModel = new ListPaymentMethodViewModel(app3, getCustomerUseCase, paymentMethodProvider);
                listPaymentMethodViewModel.navigationTaskFactory = (NavigationTaskFactory) provider.get();
                return listPaymentMethodViewModel;
        }
    }
}
