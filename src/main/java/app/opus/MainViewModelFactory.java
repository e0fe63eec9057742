/*
 * Dagger factory that builds a fresh ReadCardViewModel on each get(). It holds twelve Providers,
 * resolves eleven of them into constructor arguments in a fixed order, then resolves the last one
 * and assigns it to the new view model's navigationTaskFactory field. Each stored Provider must
 * yield the exact type its cast expects, or get() fails with ClassCastException.
 */
package app.opus;

import android.app.Application;

import app.card.load2.CardLoadViewModel;
import app.card.load2.GetLastReadCardUseCase;
import app.card.load2.NfcCardViewModel;
import app.card.load2.SetCardUseCase;
import app.di3.ActivityProvider;
import app.injection.ApplicationHolder;
import app.filter2.GetNextLevelUseCase;
import app.logging.RemoteLogger;
import app.navigation.NavigationTaskFactory;
import app.nfc.links.NfcStatusFlowProvider;
import app.ticketing.basket.PurchaseFareUseCase;
import app.ticketing.basket.RefreshBasketUseCase;
import analytics.Analytics;

import javax.inject.Provider;


/**
 * Factory for ReadCardViewModel.
 */
public final class MainViewModelFactory implements dagger.internal.Factory {
    /**
     * Fields hold Providers, not values, so nothing is created until get() runs.
     */
    public final Provider application;

    public final Provider cardLoadUseCase;

    public final Provider completeCardLoadUseCase;

    public final Provider AnyVehicleTicketToValidate;

    public final Provider SetCardUseCase;

    public final Provider refreshBasketUseCase;

    public final Provider remoteLogger;

    public final Provider getNextLevelUseCase;

    public final Provider getLastReadCardUseCase;

    public final Provider NfcStatusFlow;

    public final Provider analytics;

    public final Provider navigationTaskFactory;

    /**
     * ApplicationHolder and ActivityProvider are stored into Provider fields, so both must be
     * Provider types, and analytics comes from the ActivityProvider argument.
     */
    public MainViewModelFactory(ApplicationHolder application, Provider cardLoadUseCase, Provider completeCardLoadUseCase, Provider AnyVehicleTicketToValidate, Provider SetCardUseCase, Provider refreshBasketUseCase, Provider remoteLogger, Provider getNextLevelUseCase, Provider getLastReadCardUseCase, Provider NfcStatusFlow, ActivityProvider analytics, Provider navigationTaskFactory) {
        this.application = application;
        this.cardLoadUseCase = cardLoadUseCase;
        this.completeCardLoadUseCase = completeCardLoadUseCase;
        this.AnyVehicleTicketToValidate = AnyVehicleTicketToValidate;
        this.SetCardUseCase = SetCardUseCase;
        this.refreshBasketUseCase = refreshBasketUseCase;
        this.remoteLogger = remoteLogger;
        this.getNextLevelUseCase = getNextLevelUseCase;
        this.getLastReadCardUseCase = getLastReadCardUseCase;
        this.NfcStatusFlow = NfcStatusFlow;
        this.analytics = analytics;
        this.navigationTaskFactory = navigationTaskFactory;
    }

    @Override
    public final Object get() {
        // Every get() asks each Provider again, so whether arguments are shared across view models
        // depends on the Providers passed in.
        Application application = (Application) this.application.get();
        CardLoadViewModel cardLoadViewModel = (CardLoadViewModel) this.cardLoadUseCase.get();
        // Field names and yielded types differ here: completeCardLoadUseCase yields an
        // NfcCardViewModel and, on the next line, AnyVehicleTicketToValidate yields a
        // PurchaseFareUseCase.
        NfcCardViewModel nfcCardViewModel = (NfcCardViewModel) this.completeCardLoadUseCase.get();
        PurchaseFareUseCase purchaseFareUseCase = (PurchaseFareUseCase) this.AnyVehicleTicketToValidate.get();
        SetCardUseCase setCardUseCase = (SetCardUseCase) this.SetCardUseCase.get();
        RefreshBasketUseCase refreshBasketUseCase = (RefreshBasketUseCase) this.refreshBasketUseCase.get();
        RemoteLogger remoteLogger = (RemoteLogger) this.remoteLogger.get();
        GetNextLevelUseCase getNextLevelUseCase = (GetNextLevelUseCase) this.getNextLevelUseCase.get();
        GetLastReadCardUseCase getLastReadCardUseCase = (GetLastReadCardUseCase) this.getLastReadCardUseCase.get();
        NfcStatusFlowProvider nfcStatusFlowProvider = (NfcStatusFlowProvider) this.NfcStatusFlow.get();
        Analytics analytics = (Analytics) this.analytics.get();
        // Argument order must match the ReadCardViewModel constructor's parameter order.
        ReadCardViewModel readCardViewModel = new ReadCardViewModel(application, cardLoadViewModel, nfcCardViewModel, purchaseFareUseCase, setCardUseCase, refreshBasketUseCase, remoteLogger, getNextLevelUseCase, getLastReadCardUseCase, nfcStatusFlowProvider, analytics);
        // Assigned after construction, so the navigation factory is not yet set while the
        // ReadCardViewModel constructor runs.
        readCardViewModel.navigationTaskFactory = (NavigationTaskFactory) this.navigationTaskFactory.get();
        return readCardViewModel;
    }
}
