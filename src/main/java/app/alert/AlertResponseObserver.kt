/*
 * Fills the create-alert dialog from the first alert of a server response: its start and end times
 * go to the two time spinners and its day mask to the seven day flags.
 */
package app.alert

import androidx.lifecycle.Observer
import chrono.artm.quebec.chronoapiclient.data.rest.response.AlertResponse
import quebec.artm.chrono.ui.alert.CreateAlertDialog

class AlertResponseObserver(val createAlertDialog: CreateAlertDialog) : Observer<AlertResponse?> {

    override fun onChanged(t: AlertResponse?) {
        // A null or empty response leaves the dialog unchanged, and entries after the first are
        // ignored.
        if (t != null && !t.response.isEmpty()) {
            val alertTime = t.response[0]
            // Times are divided by 60 with integer division, for example 485 becomes 8.
            val startTime: Int = alertTime.startTime / 60
            val endTime: Int = alertTime.endTime / 60
            val dialog = createAlertDialog
            dialog.setupStartTimeSpinner(startTime)
            // The end spinner gets a span, not an absolute time. With start 8 and end 10 it
            // receives 2 minus the dialog's timeOffset.
            dialog.setupEndTimeSpinner(endTime - startTime - dialog.timeOffset)
            // One bit per weekday, Monday first
            val daysMask: Int = alertTime.days
            // For example a mask of 5 sets Monday and Wednesday and clears the rest.
            dialog.mCreateAlertViewModel.monday.set(daysMask and 1 != 0)
            dialog.mCreateAlertViewModel.tuesday.set(daysMask and 2 != 0)
            dialog.mCreateAlertViewModel.wednesday.set(daysMask and 4 != 0)
            dialog.mCreateAlertViewModel.thursday.set(daysMask and 8 != 0)
            dialog.mCreateAlertViewModel.friday.set(daysMask and 16 != 0)
            dialog.mCreateAlertViewModel.saturday.set(daysMask and 32 != 0)
            dialog.mCreateAlertViewModel.sunday.set(daysMask and 64 != 0)
        }
    }
}
