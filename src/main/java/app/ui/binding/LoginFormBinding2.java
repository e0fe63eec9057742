/*
 * Holds the views of a form as fields set once by the constructor: name, e-mail, phone, code and
 * note inputs, plus submit and cancel buttons. Four of the inputs come with a text input layout
 * field, while the phone input has only its edit text. A view model field is left for subclasses
 * to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.meltario.station.MeltarioStationBookingViewModel;
import quebec.artm.chrono.ui.widgets.MainButton;
import androidx.databinding.ViewDataBinding;

public abstract
class LoginFormBinding2 extends ViewDataBinding {

  

  public final TextInputEditText  nameInput;
  

  public final TextInputLayout  nameInputLayout;
  

  public final TextInputEditText  emailInput;
  

  public final TextInputLayout  emailInputLayout;
  

  public final MainButton submitButton;
  

  public final AppCompatButton cancelButton;
  

  /**
   * Unlike the other inputs, this one has no TextInputLayout field to pair with it.
   */
  public final TextInputEditText  phoneInput;
  

  public final TextInputEditText  codeInput;
  

  public final TextInputLayout  codeInputLayout;
  

  public final TextInputEditText  noteInput;
  

  public final TextInputLayout  noteInputLayout;
  

  /**
   * Starts null; the constructor leaves it unset.
   */
  public MeltarioStationBookingViewModel viewModel;

  
  public LoginFormBinding2(Object component, View root, TextInputEditText nameInput, TextInputLayout nameInputLayout, TextInputEditText emailInput, TextInputLayout emailInputLayout, MainButton submitButton, AppCompatButton cancelButton, TextInputEditText phoneInput, TextInputEditText codeInput, TextInputLayout codeInputLayout, TextInputEditText noteInput, TextInputLayout noteInputLayout
  ) {
    // Nine observable local fields are declared to the base class; the constructor itself
    // registers none.
    super(component, root, 9);
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.codeInputLayout = codeInputLayout;
    this.noteInput = noteInput;
    this.noteInputLayout = noteInputLayout;
  }

}
