/*
 * Abstract data binding base for a form with confirm and cancel buttons, a title, and start and
 * end time fields, each a TextInputEditText inside its TextInputLayout. The constructor only
 * stores the views that a concrete binding has already found; viewModel, an
 * UpdateAccountViewModel, stays null until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import account.update.form.UpdateAccountViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.ui.widgets.MainButton;

public abstract class AlertFormBinding extends ViewDataBinding {

    public final MainButton confirmButton;
    public final MainButton cancelButton;
    public final TextInputLayout startTimeLayout;
    public final TextInputEditText startTimeInput;
    public final TextInputLayout endTimeLayout;
    public final TextInputEditText endTimeInput;
    public final TextView titleText;
    public UpdateAccountViewModel viewModel;

    public AlertFormBinding(Object component, View view, MainButton confirmButton,
                            MainButton cancelButton, TextInputLayout startTimeLayout,
                            TextInputEditText startTimeInput, TextInputLayout endTimeLayout,
                            TextInputEditText endTimeInput, TextView titleText) {
        // 5 is the number of observable slots a concrete subclass may register through
        // updateRegistration.
        super(component, view, 5);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.startTimeLayout = startTimeLayout;
        this.startTimeInput = startTimeInput;
        this.endTimeLayout = endTimeLayout;
        this.endTimeInput = endTimeInput;
        this.titleText = titleText;
    }
}
