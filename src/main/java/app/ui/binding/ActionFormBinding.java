/*
 * Abstract data-binding base for a form layout with an input field, its layout wrapper and three
 * buttons. It stores the view references a subclass passes in and has a public
 * DeleteAccountViewModel field that nothing in this class reads or writes.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import account.delete.DeleteAccountViewModel;
import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.ui.widgets.MainButton;

public abstract class ActionFormBinding extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final MainButton nextButton;

  public final AppCompatButton backButton;

  public final TextInputLayout inputLayout;

  public final TextInputEditText inputField;

  public DeleteAccountViewModel viewModel;

  public ActionFormBinding(Object _bindingComponent, View _root, AppCompatButton submitButton,
      MainButton nextButton, AppCompatButton backButton, TextInputLayout inputLayout,
      TextInputEditText inputField) {
    // The 5 tells ViewDataBinding how many observable local field slots a subclass may register.
    super(_bindingComponent, _root, 5);
    this.submitButton = submitButton;
    this.nextButton = nextButton;
    this.backButton = backButton;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
  }
}
