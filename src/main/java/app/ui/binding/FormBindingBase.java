/*
 * Abstract binding base that holds a two-input form's views (two buttons, two text inputs, a
 * progress bar and a message view) plus the BixiAuthViewModel that a subclass binds them to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import bixiauth.BixiAuthViewModel;

public abstract class FormBindingBase extends androidx.databinding.ViewDataBinding
{
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public BixiAuthViewModel formViewModel;
    
    public FormBindingBase(final Object o, final View view, final AppCompatButton primaryButton, final AppCompatButton secondaryButton, final EditText firstInput, final EditText secondInput, final ProgressBar progressBar, final TextView messageView) {
        // The third argument is ViewDataBinding's local field count, the number of registration
        // slots, here 0.
        super(o, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }
}
