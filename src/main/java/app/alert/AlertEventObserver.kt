/*
 * Reacts to LiveData emissions for the create-alert dialog, with the constructor's type choosing
 * the handling. It shows error dialogs for missing dates or error data. It sends a completed alert
 * action back to the target fragment, logs it to analytics and closes the dialog. For the generic
 * alert error it opens the error dialog itself and attaches another instance of this class, with
 * type 3, to that dialog's lifecycle events. Any event from that error dialog then dismisses the
 * create dialog too. Analytics use the startTimeText and endTimeText values that
 * AlertClickListener stored earlier.
 */
package app.alert

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import quebec.artm.chrono.ui.error.showErrorDialog
import error.dialog.ErrorDialogFragment
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import analytics2.AnalyticsTracker
import app.analytics.AnalyticParameterKey
import quebec.artm.chrono.misc.AlertActionCodes
import quebec.artm.chrono.ui.alert.CreateAlertDialog
import quebec.artm.chrono.ui.error.ErrorData

/**
 * type 0: missing date count, 1: error data, 2: completed alert action, otherwise: error dialog result.
 */
class AlertEventObserver(val createAlertDialog: CreateAlertDialog, val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val dialog = createAlertDialog
        when (type) {
            0 -> {
                // A null or zero count means no date is missing, so nothing is shown.
                val missingCount = t as Int?
                if (missingCount != null && missingCount != 0) {
                    // Without a fragment manager the error is dropped silently.
                    val fragmentManager = dialog.fragmentManager
                    if (fragmentManager != null) {
                        showErrorDialog(ErrorData.ALERT_MISSING_DATE_ERROR, fragmentManager)
                    }
                }
            }
            1 -> {
                val errorData = t as ErrorData?
                if (errorData != null) {
                    when (errorData) {
                        ErrorData.ALERT_GENERIC_ERROR -> {
                            val fragmentManager = dialog.fragmentManager
                            if (fragmentManager != null) {
                                // The generic error is built here, not through showErrorDialog,
                                // because its lifecycleEvents must be observed after it is shown.
                                val errorDialogFragment = ErrorDialogFragment()
                                val args = Bundle()
                                args.putSerializable("error_data", errorData)
                                errorDialogFragment.arguments = args
                                errorDialogFragment.show(fragmentManager, "ERROR_FRAGMENT")
                                // Observing with the view lifecycle owner stops the callback once
                                // the dialog's view is destroyed. Any value emitted then falls
                                // into the else branch and dismisses the dialog.
                                errorDialogFragment.lifecycleEvents.observe(dialog.viewLifecycleOwner, AlertEventObserver(dialog, 3))
                            }
                        }
                        else -> {
                            val fragmentManager = dialog.fragmentManager
                            if (fragmentManager != null) {
                                // Other errors use the shared helper and leave the create dialog
                                // open.
                                showErrorDialog(errorData, fragmentManager)
                            }
                        }
                    }
                }
            }
            2 -> {
                val actionCode = t as AlertActionCodes?
                if (actionCode != null) {
                    val args_1 = dialog.arguments
                    if (args_1 != null) {
                        // The favorite index is passed back as an extra and defaults to 0 when
                        // absent. The action's ordinal is used as the result code.
                        val data = Intent()
                        data.putExtra("FAVORITE_INDEX_KEY", args_1.getInt("FAVORITE_INDEX_KEY"))
                        val targetFragment = dialog.targetFragment
                        // With no target fragment, no result is delivered, but analytics and
                        // dismissal still run.
                        targetFragment?.onActivityResult(args_1.getInt("REQUEST_CODE_KEY"), actionCode.ordinal, data)
                    }

                    // DETAILS gets the agency-route-stop identifier and SOURCE gets the origin
                    // label, both written by AlertClickListener. Any other action code logs
                    // nothing.
                    when (actionCode) {
                        AlertActionCodes.CREATE -> {
                            val analytics = dialog.mAnalytics
                            val contentId = dialog.endTimeText
                            val source = dialog.startTimeText
                            analytics.logEvent(
                                AnalyticsEvent.ADD_ALERT,
                                AnalyticParameter(AnalyticParameterKey.DETAILS, contentId),
                                AnalyticParameter(AnalyticParameterKey.SOURCE, source)
                            )
                        }
                        AlertActionCodes.MODIFY -> {
                            val analytics = dialog.mAnalytics
                            val contentId = dialog.endTimeText
                            val source = dialog.startTimeText
                            analytics.logEvent(
                                AnalyticsEvent.MODIFY_ALERT,
                                AnalyticParameter(AnalyticParameterKey.DETAILS, contentId),
                                AnalyticParameter(AnalyticParameterKey.SOURCE, source)
                            )
                        }
                        AlertActionCodes.DELETE -> {
                            val analytics = dialog.mAnalytics
                            val contentId = dialog.endTimeText
                            val source = dialog.startTimeText
                            analytics.logEvent(
                                AnalyticsEvent.DELATE_ALERT,
                                AnalyticParameter(AnalyticParameterKey.DETAILS, contentId),
                                AnalyticParameter(AnalyticParameterKey.SOURCE, source)
                            )
                        }
                        else -> {
                        }
                    }
                }
                // Runs even when the emitted action is null, so every emission of type 2 closes
                // the dialog.
                dialog.dismiss()
            }
            else -> {
                // Type 3 (and any other type) dismisses whatever value arrives, including null.
                dialog.dismiss()
            }
        }
    }
}
