/*
 * Abstract binding for a form with email, password, confirmation and name inputs, each paired with
 * its TextInputLayout. It also holds a title, a back button, a submit button, two text views and
 * an included header binding. The class only stores these references plus one
 * MeltarioStationBookingViewModel variable, and it reserves 13 observable slots in
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.meltario.booking.MeltarioStationBookingViewModel;
import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.ui.widgets.MainButton;

public abstract class LoginFormBinding3 extends ViewDataBinding {
  public final TextView titleText;

  public final ImageButton backButton;

  public final ConstraintLayout rootLayout;

  public final MainButton submitButton;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final TextView helpText;

  public final TextView createAccountText;

  public final ConstraintLayout formLayout;

  /**
   * Binding of an included layout; that layout's views are reached through it rather than as
   * fields here.
   */
  public final AbstractViewBinding headerBinding;

  public final TextInputEditText confirmInput;

  public final TextInputLayout confirmLayout;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  /**
   * Not final, and neither the constructor nor any code here assigns it.
   */
  public MeltarioStationBookingViewModel viewModel;

   public LoginFormBinding3(final Object o, final View view,
       final TextView titleText, final ImageButton backButton,
       final ConstraintLayout rootLayout, final MainButton submitButton,
       final TextInputEditText emailInput, final TextInputLayout emailLayout,
       final TextInputEditText passwordInput,
       final TextInputLayout passwordLayout, final TextView helpText,
       final TextView createAccountText, final ConstraintLayout formLayout,
       final AbstractViewBinding headerBinding,
       final TextInputEditText confirmInput, final TextInputLayout confirmLayout,
       final TextInputEditText nameInput, final TextInputLayout nameLayout) {
    // 13 is the number of observable slots that subclasses can register LiveData or observables
    // in.
    super(o, view, 13);
      this.titleText = titleText;;
      this.backButton = backButton;;
      this.rootLayout = rootLayout;;
      this.submitButton = submitButton;;
      this.emailInput = emailInput;;
      this.emailLayout = emailLayout;;
      this.passwordInput = passwordInput;;
      this.passwordLayout = passwordLayout;;
      this.helpText = helpText;;
      this.createAccountText = createAccountText;;
      this.formLayout = formLayout;;
      this.headerBinding = headerBinding;;
      this.confirmInput = confirmInput;;
      this.confirmLayout = confirmLayout;;
      this.nameInput = nameInput;;
      this.nameLayout = nameLayout;;
  }
}
