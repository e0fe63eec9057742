/*
 * Opens CreateAlertDialog for one favourite stop over a bare Fragment that serves as its target,
 * ticks day boxes, submits, then checks the alert the server holds (through ChronoApi) and the
 * favourite's hasNotifications flag (through FavoritesManager). The favourite is added lazily,
 * once per test, so every openForm call in a test reuses the same one. The second test opens the
 * form twice, the second time on a favourite that already has an alert, which is what makes the
 * delete action appear. Server calls end asynchronously, so every outcome is awaited with
 * waitUntil.
 */
package quebec.artm.chrono.alerts

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.meltario.StopFavorite
import app.schedule2.StopLineup
import app.ui.binding.AlertOptionsBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.alert.CreateAlertDialog
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.start.ThemedHost
import quebec.artm.chrono.start.tapText
import quebec.artm.chrono.start.viewReading

/** The alert form of a favourite stop, as its row's menu opens it, injected by CustomApplication's graph, against the stand-in server. */
class AlertFormScreenTest : AppScreen() {

    private val graph = appGraph()
    private val favorites = graph.favoritesManagerProvider.get()
    /**
     * Added on first read, then read back as the manager's only favourite; single() throws unless
     * the manager holds exactly one, so each test relies on starting with no favourites.
     */
    private val favorite by lazy {
        runBlocking { favorites.addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0") }
        favorites.favorites.single() as StopFavorite
    }

    /** The favourite's alert form, as its row's menu opens it over the favourites' screen (the form's target fragment). */
    private fun openForm(): CreateAlertDialog {
        // Built from favorite.id, so reading it here triggers the lazy add and ties the form's
        // alert to that favourite; the route strings match those given to addFavoriteByRoute.
        val lineup = StopLineup(favorite.id, 1, "STL", "STL", 1, "S100", "51001", "Place du Marché", "Centre", "0", 42, "42", 3,
            "42", "Riveraine", "FFB81C", null, true, false, emptyList(), false, emptyList())
        val host = Robolectric.buildActivity(ThemedHost::class.java).setup().get()
        val favoritesScreen = Fragment()
        // commitNow adds the viewless fragment right away, so it is already attached when
        // newInstance takes it as the form's target.
        host.supportFragmentManager.beginTransaction().add(favoritesScreen, "favorites").commitNow()
        val form = CreateAlertDialog.newInstance(CreateAlertDialog.InstanceOrigin.FAVORITES, favoritesScreen, lineup, 0)
        form.show(host.supportFragmentManager, "FavoritesFragment")
        // show commits asynchronously; binding becomes non-null only once the dialog's view
        // exists.
        waitUntil { form.binding != null }
        return form
    }

    @Test
    fun createsTheDepartureAlertOfAFavouriteStop() {
        val form = openForm()
        val binding = DataBindingUtil.getBinding<AlertOptionsBinding>(form.requireView())!!

        // Saturdays, in the window the form opens on.
        binding.option1Check.performClick()
        binding.positiveButton.performClick()

        // The flag flips only after the server accepts the alert, so it is awaited before the
        // server is queried.
        waitUntil { favorites.findFavoriteById(favorite.id)!!.hasNotifications }
        // single() also asserts that the server keeps exactly one alert for this favourite.
        val set = graph.chronoApiProvider.get().getAlert(favorite.id.toInt()).execute().body()!!.response.single()
        // Saturday alone gives 32, the same value AlertsJobsTest reads for a Saturday-only alert.
        assertEquals(32, set.days)
        // The form dismisses itself after a successful save.
        waitUntil { !form.isAdded }
        assertFalse(form.isAdded)
    }

    @Test
    fun theDayBoxesSetTheDaysTheyReadAndTheAlertsFormDeletesIt() {
        val form = openForm()
        val model = form.mCreateAlertViewModel
        // Pairs each box's French label, which tapText looks for, with the model's observable
        // field that box should set.
        listOf("Lundi" to model.monday, "Mardi" to model.tuesday, "Mercredi" to model.wednesday, "Jeudi" to model.thursday,
            "Vendredi" to model.friday, "Samedi" to model.saturday, "Dimanche" to model.sunday).forEach { (day, set) ->
            form.requireView().tapText(day)
            // The day name is the assertion message, so a failure names the box that did not set
            // its field.
            assertTrue(day, set.get())
        }
        form.requireView().tapText("Créer l'alerte")
        waitUntil { favorites.findFavoriteById(favorite.id)!!.hasNotifications }
        // With all seven boxes ticked the server stores 127.
        assertEquals(127, graph.chronoApiProvider.get().getAlert(favorite.id.toInt()).execute().body()!!.response.single().days)

        // The form of a favourite with an alert loads it and offers to delete it.
        val edit = openForm()
        // The second form first loads the existing alert; the delete label appears only after that
        // load.
        waitUntil { edit.requireView().viewReading("Supprimer l'alerte") != null }
        edit.requireView().tapText("Supprimer l'alerte")
        // body() is read null-safely here because once the alert is gone the response may be
        // absent or empty.
        waitUntil { graph.chronoApiProvider.get().getAlert(favorite.id.toInt()).execute().body()?.response.isNullOrEmpty() }
    }
}
