/*
 * Holds the one ComposeView of the payment choice layout; passing 0 to ViewDataBinding means no
 * local fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentChoiceBindingBase extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public PaymentChoiceBindingBase(final Object _bindingComponent, final View _root,
            final ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
