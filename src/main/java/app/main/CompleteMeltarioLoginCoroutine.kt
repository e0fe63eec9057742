package app.main

import android.net.Uri
import app.payment.ui.PaymentComposables
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.main.MainActivity
import app.result.Failure

class CompleteMeltarioLoginCoroutine(private val activity: MainActivity, private val uri: Uri) {

    suspend fun run() {
            val outcome = activity.authRedirectHandler.handleRedirect(uri)
            // Only a Failure is acted on; any other outcome returns without showing anything.
            if (outcome is Failure) {
                PaymentComposables.showErrorDialog(ErrorData.MELTARIO_CONNECTION_ERROR, activity.supportFragmentManager)
            }
    }
}
