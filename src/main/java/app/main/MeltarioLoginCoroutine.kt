/*
 * Starts Meltario authentication from the activity. A Failure outcome shows the connection error
 * dialog, and any other outcome produces nothing here.
 */
package app.main

import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.main.MainActivity
import app.result.Failure

class MeltarioLoginCoroutine(private val activity: MainActivity) {

    suspend fun run() {
            val outcome = activity.meltarioAuthenticator.startAuthentication(activity)
            if (outcome is Failure) {
                showErrorDialog(ErrorData.MELTARIO_CONNECTION_ERROR, activity.supportFragmentManager)
            }
    }
}
