/*
 * Holds nine switches inside a frame layout together with a filter view model, storing each view
 * once in the constructor; subclasses supply setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.viewmodel.FilterViewModel;

public abstract class SettingsSwitchesBinding extends androidx.databinding.ViewDataBinding {
    public final SwitchCompat toggle9;

    public final SwitchCompat toggle8;

    public final SwitchCompat toggle7;

    public final SwitchCompat toggle6;

    public final SwitchCompat toggle5;

    public final SwitchCompat toggle4;

    public final SwitchCompat toggle3;

    public final SwitchCompat toggle2;

    public final SwitchCompat toggle1;

    public final FrameLayout containerLayout;

    public FilterViewModel viewModel;

    public SettingsSwitchesBinding(Object bindingComponent, View root, SwitchCompat toggle1, SwitchCompat toggle2, SwitchCompat toggle3, SwitchCompat toggle4, SwitchCompat toggle5, SwitchCompat toggle6, SwitchCompat toggle7,
                                   SwitchCompat toggle8, SwitchCompat toggle9, FrameLayout containerLayout) {
        // One observer slot is reserved in the base binding, so at most one observable can be
        // watched at a time.
        super(bindingComponent, root, 1);

        this.toggle1 = toggle1;
        this.toggle2 = toggle2;
        this.toggle3 = toggle3;
        this.toggle4 = toggle4;
        this.toggle5 = toggle5;
        this.toggle6 = toggle6;
        this.toggle7 = toggle7;
        this.toggle8 = toggle8;
        this.toggle9 = toggle9;
        this.containerLayout = containerLayout;
    }

    /**
     * The view model field is public, so it can also be assigned without going through this
     * method.
     */
    public abstract void setViewModel(FilterViewModel viewModel);
}
