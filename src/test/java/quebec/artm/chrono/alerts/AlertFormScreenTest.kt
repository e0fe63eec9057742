package quebec.artm.chrono.alerts

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.meltario.StopFavorite
import app.schedule2.StopLineup
import app.ui.binding.AlertOptionsBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.alert.CreateAlertDialog
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.start.ThemedHost

/** The alert form of a favourite stop, as its row's menu opens it, injected by CustomApplication's graph, against the stand-in server. */
class AlertFormScreenTest : AppScreen() {

    @Test
    fun createsTheDepartureAlertOfAFavouriteStop() {
        val graph = appGraph()
        val favorites = graph.favoritesManagerProvider.get()
        runBlocking { favorites.addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0") }
        val favorite = favorites.favorites.single() as StopFavorite
        val lineup = StopLineup(favorite.id, 1, "STL", "STL", 1, "S100", "51001", "Place du Marché", "Centre", "0", 42, "42", 3,
            "42", "Riveraine", "FFB81C", null, true, false, emptyList(), false, emptyList())

        // The favourites' screen the form answers to (its target fragment).
        val host = Robolectric.buildActivity(ThemedHost::class.java).setup().get()
        val favoritesScreen = Fragment()
        host.supportFragmentManager.beginTransaction().add(favoritesScreen, "favorites").commitNow()
        val form = CreateAlertDialog.newInstance(CreateAlertDialog.InstanceOrigin.FAVORITES, favoritesScreen, lineup, 0)
        form.show(host.supportFragmentManager, "FavoritesFragment")
        waitUntil { form.binding != null }
        val binding = DataBindingUtil.getBinding<AlertOptionsBinding>(form.requireView())!!

        // Saturdays, in the window the form opens on.
        binding.option1Check.performClick()
        binding.positiveButton.performClick()

        waitUntil { favorites.findFavoriteById(favorite.id)!!.hasNotifications }
        val set = graph.chronoApiProvider.get().getAlert(favorite.id.toInt()).execute().body()!!.response.single()
        assertEquals(32, set.days)
        waitUntil { !form.isAdded }
        assertFalse(form.isAdded)
    }
}
