package app.ticket.model;

import androidx.lifecycle.a1_2;

import javax.inject.Inject;

public final class DialogViewModel implements PaymentMethodProvider {

    @Inject
    public DialogViewModel() {}

    public final a1_2 dialogLiveData = new a1_2();

    public final a1_2 actionLiveData = new a1_2();

    // Clears the dialog, then sets the action to SuccessState and clears it again.
    public void clearDialogs() {
        dialogLiveData.k(null);
        // Order matters: null is passed after SuccessState.instance, so actionLiveData's last
        // value is null.
        a1_2 vLiveData = actionLiveData;
        vLiveData.k(SuccessState.instance);
        vLiveData.k(null);
    }
}
