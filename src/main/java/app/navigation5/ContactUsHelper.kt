/*
 * Builds a support email prefilled with diagnostic details and hands it to the system chooser. The
 * helper is its own coroutine scope on the main dispatcher, and its init block keeps contactEmail
 * updated from the configuration. contactSupport uses that address whenever the caller passes no
 * recipient. It launches a coroutine that waits for buildDebugInfo before building the ACTION_SEND
 * intent, and it shows a Snackbar instead when there is no address or no app can take the intent.
 */
package app.navigation5

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.config.ConfigKey
import app.dashboard.SessionManager
import app.dbsync.GtfsDbLoader
import kotlinx.coroutines.SupervisorJob
import app.repository.ConfigRepository
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class ContactUsHelper @Inject constructor(
    private val profileDataProvider: SessionManager,
    private val dbManager: GtfsDbLoader,
    private val configRepository: ConfigRepository,
) : CoroutineScope {

    /**
     * This is a getter, so every launch builds a new context with a fresh SupervisorJob() element.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Only the init collector sets this, and only to non-null values, so once filled it never
     * becomes null again.
     */
    private var contactEmail: String? = null

    /**
     * contactEmail (the configuration's RATING_EMAIL) stays null until the configuration has one.
     * A missing value keeps the last one, and later values overwrite it.
     */
    init {
        launch {
            configRepository.observeEntry(ConfigKey.RATING_EMAIL)
                .collect { resource ->
                    if (resource != null) {
                        contactEmail = resource
                    }
                }
        }
    }

    private suspend fun buildDebugInfo(context: Activity, dbManager: GtfsDbLoader): String {
        // Joins two stored integers with a dot; if neither key is stored, both default to 0,
        // giving "0.0".
        val gtfsVersion =
            "%d.%d".format(
                dbManager.preferences.getInt("MODEFL_VERSION_KEY", 0),
                dbManager.preferences.getInt("FILE_VERSION_KEY", 0)
            )
        val appVersion = "2.17.5-20240404.2"
        val device = "${Build.MANUFACTURER} ${Build.MODEL}"
        val androidVersion = Build.VERSION.RELEASE
        val langProfile = context.getString(R.string.language_config)
        val isChronoAccount = profileDataProvider.isChronoAccount()
        // Chrono accounts report their email and other accounts their anonymous token; with no
        // current profile, either one becomes an empty string.
        val accountId = if (isChronoAccount) {
            profileDataProvider.currentProfile?.email.orEmpty()
        } else {
            profileDataProvider.currentProfile?.anonymousToken.orEmpty()
        }
        val deviceId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // The three leading newlines leave blank lines before the diagnostic block in the email
        // body.
        return "\n\n\n" +
                "GTFS version: $gtfsVersion\n" +
                "App version: $appVersion\n" +
                "Device: $device\n" +
                "Android version: $androidVersion\n" +
                "Lang profile: $langProfile\n" +
                "Account ID: $accountId\n" +
                "Device ID: $deviceId\n"
    }

    fun contactSupport(activity: FragmentActivity, recipient: String?, subject: String?) {
        // This fails only when neither the caller nor the configuration supplied an address; a
        // non-null recipient is enough even before the configuration has loaded.
        if (recipient == null && contactEmail == null) {
            val decorView = activity.window.decorView
            Snackbar.make(
                decorView,
                decorView.resources.getText(R.string.contact_us_no_contact_information),
                0
            )
                .show()
        } else {
            launch {
                // The caller's recipient wins over the configured address; contactEmail was
                // non-null at the check and cannot revert to null, so the array holds one address.
                val recipientEmail = if (recipient != null) arrayOf(recipient) else arrayOf(contactEmail)
                val fullSubject = subject ?: activity.getString(R.string.email_subject)
                val emailBody = buildDebugInfo(activity, dbManager)

                val mailIntent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_EMAIL, recipientEmail)
                    putExtra(Intent.EXTRA_SUBJECT, fullSubject)
                    putExtra(Intent.EXTRA_TEXT, emailBody)
                    type = "text/html"
                }

                // If no activity can handle the chooser, the exception is caught and a Snackbar is
                // shown instead of crashing.
                try {
                    activity.startActivity(Intent.createChooser(
                        mailIntent,
                        activity.getString(R.string.send_email_chooser)
                    ))
                } catch (exception: ActivityNotFoundException) {
                    val decorView = activity.window.decorView
                    Snackbar.make(
                        decorView,
                        decorView.resources.getText(R.string.no_email_app),
                        0
                    )
                        .show()
                }
            }
        }
    }
}
