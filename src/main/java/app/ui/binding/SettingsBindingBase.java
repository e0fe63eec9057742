/*
 * Holds the views of a settings screen and the SettingViewModel they show: a spinner, three
 * switches and three separators. Subclasses supply the binding passes that fill them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.ViewDataBinding;
import app.settings2.SettingViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public final SwitchCompat autoRenewSwitch;
    public final View footerSeparatorView;
    public final SwitchCompat notifySwitch;
    public final View optionsSeparatorView;
    public final View separatorLineView;
    public final SwitchCompat sharingDataSwitch;
    public final Spinner sortTypeSpinner;
    /**
     * Assigning this public field directly skips the full rebind that setViewmodel requests.
     */
    public SettingViewModel vm;

    public SettingsBindingBase(final Object bindingComponent, final View view, final Spinner sortTypeSpinner, final View optionsSeparatorView, final View separatorLineView, final View footerSeparatorView, final SwitchCompat autoRenewSwitch, final SwitchCompat notifySwitch, final SwitchCompat sharingDataSwitch) {
        // Reserves three slots for observables a subclass may register.
        super(bindingComponent, view, 3);
        this.sortTypeSpinner = sortTypeSpinner;
        this.optionsSeparatorView = optionsSeparatorView;
        this.separatorLineView = separatorLineView;
        this.footerSeparatorView = footerSeparatorView;
        this.autoRenewSwitch = autoRenewSwitch;
        this.notifySwitch = notifySwitch;
        this.sharingDataSwitch = sharingDataSwitch;
    }

    /** The dark-mode spinner, as SettingActivity names it. */
    public Spinner getSortSpinner() {
        return sortTypeSpinner;
    }

    /**
     * Returns the model last stored, which is null until setViewmodel or a direct assignment runs.
     */
    public SettingViewModel getViewmodel() {
        return vm;
    }

    /** Binds the view model (SettingActivity's name for vm) and rebinds every view to it. */
    public void setViewmodel(SettingViewModel viewModel) {
        vm = viewModel;
        invalidateAll();
    }
}
