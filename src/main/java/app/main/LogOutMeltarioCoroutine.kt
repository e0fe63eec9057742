/*
 * Disconnects the Meltario account through the activity. A Failure shows the logout error dialog.
 * Any other outcome logs the account-disconnect analytics event, so the event is never logged
 * after a Failure.
 */
package app.main

import app.analytics.AnalyticsEvent
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.main.MainActivity
import app.result.Failure

class LogOutMeltarioCoroutine(private val activity: MainActivity) {

    suspend fun run() {
            val outcome = activity.meltarioDisconnector.disconnect()
            if (outcome is Failure) {
                showErrorDialog(ErrorData.MELTARIO_LOGOUT_ERROR, activity.supportFragmentManager)
            } else {
                activity.analytics.logEvent(AnalyticsEvent.MELTARIO_ACCOUNT_DISCONNECT)
            }
    }
}
