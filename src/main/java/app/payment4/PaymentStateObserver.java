/*
 * Reacts to LiveData updates for a PaymentViewModel, reading and writing the
 * PayTransitFareDataModel held in its uiState. With kind 0 it branches on the StateBaseTwo
 * subtype. Success launches a PayOrderJob with the returned payment method id, and loading toggles
 * the payment method. Errors show a message and end loading, validation checks the terms box
 * before posting the dialog action, and the empty state sets isLoadingPaymentMethod to false. Any
 * other kind resets termError to an empty string.
 */
package app.payment4;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.resources.StringResources2;
import app.ticket.model.EmptyState;
import app.ticket.model.FinishWithError;
import app.ticket.model.FinishWithSuccess;
import app.ticket.model.LoadingState;
import app.ticket.model.DialogViewModel;
import app.ticket.model.ErrorState;
import app.ticket.model.StateBaseTwo;
import app.ticket.model.ValidatedState;

import app.card.model.FareScreenHelpers;

import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.GenericPaymentMethodException;
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.PaymentMethodException;
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.ProcessingPaymentMethodException;

public final class PaymentStateObserver implements Observer {
    // 0 observes payment-method states; any other value clears the term error
    public final int kind;
    /**
     * uiState may hold null; every branch that reads it skips its update in that case.
     */
    public final PaymentViewModel viewModel;

    public PaymentStateObserver(PaymentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        boolean termAccepted;
        switch (kind) {
            case 0:
                // Throws ClassCastException if a kind-0 observer receives anything other than a
                // StateBaseTwo; a state of none of the listed subtypes changes nothing.
                StateBaseTwo stateBase = (StateBaseTwo) t;
                if (stateBase instanceof FinishWithSuccess) {
                    String paymentMethodId = ((FinishWithSuccess) stateBase).getPaymentMethodId();

                    // The payment method id from the success state goes into a new PayOrderJob,
                    // which launch runs against the view model.
                    FareScreenHelpers.INSTANCE.launch(viewModel, null, null, new PayOrderJob(viewModel, paymentMethodId), 3);
                } else if (stateBase instanceof LoadingState) {
                    viewModel.togglePaymentMethod();
                } else if (stateBase instanceof FinishWithError) {
                    PaymentMethodException exception =
                            ((FinishWithError) stateBase).getPaymentMethodException();

                    // A processing error shows the payment error with both arguments null, and a
                    // generic error shows the generic message. Any other exception type shows
                    // nothing, but loading is still turned off below.
                    if (exception instanceof ProcessingPaymentMethodException) {
                        viewModel.showPaymentError(null, null);
                    } else if (exception instanceof GenericPaymentMethodException) {
                        viewModel.showPaymentGenericError();
                    }
                    viewModel.setLoading(false);
                } else if (stateBase instanceof ValidatedState) {
                    PayTransitFareDataModel currentState = (PayTransitFareDataModel) viewModel.uiState.getValue();

                    // Terms count as accepted only when uiState, its isTermsCheckedData and that
                    // LiveData's value are all non-null and the value is true. For example, a null
                    // checkbox value leaves termAccepted false, and the term error is shown.
                    termAccepted = Boolean.FALSE;
                    if (currentState != null) {
                        LiveData isTermsChecked = currentState.isTermsCheckedData;
                        if (isTermsChecked != null) {
                            Boolean isTermsCheckedData=(Boolean)isTermsChecked.getValue();
                            if(isTermsCheckedData != null){
                                termAccepted =isTermsCheckedData;
                            }
                        }
                    }
                    // The terms error is set whatever the valid flag holds, so an unchecked box
                    // stops the dialog action even for a valid state.
                    if (!termAccepted) {
                        PayTransitFareDataModel stateBaseTwo =
                                (PayTransitFareDataModel) viewModel.uiState.getValue();
                        if (stateBaseTwo != null) {
                            MutableLiveData termError = stateBaseTwo.termError;
                            if (termError != null) {
                                termError.setValue(viewModel.getString2(StringResources2.generic_term_not_checked_error));
                            }
                        }
                    } else if (((ValidatedState) stateBase).valid) {
                        // Loading starts and ErrorState.instance is posted to the dialog's
                        // actionLiveData only when terms are accepted and the state is valid;
                        // accepted but invalid does nothing.
                        viewModel.setLoading(true);
                        ((DialogViewModel) viewModel.getDialogViewModel()).actionLiveData.setValue(ErrorState.instance);
                    }
                } else if (stateBase instanceof EmptyState) {
                    PayTransitFareDataModel uiState3 = (PayTransitFareDataModel) viewModel.uiState.getValue();
                    if (uiState3 != null) {
                        MutableLiveData isLoadingPaymentMethod = uiState3.isLoadingPaymentMethod;
                        if (isLoadingPaymentMethod != null) {
                            // setValue requires the main thread, which is where LiveData delivers
                            // onChanged.
                            isLoadingPaymentMethod.setValue(Boolean.FALSE);
                        }
                    }
                }
                break;
            default:
                    PayTransitFareDataModel uiState5 =
                            (PayTransitFareDataModel) viewModel.uiState.getValue();
                    if (uiState5 != null) {
                        MutableLiveData termError = uiState5.termError;
                        if (termError != null) {
                            termError.setValue("");
                        }
                    }
        }
    }

}
