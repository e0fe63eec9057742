/*
 * Holds the views of a dialog layout with a title, a body text and two action buttons, plus the
 * DialogViewModel a concrete binding reads; it declares no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import dialog.DialogViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView bodyText;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final TextView titleText;

    public DialogViewModel mViewModel;

    public ActionButtonsBindingBase(final Object _bindingComponent, final View _root,
            final AppCompatButton primaryButton,
            final AppCompatButton secondaryButton, final TextView titleText,
            final TextView bodyText) {
        // The 1 reserves one observable local field slot in ViewDataBinding for a subclass to
        // register.
        super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
