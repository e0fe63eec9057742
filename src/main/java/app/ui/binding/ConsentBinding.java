/*
 * Holds the consent screen's views as final fields, each set once by the constructor: a progress
 * bar, a consent check box and two buttons. It also has a settable view model field, which
 * subclasses bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import lorsatia.LorsaTiaViewModel;
import androidx.databinding.ViewDataBinding;

public abstract
class ConsentBinding extends ViewDataBinding {

  

  public final ProgressBar  progressBar;
  

  public final AppCompatCheckBox  consentCheckBox;
  

  public final AppCompatButton  primaryButton;
  

  public final AppCompatButton  secondaryButton;
  

  public LorsaTiaViewModel viewModel;

  
  public ConsentBinding(Object component, View root, ProgressBar progressBar, AppCompatCheckBox consentCheckBox, AppCompatButton primaryButton, AppCompatButton secondaryButton
  ) {
    // The 3 tells the base class how many observable local fields it tracks.
    super(component, root, 3);
    this.progressBar = progressBar;
    this.consentCheckBox = consentCheckBox;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

}
