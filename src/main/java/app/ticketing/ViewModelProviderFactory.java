/*
 * Dagger factory that builds one of four view models, chosen by providerId, from the same six
 * providers. The providers are positional: what each one must supply depends on providerId, and
 * the constructor parameter names only fit case 0. Every get call pulls fresh values from all six
 * providers and returns a new instance, setting the navigation task factory field after the
 * constructor has run.
 */
package app.ticketing;

import analytics.Analytics;

import android.app.Application;

import app.ticketing.basket.LoadBasketUseCase;

import app.checkout.CheckoutViewModel;

import app.config.check.PurchaseActivationChecker;

import app.deeplink.AccountUseCase;
import deeplink.IsAppAccountUseCase;
import app.deeplink.IsTrustedHostUseCase;

import fare.TransitFareStatusUseCase;
import fare.ValidationTripUseCase;

import app.injection.ApplicationHolder;

import javax.inject.Provider;

import app.navigation.NavigationTaskFactory;

import payment.flow.CreatePaymentMethodUseCase;
import payment.flow.FetchCustomerUseCase;

import dagger.internal.Factory;

import app.ticket.model.PaymentMethodProvider;

import app.button.model.ListTransitFareViewModel;

import app.nav.trip.ValidateTripViewModel;

import app.ticketing.validation.ValidateTripUseCase;

import app.work.TransitFareWorkScheduler;

import app.logging.c_2;

public final class ViewModelProviderFactory implements Factory {
    /**
     * Selects the branch in get: 0, 1 and 2 each pick their own view model, and any other value,
     * negative ones included, falls to the default.
     */
    public final int providerId;
    /**
     * Holds the ApplicationHolder passed in, which therefore must itself be a Provider; every
     * branch casts its value to Application.
     */
    public final Provider applicationProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    /**
     * Argument order maps onto the first to fifth provider fields. For example, with providerId 1,
     * loadBasketUseCaseProvider must actually supply a PaymentMethodProvider, or the cast in get
     * fails.
     */
    public ViewModelProviderFactory(
        final ApplicationHolder applicationHolder,
        final Provider loadBasketUseCaseProvider,
        final Provider isTrustedHostUseCaseProvider,
        final Provider loggerProvider,
        final Provider analyticsProvider,
        final Provider navigationTaskFactoryProvider,
        final int providerId
    ) {
        this.providerId = providerId;
        applicationProvider = applicationHolder;
        firstProvider = loadBasketUseCaseProvider;
        secondProvider = isTrustedHostUseCaseProvider;
        thirdProvider = loggerProvider;
        fourthProvider = analyticsProvider;
        fifthProvider = navigationTaskFactoryProvider;
    }

    @Override
    public Object get() {
        switch(providerId) {
            case 0:
                // Constructor arguments are read from the first to the fourth provider field in
                // order; a provider whose value has the wrong class throws ClassCastException
                // here.
                CreditCardWebViewModel viewModel = new CreditCardWebViewModel(
                    (Application) applicationProvider.get(),
                    (LoadBasketUseCase) firstProvider.get(),
                    (IsTrustedHostUseCase) secondProvider.get(),
                    (c_2) thirdProvider.get(),
                    (Analytics) fourthProvider.get()
                );

                // The field is filled only after construction, so the constructor itself never
                // sees the navigation task factory.
                viewModel.navigationTaskFactory = (NavigationTaskFactory) fifthProvider.get();
                return viewModel;
            case 1:
                CheckoutViewModel viewModel2 = new CheckoutViewModel(
                    (Application) applicationProvider.get(),
                    (PaymentMethodProvider) firstProvider.get(),
                    (FetchCustomerUseCase) secondProvider.get(),
                    (CreatePaymentMethodUseCase) thirdProvider.get(),
                    (AccountUseCase) fourthProvider.get()
                );

                viewModel2.navigationTaskFactory = (NavigationTaskFactory) fifthProvider.get();
                return viewModel2;
            case 2:
                ListTransitFareViewModel viewModel3 = new ListTransitFareViewModel(
                    (Application) applicationProvider.get(),
                    (TransitFareStatusUseCase) firstProvider.get(),
                    (IsAppAccountUseCase) secondProvider.get(),
                    (PurchaseActivationChecker) thirdProvider.get(),
                    (Analytics) fourthProvider.get()
                );

                // This view model names its field taskFactory rather than navigationTaskFactory,
                // but it receives the same fifth provider's value.
                viewModel3.taskFactory = (NavigationTaskFactory) fifthProvider.get();
                return viewModel3;
            default:
                // For example, providerId 7 lands here and builds a ValidateTripViewModel.
                ValidateTripViewModel viewModel4 = new ValidateTripViewModel(
                    (Application) applicationProvider.get(),
                    (ValidationTripUseCase) firstProvider.get(),
                    (ValidateTripUseCase) secondProvider.get(),
                    (TransitFareWorkScheduler) thirdProvider.get(),
                    (Analytics) fourthProvider.get()
                );

                viewModel4.navigationTaskFactory = (NavigationTaskFactory) fifthProvider.get();
                return viewModel4;
        }
    }
}
