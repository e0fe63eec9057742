/*
 * Builds one of six objects from five upstream Providers, as a Dagger Factory, chosen by the index
 * fixed at construction. get() reads provider1 through provider5 in order, once each per call,
 * casts each result and hands them to the chosen constructor in that same order. For indexes 4 and
 * 5, the fifth value instead goes into the navigationTaskFactory field after construction.
 * FavoritesManager and GtfsPathStoreHolder, two of the inputs, are the types that ModuleFactory
 * index 4 and ComponentFactory index 17 construct.
 */
package app.repository;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import app.deeplink.IsChronoAccountUseCase;
import analytics.Analytics;
import app.booking4.ActivePartnerMessageRepository;
import app.booking4.CredentialDataSource;
import app.booking4.EventChannelHolder;
import app.booking4.SyncServices;
import app.booking4.TokenRepository;
import app.card.load2.CardLoadViewModel;
import app.card.load2.DecodeCardContentUseCase;
import app.card.load2.GetLastCardContentUseCase;
import app.card.load2.GetNfcCardUseCase;
import app.card.load2.LoadCardUseCase;
import app.dashboard.StationListController;
import app.dbsync.DbArchiveManager;
import dagger.internal.Factory;
import favorites.FavoritesManager;
import favorites.FavoritesViewModel2;
import favorites.FillFavoriteFetcher;
import app.data2.GtfsPathStoreHolder;
import app.history.model.HistoryViewModel;
import app.logging.RemoteLogger;
import app.navigation.NavigationTaskFactory;
import ticketing.nfc.domain.NfcCardUseCase;
import opus.nfc.PurchaseLastPaymentUseCase;
import app.realtime.RealtimeUpdater;
import app.receipt.ReceiptViewModel;
import app.transit.fare.TransitFareSyncer;

public final class ServiceFactory implements Factory {
    /**
     * Values 0 through 4 have their own branches, and any other value, 5 included, builds
     * HistoryViewModel.
     */
    public final int index;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;

    /**
     * Stores the providers in parameter order without checking them, so a provider of the wrong
     * type fails only at its cast in get(), with a ClassCastException.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
        this.index = i;
        this.provider1 = provider;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    // Creates the dependency selected by index.
    @Override
    public final Object get() {
        // Unlike ModuleFactory, the fields are read directly here, so the field number equals the
        // argument position in every branch.
        switch (this.index) {
            case 0:
                SyncServices syncServices = (SyncServices) this.provider1.get();
                CredentialDataSource authCredentialDataSource = (CredentialDataSource) this.provider2.get();
                EventChannelHolder eventChannelHolder = (EventChannelHolder) this.provider3.get();
                ActivePartnerMessageRepository activePartnerMessageRepository = (ActivePartnerMessageRepository) this.provider4.get();
                TokenRepository tokenRepository = (TokenRepository) this.provider5.get();
                return new CustomLocationButtonsViewHolder(syncServices, authCredentialDataSource, eventChannelHolder, activePartnerMessageRepository, tokenRepository);
            case 1:
                Context context = (Context) this.provider1.get();
                FavoritesManager favoritesManager = (FavoritesManager) this.provider2.get();
                FillFavoriteFetcher fillFavoriteFetcher = (FillFavoriteFetcher) this.provider3.get();
                StationListController stationListController = (StationListController) this.provider4.get();
                RealtimeUpdater realtimeUpdater = (RealtimeUpdater) this.provider5.get();
                return new FavoritesViewModel2(context, favoritesManager, fillFavoriteFetcher, stationListController, realtimeUpdater);
            // Two inputs are both cast to String, so swapping the second and third providers would
            // still pass the casts and only change which String reaches which DbArchiveManager
            // parameter.
            case 2:
                Application application = (Application) this.provider1.get();
                String str = (String) this.provider2.get();
                String str2 = (String) this.provider3.get();
                GtfsPathStoreHolder store = (GtfsPathStoreHolder) this.provider4.get();
                RemoteLogger logger = (RemoteLogger) this.provider5.get();
                return new DbArchiveManager(application, str, str2, store, logger);
            case 3:
                // Index 3 hands CardLoadViewModel five inputs, each cast to its own distinct type,
                // so a provider in the wrong position fails at the cast.
                GetLastCardContentUseCase getLastContentUseCase = (GetLastCardContentUseCase) this.provider1.get();
                GetNfcCardUseCase getNfcCardUseCase = (GetNfcCardUseCase) this.provider2.get();
                DecodeCardContentUseCase decodeCardUseCase = (DecodeCardContentUseCase) this.provider3.get();
                NfcCardUseCase nfcCardUseCase2 = (NfcCardUseCase) this.provider4.get();
                LoadCardUseCase loadCardUseCase2 = (LoadCardUseCase) this.provider5.get();
                return new CardLoadViewModel(getLastContentUseCase, getNfcCardUseCase, decodeCardUseCase, nfcCardUseCase2, loadCardUseCase2);
            // Index 4 and the default assign navigationTaskFactory after the constructor returns,
            // so this value is not visible while the constructor body runs.
            case 4:
                Application app2 = (Application) this.provider1.get();
                RemoteLogger remoteLogger = (RemoteLogger) this.provider2.get();
                PurchaseLastPaymentUseCase purchaseLastPaymentUseCase = (PurchaseLastPaymentUseCase) this.provider3.get();
                Analytics analytics = (Analytics) this.provider4.get();
                ReceiptViewModel viewModel2 = new ReceiptViewModel(app2, remoteLogger, purchaseLastPaymentUseCase, analytics);
                viewModel2.navigationTaskFactory = (NavigationTaskFactory) this.provider5.get();
                return viewModel2;
            // With an index of 9, get() lands here: provider1's Application, provider2's
            // TransitFareSyncer, provider3's use case and provider4's Analytics go to the
            // constructor, and then provider5 supplies navigationTaskFactory.
            default:
                Application app3 = (Application) this.provider1.get();
                TransitFareSyncer transitFareSyncer = (TransitFareSyncer) this.provider2.get();
                IsChronoAccountUseCase isChronoAccount = (IsChronoAccountUseCase) this.provider3.get();
                Analytics analytics2 = (Analytics) this.provider4.get();
                HistoryViewModel viewModel = new HistoryViewModel(app3, transitFareSyncer, isChronoAccount, analytics2);
                viewModel.navigationTaskFactory = (NavigationTaskFactory) this.provider5.get();
                return viewModel;
        }
    }
}
