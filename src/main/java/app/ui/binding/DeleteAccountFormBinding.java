/*
 * Abstract data-binding base for the delete-account form. It holds ten resolved views (six check
 * boxes, a confirm button, a main submit button, a password input layout and a message text) plus
 * a public delete-account view model field. A subclass passes the views to the constructor, which
 * only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

import account.delete.DeleteAccountViewModel;
import quebec.artm.chrono.ui.widgets.MainButton;

public abstract class DeleteAccountFormBinding extends androidx.databinding.ViewDataBinding {

  public final CheckBox termsCheckBox;
  public final AppCompatButton confirmButton;
  public final MainButton submitButton;
  public final TextInputLayout passwordLayout;
  public final CheckBox keepSessionCheckBox;
  public final CheckBox rememberCheckBox;
  public final TextView messageView;
  public final CheckBox firstOptionCheckBox;
  public final CheckBox secondOptionCheckBox;
  public final CheckBox thirdOptionCheckBox;

  /**
   * There is no setter here, so assigning this field does not by itself request a rebind.
   */
  public DeleteAccountViewModel viewModel;

  public DeleteAccountFormBinding(Object component,
      View view,
      CheckBox termsCheckBox,
      AppCompatButton confirmButton,
      MainButton submitButton,
      TextInputLayout passwordLayout,
      CheckBox keepSessionCheckBox,
      CheckBox rememberCheckBox,
      TextView messageView,
      CheckBox firstOptionCheckBox,
      CheckBox secondOptionCheckBox,
      CheckBox thirdOptionCheckBox) {
    // Eight observable slots are reserved in ViewDataBinding for LiveData the subclass registers.
    super(component, view, 8);
    this.termsCheckBox = termsCheckBox;
    this.confirmButton = confirmButton;
    this.submitButton = submitButton;
    this.passwordLayout = passwordLayout;
    this.keepSessionCheckBox = keepSessionCheckBox;
    this.rememberCheckBox = rememberCheckBox;
    this.messageView = messageView;
    this.firstOptionCheckBox = firstOptionCheckBox;
    this.secondOptionCheckBox = secondOptionCheckBox;
    this.thirdOptionCheckBox = thirdOptionCheckBox;
  }
}
