/*
 * Injectable view model with two LiveData holders, one for dialogs, exposed through
 * getDialogLiveData, and one for actions. clearDialogs empties the dialog and briefly emits
 * SuccessState on the action holder.
 */
package app.ticket.model;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

public final class DialogViewModel implements PaymentMethodProvider {

    @Inject
    public DialogViewModel() {}

    public final MutableLiveData dialogLiveData = new MutableLiveData();

    public final MutableLiveData actionLiveData = new MutableLiveData();

    @Override
    public MutableLiveData<Object> getDialogLiveData() {
        return dialogLiveData;
    }

    // Clears the dialog, then sets the action to SuccessState and clears it again.
    public void clearDialogs() {
        dialogLiveData.setValue(null);
        MutableLiveData vLiveData = actionLiveData;
        vLiveData.setValue(SuccessState.instance);
        // Nulling right after means observers that attach later find no leftover action, while
        // active observers have already received SuccessState; setValue must run on the main
        // thread.
        vLiveData.setValue(null);
    }
}
