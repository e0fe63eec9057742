/*
 * Handles the reverse half of two-way binding for two switches on the settings screen. When the
 * framework reports a switch change, onChange reads that switch's checked state from the
 * SettingsBinding and writes it into one ObservableBoolean of the binding's view model.
 */
package app.ui.binding;

import app.settings2.SettingViewModel;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

public final class Listener implements InverseBindingListener {
  public final SettingsBinding binding;

  // Selects which switch this listener mirrors into the view model.
  public final int kind;

  public Listener(final SettingsBinding binding, final int kind) {
    super();
      this.kind = kind;
      this.binding = binding;
  }

  @Override
  public final void onChange() {
    // Only kind 0 selects the auto-renew switch; every other value, not just 1, falls to the
    // default branch and the sharing switch.
    switch (this.kind) {
      case 0: {
        boolean value = this.binding.autoRenewSwitch.isChecked();
        SettingViewModel viewModel = this.binding.vm;
        // A missing view model or flag drops the change silently.
        if (viewModel != null) {
            ObservableBoolean flag = viewModel.notificationFlexFlag;
            if (flag != null) {
                flag.set(value);
            }
        }
        break;
      }
      default: {
        boolean value = this.binding.sharingDataSwitch.isChecked();
        SettingViewModel viewModel = this.binding.vm;
        if (viewModel != null) {
            ObservableBoolean flag = viewModel.notificationFlag;
            if (flag != null) {
                flag.set(value);
            }
        }
      }
    }
  }
}
