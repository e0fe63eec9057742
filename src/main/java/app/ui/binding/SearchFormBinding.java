/*
 * Abstract binding base for a form with name and code inputs, each inside its TextInputLayout,
 * within a root ConstraintLayout. Concrete bindings pass in the views they found and implement
 * setFormModel; viewModel is a PasswordRecoveryViewModel and stays null until assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.passwordrecovery.PasswordRecoveryViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFormBinding extends ViewDataBinding {

    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText codeInput;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout codeLayout;
    public PasswordRecoveryViewModel viewModel;

    public SearchFormBinding(Object component, View view, TextInputEditText nameInput,
                             TextInputLayout nameLayout, TextInputEditText codeInput,
                             ConstraintLayout rootLayout, TextInputLayout codeLayout) {
        // 4 is the number of observable slots a subclass may register.
        super(component, view, 4);
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.codeInput = codeInput;
        this.rootLayout = rootLayout;
        this.codeLayout = codeLayout;
    }

    /**
     * Concrete subclasses decide how the given model is stored and rebound.
     */
    public abstract void setFormModel(PasswordRecoveryViewModel formModel);
}
