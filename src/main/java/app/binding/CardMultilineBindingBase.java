/*
 * Holds the views of a card entry form, a CardMultilineWidget and two pairs of TextInputEditText
 * and TextInputLayout, plus a CreatePaymentMethodDataModel. Binding them is left to a subclass
 * through setViewModel.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardMultilineWidget;

import androidx.annotation.NonNull;

import app.checkout.CreatePaymentMethodDataModel;
import androidx.databinding.ViewDataBinding;

public abstract class CardMultilineBindingBase extends ViewDataBinding {
    @NonNull
    public final CardMultilineWidget cardMultiline;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputLayout secondLayout;

    /**
     * Declared here for a subclass to store and read; this class never assigns it.
     */
    public CreatePaymentMethodDataModel mViewModel;

    /** The new card form's state (CreatePaymentMethodFragment). */
    public abstract void setViewModel(CreatePaymentMethodDataModel viewModel);

    public CardMultilineBindingBase(final Object _bindingComponent, final View _root,
            final CardMultilineWidget cardMultiline,
            final TextInputEditText firstInput, final TextInputLayout firstLayout,
            final TextInputEditText secondInput, final TextInputLayout secondLayout) {
        // Reserves four observable local field slots for a subclass to register.
        super(_bindingComponent, _root, 4);
        this.cardMultiline = cardMultiline;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
    }
}
