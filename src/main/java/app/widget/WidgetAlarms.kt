/*
 * Builds broadcasts aimed at ChronoWidgetProvider for one widget id and sends them after a delay
 * that depends on the action. Sending goes through a Handler shared via HandlerHolder. Each call
 * clears every pending post on that handler first, so only the latest scheduled broadcast is still
 * pending.
 */
package app.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import quebec.artm.chrono.widget.ChronoWidgetProvider

object WidgetAlarms {

    /**
     * The widget id travels as the standard AppWidgetManager extra, alongside the given action.
     */
    fun buildWidgetIntent(context: Context, appWidgetId: Int, action: String): Intent =
        Intent(context, ChronoWidgetProvider::class.java).apply {
            this.action = action
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

    fun scheduleUpdate(context: Context, appWidgetId: Int, action: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A refresh start waits 15 s, the last-updated setup waits 5 s, and any other action waits
        // 5 minutes (300000 ms).
        val delayMs = when (action) {
            "ACTION_START_REFRESH"      -> 15_000L
            "ACTION_SETUP_LAST_UPDATED" -> 5_000L
            else                        -> 5 * 60_000L
        }
        // Request code 0 is used for every call, and extras do not count in PendingIntent
        // matching, so calls with the same action share one PendingIntent and FLAG_UPDATE_CURRENT
        // replaces its widget id with the latest one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            buildWidgetIntent(context, appWidgetId, action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val handler: Handler = HandlerHolder.handler
        // Clears every callback on the shared handler, so a call for any widget or action cancels
        // whatever an earlier call had posted.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Runs on the handler's thread when the delay ends; send throws CanceledException if
            // the PendingIntent has been cancelled.
            pendingIntent.send()
        }, delayMs)
    }
}
