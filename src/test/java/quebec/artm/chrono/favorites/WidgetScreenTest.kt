package quebec.artm.chrono.favorites

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.schedules.ScheduleFixture
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.widget.ChronoWidgetProvider
import quebec.artm.chrono.widget.WidgetService

/**
 * The home-screen widget as its host (the launcher) shows it: the provider's update names the list's service,
 * which CustomApplication's graph injects; its rows are the account's favourite stops with their next departures.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetScreenTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The service intent that the widget's last views give its list (RemoteViews.setRemoteAdapter's action), as the host reads it. */
    private fun listService(manager: AppWidgetManager, widget: Int): Intent {
        fun Any.field(name: String) = generateSequence(javaClass as Class<*>?) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
            .apply { isAccessible = true }.get(this)
        val views = (shadowOf(manager).field("widgetInfos") as Map<*, *>)[widget]!!.field("lastRemoteViews") as RemoteViews
        return (views.field("mActions") as List<*>).firstNotNullOf { action ->
            generateSequence(action!!.javaClass as Class<*>?) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .firstOrNull { it.type == Intent::class.java }?.apply { isAccessible = true }?.get(action) as Intent?
        }
    }

    @Test
    fun theWidgetsRowsAreTheFavouriteStopsNextDepartures() {
        ScheduleFixture.install(app)
        runBlocking { FavoritesTestGraph(app).favorites.addFavoriteByRoute("RTL", "1", "1", "R200", "52001", "0") }
        val manager = AppWidgetManager.getInstance(app)
        val widget = shadowOf(manager).createWidget(ChronoWidgetProvider::class.java, R.layout.widget_lineup)

        val intent = listService(manager, widget)
        val rows = Robolectric.buildService(WidgetService::class.java, intent).create().get().onGetViewFactory(intent)
        rows.onDataSetChanged()
        waitUntil { rows.count == 1 }

        val row = rows.getViewAt(0).apply(app, FrameLayout(app))
        assertEquals("Terminus Rive", row.findViewById<TextView>(R.id.stop_name).text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.tv_route).text.toString())
        // Line 1 runs at a frequency: its next departure says how often.
        assertEquals(true, row.findViewById<TextView>(R.id.tv_schedule1).text.startsWith("Toutes les "))
    }
}
