/*
 * Writes a spinner's selected position back into the contact form view model when data binding
 * reports a selection change; index 0 targets the main subject index, and any other index targets
 * the transport mode index.
 */
package app.ui.binding;

import contactus.ContactUsViewModel;
import app.common.IntLiveDataSink;
import androidx.databinding.InverseBindingListener;

public final class SpinnerSelectionCallback implements InverseBindingListener {
    public final ContactUsBinding binding;
    public final int index;

    public SpinnerSelectionCallback(ContactUsBinding binding2, int index2) {
        this.index = index2;
        this.binding = binding2;
    }

    @Override
    public final void onChange() {
        switch (this.index) {
            case 0:
                // getSelectedItemPosition gives -1 (AdapterView.INVALID_POSITION) when nothing is
                // selected, and that -1 is forwarded unchanged.
                int selectedItemPosition = this.binding.mainSubjectSpinner.getSelectedItemPosition();
                ContactUsViewModel viewModel = this.binding.viewModel;
                // A missing view model or index sink drops the change without error.
                if (viewModel != null) {
                    IntLiveDataSink intLiveDataSink = viewModel.mainSubjectIndex;
                    if (intLiveDataSink != null) {
                        intLiveDataSink.setValue(selectedItemPosition);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any index other than 0, such as 1 or -1, reads the transport mode spinner.
                int selectedItemPosition2 = this.binding.transportModeSpinner.getSelectedItemPosition();
                ContactUsViewModel viewModel2 = this.binding.viewModel;
                if (viewModel2 != null) {
                    IntLiveDataSink intLiveDataSink2 = viewModel2.transportModeIndex;
                    if (intLiveDataSink2 != null) {
                        intLiveDataSink2.setValue(selectedItemPosition2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
