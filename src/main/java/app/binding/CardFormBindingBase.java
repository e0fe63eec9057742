package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.stripe.android.view.CardInputWidget;

import app.payment3.AddPaymentViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the card entry form. They are assigned once in the constructor and never
 * replaced.
 */
public abstract class CardFormBindingBase extends ViewDataBinding {
    @NonNull
    public final CardInputWidget cardInput;

    @NonNull
    public final EditText emailField;

    @NonNull
    public final EditText nameField;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * Read once at the start of each f() pass. Assigning it here does not set any dirty bit.
     */
    public AddPaymentViewModel mViewModel;

    public CardFormBindingBase(final Object _bindingComponent, final View _root,
            final AppCompatButton submitButton,
            final CardInputWidget cardInput, final EditText emailField, final EditText nameField,
            final ProgressBar progressBar) {
        // The 2 matches the local field ids 0 (completed) and 1 (loading) that CardFormBinding
        // uses in updateLiveDataRegistration() and o().
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.cardInput = cardInput;
        this.emailField = emailField;
        this.nameField = nameField;
        this.progressBar = progressBar;
    }

    public final AddPaymentViewModel getModel() {
        return mViewModel;
    }

    /** The form's view model: its completed and loading states drive the button and the progress bar. */
    public abstract void setModel(AddPaymentViewModel model);
}
