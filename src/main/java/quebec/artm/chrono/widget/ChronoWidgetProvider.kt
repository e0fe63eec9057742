package quebec.artm.chrono.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import analytics2.AnalyticsTracker
import app.widget.WidgetAlarms
import dagger.android.AndroidInjection
import javax.inject.Inject
import quebec.artm.chrono.R

/**
 * The home-screen "lineup" widget: a list of the favourite stops' next departures and the
 * favourite bike stations, filled by [WidgetService]. Each update starts a refresh cycle on
 * WidgetAlarms: ACTION_START_REFRESH reloads the rows, ACTION_SETUP_LAST_UPDATED schedules the
 * next update. A tap on a row opens MainActivity with the row's KEY_EXTRA_GO_TO extras.
 */
class ChronoWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val manager = AppWidgetManager.getInstance(context)
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        when (intent.action) {
            ACTION_START_REFRESH -> {
                manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
                WidgetAlarms.scheduleUpdate(context, appWidgetId, ACTION_SETUP_LAST_UPDATED)
            }
            ACTION_SETUP_LAST_UPDATED ->
                WidgetAlarms.scheduleUpdate(context, appWidgetId, AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            // The alarm's update names one widget; the system's names them all (EXTRA_APPWIDGET_IDS).
            AppWidgetManager.ACTION_APPWIDGET_UPDATE ->
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    onUpdate(context, manager, intArrayOf(appWidgetId))
                } else {
                    super.onReceive(context, intent)
                }
            else -> super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget_lineup)
            val service = Intent(context, WidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            views.setRemoteAdapter(R.id.widget_list, service)
            // The rows' fill-in intents add the KEY_EXTRA_GO_TO extras to this template, which
            // opens the launcher activity (MainActivity).
            val open = PendingIntent.getActivity(
                context,
                appWidgetId,
                context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            views.setPendingIntentTemplate(R.id.widget_list, open)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
            WidgetAlarms.scheduleUpdate(context, appWidgetId, ACTION_START_REFRESH)
        }
    }

    companion object {
        const val ACTION_START_REFRESH = "ACTION_START_REFRESH"
        const val ACTION_SETUP_LAST_UPDATED = "ACTION_SETUP_LAST_UPDATED"
    }
}
