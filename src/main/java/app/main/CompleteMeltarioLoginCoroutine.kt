/*
 * Finishes a Meltario sign-in by handing the redirect Uri to the activity's authRedirectHandler.
 * Only a Failure outcome is acted on, by showing the connection error dialog.
 */
package app.main

import android.net.Uri
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.main.MainActivity
import app.result.Failure

class CompleteMeltarioLoginCoroutine(private val activity: MainActivity, private val uri: Uri) {

    suspend fun run() {
            val outcome = activity.authRedirectHandler.handleRedirect(uri)
            if (outcome is Failure) {
                showErrorDialog(ErrorData.MELTARIO_CONNECTION_ERROR, activity.supportFragmentManager)
            }
    }
}
