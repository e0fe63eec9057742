/*
 * Abstract holder for a login form's views: two text inputs with their layouts, labels, helper
 * text and a submit button, with seven observable local field slots for subclasses. The
 * constructor stores views only, and nothing in it sets viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginViewModel;

import quebec.artm.chrono.ui.widgets.MainButton;

import androidx.databinding.ViewDataBinding;

public abstract class FormFieldsBinding extends ViewDataBinding {
    public final TextView helper;
    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;
    public final TextView label;
    public final TextView labels;
    public final MainButton submitButton;
    public final TextInputEditText upper;
    public final TextInputLayout upperField;
    public LoginViewModel viewModel;

    public FormFieldsBinding(Object obj, View view, MainButton mainButton, TextView textView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView2, TextView textView3, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2) {
        // Parameter order differs from field order: textView is labels, textView2 is helper,
        // textView3 is label, and the first edit text and layout are upper and upperField.
        super(obj, view, 7);
        this.submitButton = mainButton;
        this.labels = textView;
        this.upper = textInputEditText;
        this.upperField = textInputLayout;
        this.helper = textView2;
        this.label = textView3;
        this.inputEdit = textInputEditText2;
        this.inputLayout = textInputLayout2;
    }
}
