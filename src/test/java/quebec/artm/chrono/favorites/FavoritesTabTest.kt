package quebec.artm.chrono.favorites

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import adapter.FavoritesFragment
import adapter.LineUpDragCallback
import app.booking.BixiFavoriteViewHolder
import app.booking.LineUpMenuListener
import app.booking.StopLineUpViewHolder
import app.schedule2.BixiLineup
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.schedules.ScheduleFixture
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.start.inThemedHost
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.account.offMain

/** The home sheet's favourites tab, injected by CustomApplication's graph, on the account's favourites at the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesTabTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theTabListsTheFavouritesWithTheirNextDeparturesThenReordersAndDeletesThem() {
        ScheduleFixture.install(app)
        // The account's favourites, saved from another device: line 1 at Terminus Rive (every ten minutes) and a bike station.
        val device = FavoritesTestGraph(app)
        runBlocking {
            device.favorites.addFavoriteByRoute("RTL", "1", "1", "R200", "52001", "0")
            device.favorites.addFavorite("6001")
        }
        fun serverFavorites() = device.serverFavorites()
            .map { it.get("arretID")?.asString ?: it.get("stationID").asString }

        // The backend's configuration (the bike share is on), kept as the main screen keeps it at its start.
        offMain { appGraph().configRepositoryProvider.get().load() }

        // A screen holding the tab, as the home sheet's pager does.
        val tab = inThemedHost(FavoritesFragment())
        val list = tab.binding!!.recyclerView
        fun rows(): List<RecyclerView.ViewHolder> {
            list.laidOut(height = 4000)
            return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        }
        waitUntil { rows().filterIsInstance<BixiFavoriteViewHolder>().any { it.nameText.text.isNotEmpty() } }

        val stop = rows().filterIsInstance<StopLineUpViewHolder>().single()
        assertEquals("Terminus Rive", stop.stopNameText.text.toString())
        assertEquals("1", stop.routeText.text.toString())
        // Line 1 runs at a frequency: its next departure says how often.
        assertTrue((stop.schedule1Holder.skewMatrixA as TextView).text.startsWith("Toutes les "))
        val bikes = rows().filterIsInstance<BixiFavoriteViewHolder>().single()
        assertEquals("Berri / Sainte-Catherine", bikes.nameText.text.toString())
        // The station has bikes: its row counts them (it does not read unavailable).
        assertEquals(app.getString(R.string.bikes), (bikes.line1.activityName as TextView).text.toString())

        // A drag ends with the bike station on top: the account keeps the new order.
        val beforeDrag = tab.favoritesViewModel.lineups.value
        val drag = LineUpDragCallback(tab.lineUpAdapter)
        drag.onSelectedChanged(bikes, ItemTouchHelper.ACTION_STATE_DRAG)
        drag.onMove(list, bikes, stop)
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        waitUntil { serverFavorites() == listOf("6001", "R200") }

        // The stop row's menu deletes it, once the reordered rows have reached the tab (a later refresh of the old
        // order would bring the stop back).
        waitUntil { tab.favoritesViewModel.lineups.value.let { it !== beforeDrag && it?.first() is BixiLineup } }
        LineUpMenuListener(tab.lineUpAdapter, 1).onMenuItemClick(RoboMenuItem(R.id.menu_delete))
        waitUntil { serverFavorites() == listOf("6001") }
        waitUntil { rows().none { it is StopLineUpViewHolder } }
    }

    @Test
    fun theTabsBikeStateCollectorEndsWithTheScreen() {
        val tab = inThemedHost(FavoritesFragment())
        val adapter = tab.lineUpAdapter
        tab.parentFragmentManager.beginTransaction().remove(tab).commitNow()
        assertFalse(adapter.isActive)
    }
}
