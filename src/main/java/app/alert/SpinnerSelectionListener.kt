/*
 * Handles a new start-time choice in the create-alert dialog. It shifts or resets the end-time
 * spinner, then records the new start index and start time.
 */
package app.alert

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import quebec.artm.chrono.ui.alert.CreateAlertDialog

class SpinnerSelectionListener(val initialPosition: Int, val createAlertDialog: CreateAlertDialog, val spinner: Spinner) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A selection equal to the initial position is ignored, so the first callback after the
        // listener is attached changes nothing.
        if (initialPosition != position) {
            val dialog = createAlertDialog
            // The shift is the old start index minus the new position. For example, old 5 and new
            // 3 give 2.
            val startIndex: Int = dialog.startIndex - position
            val firstRemaining = dialog.binding!!.firstSection.innerSpinner.count - dialog.binding!!.firstSection.innerSpinner.selectedItemPosition
            val secondRemaining = dialog.binding!!.secondSection.innerSpinner.count - dialog.binding!!.secondSection.innerSpinner.selectedItemPosition
            // When the first spinner has more items left after its selection than the second, the
            // end spinner is rebuilt with null. Otherwise it gets the first spinner's position
            // plus the shift, so position 4 with shift 2 passes 6.
            if (firstRemaining > secondRemaining) {
                dialog.setupEndTimeSpinner(null)
            } else {
                dialog.setupEndTimeSpinner(dialog.binding!!.firstSection.innerSpinner.selectedItemPosition + startIndex)
            }

            // This update must come after the shift is computed, because that calculation reads
            // the old index.
            dialog.startIndex = position
            val viewModel = dialog.mCreateAlertViewModel
            viewModel.startTime = spinner.selectedItem as String
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
