/*
 * Drives the create-alert dialog from its buttons, and the mode passed at construction picks the
 * behaviour. Mode 0 only refreshes whether the positive button is enabled. Any other mode reads
 * the alert's identifiers from the dialog's arguments and asks the view model to create the alert.
 * It then stores a source label and a combined identifier in the dialog's startTimeText and
 * endTimeText fields, which AlertEventObserver later reads when it logs analytics. So this click
 * has to happen before that observer handles a completed action.
 */
package app.alert

import android.view.View
import quebec.artm.chrono.ui.alert.CreateAlertDialog

class AlertClickListener(val createAlertDialog: CreateAlertDialog, val instanceOrigin: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dialog = createAlertDialog
        when (instanceOrigin) {
            0 -> {
                // The positive button needs at least one selected day and no request in progress
                dialog.binding!!.positiveButton.isEnabled =
                    dialog.mCreateAlertViewModel.selectedDaysMask() > 0 && !dialog.mCreateAlertViewModel.loading.get()
            }
            else -> {
                // Missing keys default to empty strings, so createAlert never receives null from
                // these lookups.
                val args = dialog.arguments
                if (args != null) {
                    val agencyId = args.getString("AGENCY_ID_KEY", "")
                    val routeId = args.getString("ROUTE_ID_KEY", "")
                    val routeShortName = args.getString("ROUTE_SHORT_NAME_KEY", "")
                    val stopId = args.getString("STOP_ID_KEY", "")
                    val stopCode = args.getString("STOP_CODE_KEY", "")
                    val direction = args.getString("DIRECTION_KEY", "")
                    // No alert is created while no day bit is set, for example when the mask is 0.
                    if (dialog.mCreateAlertViewModel.selectedDaysMask() > 0) {
                        val viewModel = dialog.mCreateAlertViewModel
                        viewModel.createAlert(agencyId, routeId, routeShortName, stopId, stopCode, direction)
                    }
                }

                val args_1 = dialog.arguments
                if (args_1 != null) {
                    val origin = args_1.getInt("INSTANCE_ORIGIN", -1)
                    // Origins are compared by enum ordinal, so a missing INSTANCE_ORIGIN (-1) or
                    // an unknown value leaves the label empty.
                    dialog.startTimeText = when (origin) {
                        CreateAlertDialog.InstanceOrigin.FAVORITES.ordinal -> "favoris"
                        CreateAlertDialog.InstanceOrigin.SCHEDULE.ordinal -> "horaire"
                        else -> ""
                    }
                    // These lookups have no default, so a missing key shows up as the text "null".
                    // With agency A, route R and stop S the result is "A-R-S".
                    dialog.endTimeText = "${args_1.getString("AGENCY_ID_KEY")}-${args_1.getString("ROUTE_ID_KEY")}-${args_1.getString("STOP_ID_KEY")}"
                }
            }
        }
    }
}
