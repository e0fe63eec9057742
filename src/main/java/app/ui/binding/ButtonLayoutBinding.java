/*
 * Abstract data-binding base for a layout with a main action button, a relative-layout container
 * and two included bindings, an input binding and a search-form binding. A subclass passes in the
 * resolved views and implements setBookingViewModel to receive the password-recovery view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.passwordrecovery.PasswordRecoveryViewModel;
import quebec.artm.chrono.ui.widgets.MainButton;

public abstract class ButtonLayoutBinding extends androidx.databinding.ViewDataBinding {

  public final MainButton actionButton;
  public final RelativeLayout container;
  public final AbstractInputBinding headerView;
  public final SearchFormBinding footerView;

  public PasswordRecoveryViewModel viewModel;

  public ButtonLayoutBinding(Object component,
      View view,
      MainButton actionButton,
      RelativeLayout container,
      AbstractInputBinding header,
      SearchFormBinding footer) {
    // Three observable slots are reserved in ViewDataBinding for LiveData the subclass registers.
    super(component, view, 3);
    this.actionButton = actionButton;
    this.container = container;
    this.headerView = header;
    this.footerView = footer;
  }

  public abstract void setBookingViewModel(PasswordRecoveryViewModel newViewModel);
}
