/*
 * Eleven providers each return their injected view model unchanged, typed as the plain ViewModel.
 * Several method names do not match the class they receive, so go by the parameter type when
 * tracing which view model a binding supplies.
 */
package app.di.modules

import androidx.lifecycle.ViewModel
import app.button.model.ListTransitFareViewModel
import app.card.model.ChooseTransitFareViewModel
import app.checkout.CheckoutViewModel
import app.history.model.HistoryViewModel
import app.navigation3.NavigationViewModel
import app.nav.trip.ValidateTripViewModel
import app.payment3.AddPaymentViewModel
import app.payment4.PaymentViewModel
import app.paymentlist.ListPaymentMethodViewModel
import app.tickets.TicketViewModel
import dagger.Provides
import dialog.DialogViewModel

class ViewModelModule {

    @Provides
    fun provideAddPaymentViewModel(addPaymentViewModel: AddPaymentViewModel): ViewModel {
        return addPaymentViewModel
    }

    @Provides
    fun provideChooseTransitFareViewModel(chooseTransitFareViewModel: ChooseTransitFareViewModel): ViewModel {
        return chooseTransitFareViewModel
    }

    /**
     * This DialogViewModel is imported from the dialog package. It is a different class from the
     * app.ticket.model DialogViewModel used in PaymentModule.
     */
    @Provides
    fun provideCustomDialogViewModel(customDialogViewModel: DialogViewModel): ViewModel {
        return customDialogViewModel
    }

    @Provides
    fun provideHistoryViewModel(historyViewModel: HistoryViewModel): ViewModel {
        return historyViewModel
    }

    @Provides
    fun provideListPaymentMethodViewModel(listPaymentMethodViewModel: ListPaymentMethodViewModel): ViewModel {
        return listPaymentMethodViewModel
    }

    /**
     * Despite the method name, the instance supplied is NavigationViewModel.
     */
    @Provides
    fun provideTransitFareViewModel(transitFareViewModel: NavigationViewModel): ViewModel {
        return transitFareViewModel
    }

    /**
     * The instance supplied is PaymentViewModel.
     */
    @Provides
    fun providePayTransitFareViewModel(payTransitFareViewModel: PaymentViewModel): ViewModel {
        return payTransitFareViewModel
    }

    /**
     * The instance supplied is CheckoutViewModel, not a class named after payment method creation.
     */
    @Provides
    fun provideCreatePaymentMethodViewModel(createPaymentMethodViewModel: CheckoutViewModel): ViewModel {
        return createPaymentMethodViewModel
    }

    @Provides
    fun provideListTransitFareViewModel(listTransitFareViewModel: ListTransitFareViewModel): ViewModel {
        return listTransitFareViewModel
    }

    @Provides
    fun provideValidateTripViewModel(validateTripViewModel: ValidateTripViewModel): ViewModel {
        return validateTripViewModel
    }

    /**
     * The instance supplied is TicketViewModel.
     */
    @Provides
    fun provideValidatedTripsViewModel(validatedTripsViewModel: TicketViewModel): ViewModel {
        return validatedTripsViewModel
    }
}
