/*
 * Holds the title, message and two button views of a dialog layout together with an
 * ErrorViewModel; the constructor stores the views and leaves all binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import error.dialog.ErrorViewModel;

public abstract class DialogActionsBinding extends androidx.databinding.ViewDataBinding {
    public final TextView bindingMessageText;

    public final TextView bindingTitleText;

    public final AppCompatButton bindingSecondaryButton;

    public final AppCompatButton bindingPrimaryButton;

    public ErrorViewModel viewModel;

    public DialogActionsBinding(Object bindingComponent, View root, AppCompatButton bindingPrimaryButton, AppCompatButton bindingSecondaryButton, TextView bindingTitleText, TextView bindingMessageText) {
        // One observer slot is reserved in the base binding for an observable read during binding.
        super(bindingComponent, root, 1);

        this.bindingMessageText = bindingMessageText;
        this.bindingTitleText = bindingTitleText;
        this.bindingSecondaryButton = bindingSecondaryButton;
        this.bindingPrimaryButton = bindingPrimaryButton;
    }
}
