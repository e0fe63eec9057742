/*
 * Copies three delete-account check boxes into the view model's reason state. On each change, data
 * binding calls onChange, and the index picks keepSessionCheckBox for navigation,
 * firstOptionCheckBox for others, or, for any index other than 0 and 1, thirdOptionCheckBox for
 * temporary. Each path walks binding, viewModel, the current reasonsState value and the target
 * field, and stops silently at the first null.
 */
package app.ui.binding;

import account.delete.DeleteAccountViewModel;
import account.delete.DeleteReasonDataModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.databinding.InverseBindingListener;

public final class ToggleFlagCallback implements InverseBindingListener {
    public final DeleteAccountFragmentBinding binding;
    /**
     * Set once at construction; for example 2, 5 or -1 all select the third option check box.
     */
    public final int index;

    public ToggleFlagCallback(DeleteAccountFragmentBinding binding2, int index2) {
        this.index = index2;
        this.binding = binding2;
    }

    @Override
    public final void onChange() {
        boolean isChecked;
        switch (this.index) {
            case 0:
                // The check box is read first, so its state is taken even when a null later in the
                // chain drops the write.
                isChecked = this.binding.keepSessionCheckBox.isChecked();
                DeleteAccountViewModel viewModel = this.binding.viewModel;
                if (viewModel != null) {
                    LiveData liveDataValue = viewModel.reasonsState;
                    if (liveDataValue != null) {
                        // getValue reads the current DeleteReasonDataModel without observing it;
                        // the field inside is written, and reasonsState itself is not set here.
                        DeleteReasonDataModel data = (DeleteReasonDataModel) liveDataValue.getValue();
                        if (data != null) {
                            MutableLiveData savedStateMutableValue = data.getNavigation();
                            if (savedStateMutableValue != null) {
                                // setValue delivers synchronously to active observers and must run
                                // on the main thread, where the check box change arrives.
                                savedStateMutableValue.setValue(isChecked);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                isChecked = this.binding.firstOptionCheckBox.isChecked();
                DeleteAccountViewModel viewModel2 = this.binding.viewModel;
                if (viewModel2 != null) {
                    LiveData liveDataValue2 = viewModel2.reasonsState;
                    if (liveDataValue2 != null) {
                        DeleteReasonDataModel data2 = (DeleteReasonDataModel) liveDataValue2.getValue();
                        if (data2 != null) {
                            MutableLiveData savedStateMutableValue2 = data2.getOthers();
                            if (savedStateMutableValue2 != null) {
                                savedStateMutableValue2.setValue(isChecked);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // The default branch also catches unexpected indexes, so they update the temporary
                // flag without error.
                isChecked = this.binding.thirdOptionCheckBox.isChecked();
                DeleteAccountViewModel viewModel3 = this.binding.viewModel;
                if (viewModel3 != null) {
                    LiveData liveDataValue3 = viewModel3.reasonsState;
                    if (liveDataValue3 != null) {
                        DeleteReasonDataModel data3 = (DeleteReasonDataModel) liveDataValue3.getValue();
                        if (data3 != null) {
                            MutableLiveData savedStateMutableValue3 = data3.getTemporary();
                            if (savedStateMutableValue3 != null) {
                                savedStateMutableValue3.setValue(isChecked);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
