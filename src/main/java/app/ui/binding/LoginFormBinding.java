/*
 * Abstract binding base for the account form: it holds the check box, texts, buttons and the two
 * text-input pairs, plus a mutable view-model slot. TextChangedListener reads emailInput,
 * passwordInput and this viewModel to copy typed text back. Six observable local fields are
 * declared to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import quebec.artm.chrono.ui.widgets.MainButton;

import ui.account.CreateAccountViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
    /**
     * Parameters map to fields by position. The two TextInputLayout and TextInputEditText pairs
     * share types, so swapping them compiles but binds email to the password views.
     */
    public LoginFormBinding(Object obj, View view, AppCompatCheckBox appCompatCheckBox, TextView textView, MainButton mainButton, AppCompatButton appCompatButton, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, TextInputEditText textInputEditText2, TextView textView2) {
        super(obj, view, 6);
        this.rememberCheck = appCompatCheckBox;
        this.titleText = textView;
        this.submitButton = mainButton;
        this.cancelButton = appCompatButton;
        this.emailLayout = textInputLayout;
        this.emailInput = textInputEditText;
        this.passwordLayout = textInputLayout2;
        this.passwordInput = textInputEditText2;
        this.errorText = textView2;
    }

    public final AppCompatCheckBox rememberCheck;

    public final TextView titleText;

    public final MainButton submitButton;

    public final AppCompatButton cancelButton;

    public final TextInputLayout emailLayout;

    public final TextInputEditText emailInput;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText passwordInput;

    /**
     * Starts null; the text listener drops typed text while it is unset.
     */
    public CreateAccountViewModel viewModel;

    public final TextView errorText;
}
