/*
 * Inverse-binding listener that copies one checkbox's checked state back into a weekday flag of
 * the alert view model. The index given at construction picks the checkbox and the flag each time
 * onChange runs.
 */
package app.ui.binding;

public final class CheckboxListener implements androidx.databinding.InverseBindingListener {
    public final int checkboxIndex;
    public final AlertEditBinding alertBinding;

    public CheckboxListener(AlertEditBinding alertBinding, int checkboxIndex) {
        this.checkboxIndex = checkboxIndex;
        this.alertBinding = alertBinding;
    }

    @Override
    public final void onChange() {
        // Index 0 reads option2Check into tuesday, index 1 reads option4Check into monday, and any
        // other value, for example 5, reads option6Check into friday.
        switch (this.checkboxIndex) {
            case 0 -> {
                boolean checked = this.alertBinding.option2Check.isChecked();
                app.alert.AlertViewModel vm = this.alertBinding.viewModel;
                // With no view model bound, or a null flag, the change is dropped and nothing is
                // written.
                if (vm != null) {
                    androidx.databinding.ObservableBoolean tuesday = vm.tuesday;
                    if (tuesday != null) tuesday.set(checked);
                }
            }
            case 1 -> {
                boolean checked = this.alertBinding.option4Check.isChecked();
                app.alert.AlertViewModel vm = this.alertBinding.viewModel;
                if (vm != null) {
                    androidx.databinding.ObservableBoolean monday = vm.monday;
                    if (monday != null) monday.set(checked);
                }
            }
            default -> {
                boolean checked = this.alertBinding.option6Check.isChecked();
                app.alert.AlertViewModel vm = this.alertBinding.viewModel;
                if (vm != null) {
                    androidx.databinding.ObservableBoolean friday = vm.friday;
                    if (friday != null) friday.set(checked);
                }
            }
        }
    }
}
