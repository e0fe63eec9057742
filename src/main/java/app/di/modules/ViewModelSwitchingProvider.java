/*
 * Dagger provider that yields one of eleven view models, selected by the switch id fixed when it
 * is built. get delegates to createViewModel, which reads a concrete view model from the wrapped
 * provider, casts it to the type that id expects, passes it through the matching ViewModelModule
 * method and fails on a null result. The module and provider are read on every call and nothing is
 * stored, so each get asks the wrapped provider again. For example, id 5 casts the provider's
 * value to NavigationViewModel and returns what provideTransitFareViewModel makes from it.
 */
package app.di.modules;


import app.button.model.ListTransitFareViewModel;
import app.card.model.ChooseTransitFareViewModel;
import app.checkout.CheckoutViewModel;
import app.history.model.HistoryViewModel;
import app.nav.trip.ValidateTripViewModel;
import app.navigation3.NavigationViewModel;
import app.payment3.AddPaymentViewModel;
import app.payment4.PaymentViewModel;
import app.paymentlist.ListPaymentMethodViewModel;
import app.tickets.TicketViewModel;

import dialog.DialogViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelSwitchingProvider implements Factory {
  // Selects which view model binding of the module this provider supplies.
  public final int switchId;

  /**
   * Module whose provide methods expose each concrete view model as an androidx ViewModel.
   */
  public final ViewModelModule component;

  /**
   * Source of the concrete view model for the chosen id; a value of the wrong class makes the cast
   * in createViewModel throw ClassCastException.
   */
  public final Provider provider;

  public ViewModelSwitchingProvider(ViewModelModule viewModelModule, Provider provider, int i) {
    this.switchId = i;
    this.component = viewModelModule;
    this.provider = provider;
  }

  /**
   * Does the actual selection and construction; get only forwards here, so any new id must be
   * handled in this switch.
   */
  public final androidx.lifecycle.ViewModel createViewModel() {
    int i = this.switchId;
    ViewModelModule viewModelModule = this.component;
    Provider provider = this.provider;
    switch (i) {
      case 0:
        androidx.lifecycle.ViewModel provideAddPaymentViewModel =
                viewModelModule.provideAddPaymentViewModel((AddPaymentViewModel) provider.get());
        // Throws if the module returned null; every branch makes this check before returning.
        Preconditions.checkNotNullFromProvides(provideAddPaymentViewModel);
        return provideAddPaymentViewModel;
      case 1:
        androidx.lifecycle.ViewModel provideChooseTransitFareViewModel =
                viewModelModule.provideChooseTransitFareViewModel(
                        (ChooseTransitFareViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(provideChooseTransitFareViewModel);
        return provideChooseTransitFareViewModel;
      case 2:
        androidx.lifecycle.ViewModel provideCustomDialogViewModel =
                viewModelModule.provideCustomDialogViewModel((DialogViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(provideCustomDialogViewModel);
        return provideCustomDialogViewModel;
      case 3:
        androidx.lifecycle.ViewModel provideHistoryViewModel =
                viewModelModule.provideHistoryViewModel((HistoryViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(provideHistoryViewModel);
        return provideHistoryViewModel;
      case 4:
        androidx.lifecycle.ViewModel provideListPaymentMethodViewModel =
                viewModelModule.provideListPaymentMethodViewModel(
                        (ListPaymentMethodViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(provideListPaymentMethodViewModel);
        return provideListPaymentMethodViewModel;
      case 5:
        androidx.lifecycle.ViewModel provideTransitFareViewModel =
                viewModelModule.provideTransitFareViewModel(
                        (NavigationViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(provideTransitFareViewModel);
        return provideTransitFareViewModel;
      case 6:
        androidx.lifecycle.ViewModel providePayTransitFareViewModel =
                viewModelModule.providePayTransitFareViewModel((PaymentViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(providePayTransitFareViewModel);
        return providePayTransitFareViewModel;
      case 7:
        androidx.lifecycle.ViewModel provideCreatePaymentMethodViewModel =
                viewModelModule.provideCreatePaymentMethodViewModel(
                        (CheckoutViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(provideCreatePaymentMethodViewModel);
        return provideCreatePaymentMethodViewModel;
      case 8:
        androidx.lifecycle.ViewModel provideListTransitFareViewModel =
                viewModelModule.provideListTransitFareViewModel(
                        (ListTransitFareViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(provideListTransitFareViewModel);
        return provideListTransitFareViewModel;
      case 9:
        androidx.lifecycle.ViewModel provideValidateTripViewModel =
                viewModelModule.provideValidateTripViewModel(
                        (ValidateTripViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(provideValidateTripViewModel);
        return provideValidateTripViewModel;
      // Ids 10 and above, and negative ids, all reach this branch and return the validated trips
      // view model rather than an error.
      default:
        androidx.lifecycle.ViewModel provideValidatedTripsViewModel =
                viewModelModule.provideValidatedTripsViewModel((TicketViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(provideValidatedTripsViewModel);
        return provideValidatedTripsViewModel;
    }
  }

  @Override
  public final Object get() {
    // Every label, and the default, falls through to createViewModel, so get returns exactly what
    // createViewModel returns for any id.
    switch (this.switchId) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      default:
        return createViewModel();
    }
  }
}
