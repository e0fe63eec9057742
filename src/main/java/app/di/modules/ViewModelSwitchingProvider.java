package app.di.modules;

import androidx.lifecycle.l2_2;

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

import rl.b_2;
import rl.d_2;

/**
 * Supplies one of eleven view model bindings from the module, picked by switchId.
 */
public final class ViewModelSwitchingProvider implements b_2 {
  // Selects which view model binding of the module this provider supplies.
  public final int switchId;

  public final ViewModelModule component;

  public final Provider provider;

  /**
   * The provider must yield the type cast for this switchId; otherwise createViewModel() throws
   * ClassCastException.
   */
  public ViewModelSwitchingProvider(ViewModelModule viewModelModule, Provider provider, int i) {
    this.switchId = i;
    this.component = viewModelModule;
    this.provider = provider;
  }

  /**
   * Each call asks the module for a fresh result, and nothing is cached. Ids 0 to 9 map to their
   * own cases. Any other value, negative included, falls to the TicketViewModel binding.
   */
  public final l2_2 createViewModel() {
    int i = this.switchId;
    ViewModelModule viewModelModule = this.component;
    Provider provider = this.provider;
    switch (i) {
      case 0:
        l2_2 provideAddPaymentViewModel =
                viewModelModule.provideAddPaymentViewModel((AddPaymentViewModel) provider.get());
        d_2.b(provideAddPaymentViewModel);
        return provideAddPaymentViewModel;
      case 1:
        l2_2 provideChooseTransitFareViewModel =
                viewModelModule.provideChooseTransitFareViewModel(
                        (ChooseTransitFareViewModel) provider.get());
        d_2.b(provideChooseTransitFareViewModel);
        return provideChooseTransitFareViewModel;
      case 2:
        l2_2 provideCustomDialogViewModel =
                viewModelModule.provideCustomDialogViewModel((DialogViewModel) provider.get());
        d_2.b(provideCustomDialogViewModel);
        return provideCustomDialogViewModel;
      case 3:
        l2_2 provideHistoryViewModel =
                viewModelModule.provideHistoryViewModel((HistoryViewModel) provider.get());
        d_2.b(provideHistoryViewModel);
        return provideHistoryViewModel;
      case 4:
        l2_2 provideListPaymentMethodViewModel =
                viewModelModule.provideListPaymentMethodViewModel(
                        (ListPaymentMethodViewModel) provider.get());
        d_2.b(provideListPaymentMethodViewModel);
        return provideListPaymentMethodViewModel;
      case 5:
        // The cast to NavigationViewModel, not the method name, sets what the provider must supply
        // for id 5.
        l2_2 provideTransitFareViewModel =
                viewModelModule.provideTransitFareViewModel(
                        (NavigationViewModel) provider.get());
        d_2.b(provideTransitFareViewModel);
        return provideTransitFareViewModel;
      case 6:
        l2_2 providePayTransitFareViewModel =
                viewModelModule.providePayTransitFareViewModel((PaymentViewModel) provider.get());
        d_2.b(providePayTransitFareViewModel);
        return providePayTransitFareViewModel;
      case 7:
        // The cast to CheckoutViewModel sets what the provider must supply for id 7.
        l2_2 provideCreatePaymentMethodViewModel =
                viewModelModule.provideCreatePaymentMethodViewModel(
                        (CheckoutViewModel) provider.get());
        d_2.b(provideCreatePaymentMethodViewModel);
        return provideCreatePaymentMethodViewModel;
      case 8:
        l2_2 provideListTransitFareViewModel =
                viewModelModule.provideListTransitFareViewModel(
                        (ListTransitFareViewModel) provider.get());
        d_2.b(provideListTransitFareViewModel);
        return provideListTransitFareViewModel;
      case 9:
        l2_2 provideValidateTripViewModel =
                viewModelModule.provideValidateTripViewModel(
                        (ValidateTripViewModel) provider.get());
        d_2.b(provideValidateTripViewModel);
        return provideValidateTripViewModel;
      default:
        // This branch also catches every id outside 0 to 9.
        l2_2 provideValidatedTripsViewModel =
                viewModelModule.provideValidatedTripsViewModel((TicketViewModel) provider.get());
        d_2.b(provideValidatedTripsViewModel);
        return provideValidatedTripsViewModel;
    }
  }

  /**
   * Every label falls through to createViewModel(), so get() acts the same for all ids, and all
   * choosing happens there.
   */
  @Override
  public final Object get() {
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
