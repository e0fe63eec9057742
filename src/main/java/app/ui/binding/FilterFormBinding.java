/*
 * Abstract binding base for a contact form with four spinners, seven text views and a main button,
 * plus a ContactUsViewModel field that this class never assigns. Besides storing the views, it has
 * getters that return the same views under other names, and getView returns the binding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import contactus.ContactUsViewModel;
import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.ui.widgets.MainButton;

public abstract class FilterFormBinding extends ViewDataBinding {
  public final TextView titleView;

  public final Spinner mainSubjectSpinner;

  public final TextView mainSubjectLabel;

  public final TextView transportModeLabel;

  public final TextView carrierLabel;

  public final TextView messageLabel;

  public final Spinner transportModeSpinner;

  public final Spinner carrierSpinner;

  public final TextView secondSubjectLabel;

  public final MainButton submitButton;

  public final Spinner secondSubjectSpinner;

  public ContactUsViewModel viewModel;

  public FilterFormBinding(Object _bindingComponent, View _root, TextView titleView,
      Spinner mainSubjectSpinner, TextView mainSubjectLabel, TextView transportModeLabel,
      TextView carrierLabel, TextView messageLabel, Spinner transportModeSpinner,
      Spinner carrierSpinner, TextView secondSubjectLabel, MainButton submitButton,
      Spinner secondSubjectSpinner) {
    // Reserves seven observable local field slots for a subclass's registrations.
    super(_bindingComponent, _root, 7);
    this.titleView = titleView;
    this.mainSubjectSpinner = mainSubjectSpinner;
    this.mainSubjectLabel = mainSubjectLabel;
    this.transportModeLabel = transportModeLabel;
    this.carrierLabel = carrierLabel;
    this.messageLabel = messageLabel;
    this.transportModeSpinner = transportModeSpinner;
    this.carrierSpinner = carrierSpinner;
    this.secondSubjectLabel = secondSubjectLabel;
    this.submitButton = submitButton;
    this.secondSubjectSpinner = secondSubjectSpinner;
  }

  // The names the contact form's binding and screen use for these views, by their place in the
  // layout: each header stands above its spinner, the call text and number below the button.
  public TextView getMainSubjectView() {
    return titleView;
  }

  public TextView getTransportModeView() {
    return transportModeLabel;
  }

  public TextView getCarrierView() {
    return carrierLabel;
  }

  public TextView getSecondSubjectHeader() {
    return messageLabel;
  }

  public TextView getCallContactView() {
    return secondSubjectLabel;
  }

  public TextView getCallPhoneView() {
    // Callers asking for the call phone view get mainSubjectLabel. The constructor's argument
    // order, not the getter name, decides which layout view that is, so keep the two in step when
    // editing either one.
    return mainSubjectLabel;
  }

  public MainButton getActionButton() {
    return submitButton;
  }

  public View getView() {
    return getRoot();
  }
}
