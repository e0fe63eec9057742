/*
 * Receives broadcasts and, for the CHEDULE_DISMISS action, cancels the untagged notification whose
 * id is in the extra NOTIFICATION_ID; any other action is ignored.
 */
package quebec.artm.chrono.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import javax.inject.Inject

class NotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var mAppContext: Context

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection must run before mAppContext is read, or the lateinit property throws.
        AndroidInjection.inject(this, context)
        when (intent?.action) {
            CHEDULE_DISMISS -> {
                // With no extras, id is null and nothing is cancelled; if the key is missing,
                // Bundle.getInt yields 0, so id 0 is cancelled.
                val id = intent?.extras?.getInt("NOTIFICATION_ID")
                id?.also { androidx.core.app.NotificationManagerCompat.from(mAppContext).cancel(null, it) }
            }
        }
    }

    companion object {
        const val CHEDULE_DISMISS = "quebec.artm.chrono.CHEDULE_DISMISS"
    }
}
