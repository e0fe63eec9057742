/*
 * Abstract data-binding base for a layout with a text input inside a Material text input layout
 * under a constraint layout root. It holds those three views and the password recovery view model,
 * and leaves setting that model to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractInputBinding extends androidx.databinding.ViewDataBinding {
    public final TextInputEditText inputText;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout inputLayout;
    public app.passwordrecovery.PasswordRecoveryViewModel mViewModel;

    public AbstractInputBinding(Object obj, View view, TextInputEditText inputText, ConstraintLayout rootLayout, TextInputLayout inputLayout) {
        // The 2 is the count of local observable slots the base binding reserves for field
        // registrations.
        super(obj, view, 2);
        this.inputText = inputText;
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(app.passwordrecovery.PasswordRecoveryViewModel viewModel);
}
