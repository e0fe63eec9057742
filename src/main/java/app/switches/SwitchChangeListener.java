package app.switches;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import app.settings2.SettingViewModel;
import app.ui.binding.SettingsBinding;

/**
 * Copies a settings switch's checked state into the view model. Kind 16 is the location switch
 * (notifySwitch, bound to the location flag); a null view model drops the change.
 */
public final class SwitchChangeListener implements InverseBindingListener {
    public final SettingsBinding binding;
    public final int kind;

    public SwitchChangeListener(SettingsBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        if (kind == 16) {
            boolean value = binding.notifySwitch.isChecked();
            SettingViewModel viewModel = binding.vm;
            if (viewModel != null) {
                ObservableBoolean flag = viewModel.geoLocFlag;
                flag.set(value);
            }
        }
    }
}
