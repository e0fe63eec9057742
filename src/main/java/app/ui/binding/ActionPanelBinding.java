/*
 * Abstract data-binding base for a panel with an icon, a title, a message and two buttons. It
 * keeps the view references a subclass passes in and a public GenericDialogViewModel field that
 * this class never assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;
import app.dialog.GenericDialogViewModel;

public abstract class ActionPanelBinding extends ViewDataBinding {
  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView messageView;

  public GenericDialogViewModel viewModel;

  public ActionPanelBinding(Object _bindingComponent, View _root, AppCompatButton primaryButton,
      AppCompatButton secondaryButton, ImageView iconView, TextView titleView,
      TextView messageView) {
    // Reserves one observable local field slot for a subclass's registrations.
    super(_bindingComponent, _root, 1);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
