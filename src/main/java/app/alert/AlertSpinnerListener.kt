/*
 * Stores the chosen end time in the view model and refreshes the positive button whenever the
 * end-time spinner changes.
 */
package app.alert

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import quebec.artm.chrono.ui.alert.CreateAlertDialog

class AlertSpinnerListener(val createAlertDialog: CreateAlertDialog, val spinner: Spinner) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val viewModel = createAlertDialog.mCreateAlertViewModel
        // The selected item must be a String, or the cast throws.
        viewModel.endTime = spinner.selectedItem as String
        // Same enable rule as AlertClickListener mode 0: at least one day selected and no request
        // loading.
        createAlertDialog.binding!!.positiveButton.isEnabled =
            createAlertDialog.mCreateAlertViewModel.selectedDaysMask() > 0 && !createAlertDialog.mCreateAlertViewModel.loading.get()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
