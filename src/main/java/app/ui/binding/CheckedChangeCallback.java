/*
 * Pushes edits from the delete-account form back into the view model. Data binding calls onChange
 * when a bound widget changes, and the index given at construction picks which widget is read and
 * which field of the current DeleteReasonDataModel receives the value. Indexes 0 to 2 copy a check
 * box state, and every other index copies the reason input's text. Each case walks binding,
 * viewModel, the reasonsState value and the target field with a null check at each step, and the
 * change is dropped silently at the first null.
 */
package app.ui.binding;

import account.delete.DeleteAccountViewModel;
import account.delete.DeleteReasonDataModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CheckedChangeCallback implements InverseBindingListener {
    /**
     * The form binding whose widgets are read and whose viewModel field is followed on each
     * change.
     */
    public final DeleteAccountFragmentBinding binding;
    /**
     * Fixed per instance; for example 1 reads rememberCheckBox and writes otherApp, while 3 or any
     * larger value falls to the text case.
     */
    public final int index;

    public CheckedChangeCallback(DeleteAccountFragmentBinding binding2, int index2) {
        this.index = index2;
        this.binding = binding2;
    }

    @Override
    public final void onChange() {
        String textValue;
        boolean isChecked2;
        boolean isChecked3;
        boolean isChecked4;
        // The index is not range-checked; any value outside 0 to 2, negatives included, is treated
        // as the reason text input.
        switch (this.index) {
            case 0:
                isChecked4 = this.binding.termsCheckBox.isChecked();
                DeleteAccountViewModel viewModel = this.binding.viewModel;
                if (viewModel != null) {
                    LiveData liveDataValue = viewModel.reasonsState;
                    if (liveDataValue != null) {
                        DeleteReasonDataModel data = (DeleteReasonDataModel) liveDataValue.getValue();
                        if (data != null) {
                            // The field itself is written, so the reason state is updated in place
                            // and the DeleteReasonDataModel held by reasonsState is not replaced.
                            MutableLiveData savedStateMutableValue = data.getBug();
                            if (savedStateMutableValue != null) {
                                // setValue runs synchronously, so observers see the new value
                                // before onChange returns; MutableLiveData requires this call on
                                // the main thread.
                                savedStateMutableValue.setValue(isChecked4);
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
                isChecked3 = this.binding.rememberCheckBox.isChecked();
                DeleteAccountViewModel viewModel2 = this.binding.viewModel;
                if (viewModel2 != null) {
                    LiveData liveDataValue2 = viewModel2.reasonsState;
                    if (liveDataValue2 != null) {
                        DeleteReasonDataModel data2 = (DeleteReasonDataModel) liveDataValue2.getValue();
                        if (data2 != null) {
                            MutableLiveData savedStateMutableValue2 = data2.getOtherApp();
                            if (savedStateMutableValue2 != null) {
                                savedStateMutableValue2.setValue(isChecked3);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                isChecked2 = this.binding.secondOptionCheckBox.isChecked();
                DeleteAccountViewModel viewModel3 = this.binding.viewModel;
                if (viewModel3 != null) {
                    LiveData liveDataValue3 = viewModel3.reasonsState;
                    if (liveDataValue3 != null) {
                        DeleteReasonDataModel data3 = (DeleteReasonDataModel) liveDataValue3.getValue();
                        if (data3 != null) {
                            MutableLiveData savedStateMutableValue3 = data3.getRequirements();
                            if (savedStateMutableValue3 != null) {
                                savedStateMutableValue3.setValue(isChecked2);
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
                // getTextString turns the input's text into a String, so details receives plain
                // text rather than a styled CharSequence.
                textValue = TextViewBindingAdapter.getTextString(this.binding.reasonInput);
                DeleteAccountViewModel viewModel4 = this.binding.viewModel;
                if (viewModel4 != null) {
                    LiveData liveDataValue4 = viewModel4.reasonsState;
                    if (liveDataValue4 != null) {
                        DeleteReasonDataModel data4 = (DeleteReasonDataModel) liveDataValue4.getValue();
                        if (data4 != null) {
                            MutableLiveData savedStateMutableValue4 = data4.getDetails();
                            if (savedStateMutableValue4 != null) {
                                savedStateMutableValue4.setValue(textValue);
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
