package quebec.artm.chrono.carshare

import android.os.Looper
import android.view.View
import adapter.FavoritesFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.booking4.BookFlexLambda
import app.booking4.CancelBookingLambda
import chrono.meltario.flex.FlexCarsAdapter
import app.result.Success
import app.ui.binding.FlexItemBinding
import app.ui.binding.FlexNearbyBinding
import app.ui.binding.HeaderCardBinding
import app.ui.binding.MainScreenBinding
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.launchMain
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment

/** The member's free-floating booking with its time left (MainActivity, CustomApplication's graph): the reserved car's detail header, the favourites' card. */
class FlexBookingHeaderTest : FlexScreen() {

    @Test
    fun aReservedCarsDetailShowsTheBookingHeaderWithItsTimeLeft() {
        // Car 9103's detail, from the cars nearby list; no booking yet: no header.
        val (screen, detail) = openNearestFlexCar(app)
        val sheet = screen.requireParentFragment() as NavHostFragment
        val header = detail.toolbarBinding
        assertEquals(View.GONE, header.headerLayout.visibility)

        // The account linked, the primary button reserves the car (held 30 minutes by the stand-in server).
        linkCarShareAccount(graph)
        detail.secondaryButton.performClick()

        // The header shows the reservation and the hold's time left, counting down from 30 minutes.
        waitUntil { header.headerLayout.visibility == View.VISIBLE && header.headerSubtitle.text.isNotEmpty() }
        assertEquals("Réservation bloquée", header.headerTitle.text.toString())
        assertEquals(View.VISIBLE, header.headerSubtitle.visibility)
        assertTrue(header.headerSubtitle.text.toString(), Regex("29:[0-5][0-9]").matches(header.headerSubtitle.text))

        // Back to the list (the reserved car is no longer offered): another car's detail has no header, the booking is 9103's.
        detail.menuButton.performClick()
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? FlexCarsNearbyFragment)?.view != null }
        val list = DataBindingUtil.getBinding<FlexNearbyBinding>(sheet.childFragmentManager.primaryNavigationFragment!!.requireView())!!.recyclerView
        waitUntil { (list.adapter as FlexCarsAdapter).items.map { it.carId } == listOf(9101L, 9102L) && list.childCount == 2 }
        DataBindingUtil.getBinding<FlexItemBinding>(list.getChildAt(0))!!.cardView.performClick()
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? TordeZaFragment)?.view != null }
        val other = DataBindingUtil.getBinding<MainScreenBinding>(sheet.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        waitUntil { other.footerTitle.text.toString() == "Toyota Prius C - Gris" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(View.GONE, other.toolbarBinding.headerLayout.visibility)
    }

    @Test
    fun theFavouritesTabShowsTheMembersReservationFirst() {
        // The app started: the home sheet opens on the favourites.
        val main = launchMain().get()
        val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet_fragment) as NavHostFragment
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? MainFragment)?.childFragmentManager?.findFragmentByTag("f0")?.view != null }
        val favourites = (sheet.childFragmentManager.primaryNavigationFragment as MainFragment)
            .childFragmentManager.findFragmentByTag("f0") as FavoritesFragment

        // Car 9103 reserved by the member from another device: the tab sees it at the booking's next poll.
        linkCarShareAccount(graph)
        assertTrue(runBlocking { BookFlexLambda(graph.monitor, 9103L)() } is Success)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))

        // The reservation's card comes first, with the hold's time left.
        val list = favourites.binding!!.recyclerView
        fun card() = list.getChildAt(0)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? HeaderCardBinding }
        waitUntil { card()?.headerSubtitle?.text?.isNotEmpty() == true }
        assertEquals("Réservation bloquée", card()!!.headerTitle.text.toString())
        assertTrue(card()!!.headerSubtitle.text.toString(), Regex("29:[0-5][0-9]").matches(card()!!.headerSubtitle.text))

        // The reservation cancelled elsewhere: at the booking's next poll the card goes and its countdown stops.
        assertTrue(runBlocking { CancelBookingLambda(graph.monitor)() } is Success)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        waitUntil { card() == null }
        assertEquals(false, favourites.evsaTixViewModel.isCountingDown.value)
    }
}
