/*
 * Supplies one of two view models from a single Dagger Factory, chosen by switchId: 0 builds a
 * PaymentChoiceViewModel and any other value builds a ChooseTransitFareViewModel. The same
 * thirteen provider slots serve both cases, and each case casts a slot's result to its own type,
 * so the field names describe only what case 0 reads from them. Every get call constructs a new
 * view model from the providers' current values. After construction, get assigns
 * navigationTaskFactory as a field.
 */
package app.flow3;

import android.app.Application;

import app.card.model.ChooseTransitFareViewModel;
import app.di3.ActivityProvider;
import app.injection.ApplicationHolder;
import app.navigation.NavigationTaskFactory;
import app.nfc.links.OpusPoliticsUrlProvider;
import app.nfc.links.OpusTermsUrlProvider;
import app.logging.RemoteLogger;
import app.ticketing.basket.GetBasketAmountUseCase;
import app.ticketing.basket.LoadBasketUseCase;
import app.deeplink.IsChronoAccountUseCase;
import analytics.Analytics;
import fare.FetchTransitFareUseCase;
import nt.GooglePayPaymentRequest;
import nt.GooglePayReadyCheck;
import payment.DeletePaymentMethodUseCase;
import payment.GetPaymentMethodInfoUseCase;
import payment.PurchasePaymentUseCase;
import shoppingbasket.usecase.ClearBasketUseCase;
import shoppingbasket.usecase.GetBasketItemCountUseCase;
import shoppingbasket.usecase.GetBasketItemsUseCase;
import shoppingbasket.usecase.GetBasketTotalPriceUseCase;
import shoppingbasket.usecase.UpdateBasketQuantityUseCase;
import transit.MarkTermsOfUseSeenUseCase;
import transit.TermsOfUseSeenUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import dagger.Lazy;

import java.util.Objects;

import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    /**
     * 0 selects the payment branch. Every other value, including one that was never expected,
     * falls to the transit fare branch and still builds a view model.
     */
    public final int switchId;
    public final Provider applicationHolder;
    public final Provider basketAmountUseCase;
    public final Provider paymentMethodInfoUseCase;
    public final Provider googlePayRequest;
    public final Provider googlePayReadyCheck;
    public final Provider deletePaymentMethodUseCase;
    public final Provider purchasePaymentUseCase;
    public final Provider opusTermsUrlProvider;
    public final Provider opusPoliticsUrlProvider;
    public final Provider loadBasketUseCase;
    public final Provider remoteLogger;
    public final Provider analytics;
    public final Provider navigationTaskFactory;

    /**
     * applicationHolder and analytics arrive as ApplicationHolder and ActivityProvider but are
     * stored as plain Provider, so both types must be Providers. The argument order matters: each
     * position feeds one slot, and that slot is read under different types in each branch.
     * Swapping two Provider arguments therefore compiles, and the mistake shows up only as a
     * ClassCastException once get runs.
     */
    public ProviderFactory(ApplicationHolder applicationHolder,
                           Provider basketAmountUseCase,
                           Provider paymentMethodInfoUseCase,
                           Provider googlePayRequest,
                           Provider googlePayReadyCheck,
                           Provider deletePaymentMethodUseCase,
                           Provider purchasePaymentUseCase,
                           Provider opusTermsUrlProvider,
                           Provider opusPoliticsUrlProvider,
                           Provider loadBasketUseCase,
                           Provider remoteLogger,
                           ActivityProvider analytics,
                           Provider navigationTaskFactory,
                           int switchId) {
        this.switchId = switchId;
        this.applicationHolder = applicationHolder;
        this.basketAmountUseCase = basketAmountUseCase;
        this.paymentMethodInfoUseCase = paymentMethodInfoUseCase;
        this.googlePayRequest = googlePayRequest;
        this.googlePayReadyCheck = googlePayReadyCheck;
        this.deletePaymentMethodUseCase = deletePaymentMethodUseCase;
        this.purchasePaymentUseCase = purchasePaymentUseCase;
        this.opusTermsUrlProvider = opusTermsUrlProvider;
        this.opusPoliticsUrlProvider = opusPoliticsUrlProvider;
        this.loadBasketUseCase = loadBasketUseCase;
        this.remoteLogger = remoteLogger;
        this.analytics = analytics;
        this.navigationTaskFactory = navigationTaskFactory;
    }

    @Override
    public final Object get() {
        // switchId is final, so a given factory always builds the same kind of view model. The
        // branch is still chosen again on every call.
        switch (switchId) {
            case 0: {
                // The providers are called in the order written. Each cast throws
                // ClassCastException if a provider yields a different type.
                Application application = (Application) applicationHolder.get();
                GetBasketAmountUseCase getBasketAmountUseCase = (GetBasketAmountUseCase) basketAmountUseCase.get();
                GetPaymentMethodInfoUseCase getPaymentMethodInfoUseCase = (GetPaymentMethodInfoUseCase) paymentMethodInfoUseCase.get();
                GooglePayPaymentRequest googlePayPaymentRequest = (GooglePayPaymentRequest) googlePayRequest.get();
                GooglePayReadyCheck googlePayReadyCheck = (GooglePayReadyCheck) this.googlePayReadyCheck.get();
                DeletePaymentMethodUseCase deletePaymentMethodUseCase = (DeletePaymentMethodUseCase) this.deletePaymentMethodUseCase.get();
                PurchasePaymentUseCase purchasePaymentUseCase = (PurchasePaymentUseCase) this.purchasePaymentUseCase.get();
                OpusTermsUrlProvider opusTermsUrlProvider = (OpusTermsUrlProvider) this.opusTermsUrlProvider.get();
                OpusPoliticsUrlProvider opusPoliticsUrlProvider = (OpusPoliticsUrlProvider) this.opusPoliticsUrlProvider.get();
                LoadBasketUseCase loadBasketUseCase = (LoadBasketUseCase) this.loadBasketUseCase.get();
                RemoteLogger remoteLogger = (RemoteLogger) this.remoteLogger.get();
                Analytics analytics = (Analytics) this.analytics.get();
                PaymentChoiceViewModel paymentChoiceViewModel = new PaymentChoiceViewModel(application,
                        getBasketAmountUseCase,
                        getPaymentMethodInfoUseCase,
                        googlePayPaymentRequest,
                        googlePayReadyCheck,
                        deletePaymentMethodUseCase,
                        purchasePaymentUseCase,
                        opusTermsUrlProvider,
                        opusPoliticsUrlProvider,
                        loadBasketUseCase,
                        remoteLogger,
                        analytics);
                // This is set only after the constructor has returned, so it is not yet assigned
                // while the view model's constructor runs.
                paymentChoiceViewModel.navigationTaskFactory = (NavigationTaskFactory) this.navigationTaskFactory.get();
                return paymentChoiceViewModel;
            }
            default: {
                Application application = (Application) applicationHolder.get();
                // This branch reads the same slots under other types. basketAmountUseCase yields
                // the FetchTransitFareUseCase and paymentMethodInfoUseCase the
                // GetBasketItemsUseCase, and so on down to remoteLogger, which yields the
                // MarkTermsOfUseSeenUseCase.
                FetchTransitFareUseCase fetchTransitFareUseCase = (FetchTransitFareUseCase) basketAmountUseCase.get();
                GetBasketItemsUseCase getBasketItemsUseCase = (GetBasketItemsUseCase) paymentMethodInfoUseCase.get();
                GetBasketTotalPriceUseCase getBasketTotalPriceUseCase = (GetBasketTotalPriceUseCase) googlePayRequest.get();
                GetBasketItemCountUseCase getBasketItemCountUseCase = (GetBasketItemCountUseCase) googlePayReadyCheck.get();
                UpdateBasketQuantityUseCase updateBasketQuantityUseCase = (UpdateBasketQuantityUseCase) deletePaymentMethodUseCase.get();
                ClearBasketUseCase clearBasketUseCase = (ClearBasketUseCase) purchasePaymentUseCase.get();
                // Reuse the provider when it is already Lazy, otherwise wrap it.
                Lazy lazy = DoubleCheck.lazy(opusTermsUrlProvider);
                IsChronoAccountUseCase isChronoAccountUseCase = (IsChronoAccountUseCase) opusPoliticsUrlProvider.get();
                TermsOfUseSeenUseCase termsOfUseSeenUseCase = (TermsOfUseSeenUseCase) loadBasketUseCase.get();
                MarkTermsOfUseSeenUseCase markTermsOfUseSeenUseCase = (MarkTermsOfUseSeenUseCase) remoteLogger.get();
                Analytics analytics = (Analytics) this.analytics.get();
                // Only this dependency is passed as a Lazy. opusTermsUrlProvider is not called
                // during get; DoubleCheck calls it at most once, on the view model's first
                // lazy.get, and returns the cached value after that.
                ChooseTransitFareViewModel chooseTransitFareViewModel = new ChooseTransitFareViewModel(application,
                        fetchTransitFareUseCase,
                        getBasketItemsUseCase,
                        getBasketTotalPriceUseCase,
                        getBasketItemCountUseCase,
                        updateBasketQuantityUseCase,
                        clearBasketUseCase,
                        lazy,
                        isChronoAccountUseCase,
                        termsOfUseSeenUseCase,
                        markTermsOfUseSeenUseCase,
                        analytics);
                // As in the payment branch, this is assigned after the constructor has run.
                chooseTransitFareViewModel.navigationTaskFactory = (NavigationTaskFactory) this.navigationTaskFactory.get();
                return chooseTransitFareViewModel;
            }
        }
    }
}
