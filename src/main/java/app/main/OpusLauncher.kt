/*
 * Opens the card reader screen from the drawer menu: it closes the drawers, logs a menu-button
 * click, and then starts the screen by class name.
 */
package app.main

import android.content.Intent
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameter as AnalyticsParameter
import app.analytics.AnalyticParameterKey as AnalyticsParameterKey
import quebec.artm.chrono.ui.main.MainActivity

class OpusLauncher(
    val activity: MainActivity,
    val context: MainActivity?,
) {

    fun launchOpus() {
        activity.binding.drawerLayout.closeDrawers()
        activity.analytics.logger.logEvent(
            AnalyticsEvent.OPUS_READER_MENU_CLICK_FUNCTIONALITY,
            AnalyticsParameter(AnalyticsParameterKey.ACCESS, "menu_button"),
        )
        if (context != null) {
            // Because the target is named by a string, the class is only resolved when the
            // activity is started, and a null context skips the launch.
            context.startActivity(Intent().setClassName(context, OPUS_ACTIVITY))
        }
    }
}

/** The card reader's screen, by its class name. */
const val OPUS_ACTIVITY = "quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity"
