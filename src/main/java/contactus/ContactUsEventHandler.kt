/*
 * Reacts to events from the contact screen. An error payload opens an error dialog, and a payment
 * UI state opens email, a web page or the phone dialer. Each instance is built for one event type,
 * and that type decides how the untyped argument is cast.
 */
package contactus

import android.content.Intent
import android.net.Uri
import app.chrono.support.BookmarkNavigator
import androidx.core.os.bundleOf
import error.dialog.ErrorDialogFragment
import app.compose.ComposeUtils
import kotlin.jvm.internal.Lambda
import quebec.artm.chrono.ui.contactus.ContactUsActivity
import quebec.artm.chrono.ui.error.ErrorData

// eventType 0 shows an error dialog, any other value handles a UI state and closes the screen
class ContactUsEventHandler(
    private val activity: ContactUsActivity,
    private val eventType: Int
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    public override fun invoke(p1: Any?) {
        when (eventType) {
            0 -> {
                // The cast is to a nullable type, so a null payload shows no dialog. A non-null
                // payload of another type throws ClassCastException.
                val data = p1 as ErrorData?
                if (data != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    // The error data travels in the fragment's arguments bundle, so it survives
                    // re-creation. The ERROR_FRAGMENT tag lets the fragment manager find the
                    // dialog again.
                    ErrorDialogFragment().apply { arguments = bundleOf(ErrorDialogFragment.ERROR_DATA to data) }.show(supportFragmentManager, "ERROR_FRAGMENT")
                }
            }

            else -> {
                // The cast is to a non-null type, so a null or non-PaymentUiState argument throws.
                // A state that matches none of the three branches does nothing here but still
                // finishes the activity.
                when (val paymentUiState = p1 as PaymentUiState) {
                    is OpenEmail -> {
                        activity.emailsUtils.contactSupport(
                            activity,
                            paymentUiState.email,
                            paymentUiState.subject
                        )
                    }

                    is OpenWebPage -> {
                        val activity = activity
                        BookmarkNavigator.openUrl(
                            activity,
                            activity.binding.view,
                            paymentUiState.url
                        )
                    }

                    is CallPhone -> {
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call itself, so no call permission is needed.
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + ComposeUtils.withPrefix(paymentUiState.phoneNumber, "+"))
                            )
                        )
                    }
                }

                // This runs after whichever branch was taken, so the contact screen closes once
                // the external app or page has been launched.
                activity.finish()
            }
        }
    }
}
