/*
 * Injected once when the service is created; each onGetViewFactory call then builds a new factory
 * from the repository and that call's intent.
 */
package quebec.artm.chrono.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.LineupWidgetFactory
import dagger.android.AndroidInjection
import favorites.FavoritesViewModel2
import javax.inject.Inject

/** Hands the widget's list its rows: a [LineupWidgetFactory] over the favourites. */
class WidgetService : RemoteViewsService() {

    @Inject
    lateinit var widgetRepository: FavoritesViewModel2

    override fun onCreate() {
        // Injection comes first so widgetRepository is set before any onGetViewFactory call reads
        // it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        LineupWidgetFactory(applicationContext, widgetRepository, intent)
}
