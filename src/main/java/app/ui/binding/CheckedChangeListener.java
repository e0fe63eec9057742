/*
 * Two-way binding callback that copies a check box's checked state back into an ObservableBoolean
 * of the alert view model. The index given at construction picks which box and which flag, and
 * onChange runs that one branch each time data binding reports that the attribute changed. The
 * owner binding supplies both the view and the current viewModel, which is read fresh on every
 * call.
 */
package app.ui.binding;

import app.alert.AlertViewModel;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

public final class CheckedChangeListener implements InverseBindingListener {
    public final int index;

    @Override
    public final void onChange() {
        // Index mapping: 0 reads option1Check into saturday, 1 reads option3Check into sunday, 2
        // reads option5Check into wednesday. Any other value, including a negative one, reads
        // option7Check into thursday.
        int index = this.index;
        AlertOptionsBinding alertOptionsBinding = this.owner;
        switch (index) {
            case 0:
                // The state is read before the null checks but written only when both the view
                // model and its flag exist. Otherwise the change is dropped, and the view keeps
                // its state while the model does not follow.
                boolean isChecked = alertOptionsBinding.option1Check.isChecked();
                AlertViewModel viewModel = alertOptionsBinding.viewModel;
                if (viewModel != null) {
                    ObservableBoolean observableBoolean = viewModel.saturday;
                    if (observableBoolean != null) {
                        observableBoolean.set(isChecked);
                        return;
                    }
                    return;
                }
                return;

            case 1:
                boolean isChecked2 = alertOptionsBinding.option3Check.isChecked();
                AlertViewModel viewModel2 = alertOptionsBinding.viewModel;
                if (viewModel2 != null) {
                    ObservableBoolean observableBoolean2 = viewModel2.sunday;
                    if (observableBoolean2 != null) {
                        observableBoolean2.set(isChecked2);
                        return;
                    }
                    return;
                }
                return;

            case 2:
                boolean isChecked3 = alertOptionsBinding.option5Check.isChecked();
                AlertViewModel viewModel3 = alertOptionsBinding.viewModel;
                if (viewModel3 != null) {
                    ObservableBoolean observableBoolean3 = viewModel3.wednesday;
                    if (observableBoolean3 != null) {
                        observableBoolean3.set(isChecked3);
                        return;
                    }
                    return;
                }
                return;

            default:
                boolean isChecked4 = alertOptionsBinding.option7Check.isChecked();
                AlertViewModel viewModel4 = alertOptionsBinding.viewModel;
                if (viewModel4 != null) {
                    ObservableBoolean observableBoolean4 = viewModel4.thursday;
                    if (observableBoolean4 != null) {
                        observableBoolean4.set(isChecked4);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The owner is stored as given and later read through the AlertOptionsBinding fields. The
     * index is fixed for the listener's lifetime.
     */
    public CheckedChangeListener(AlertEditBinding alertOptionsBinding, int n) {
        this.index = n;
        this.owner = alertOptionsBinding;
    }

    public final AlertEditBinding owner;
}
