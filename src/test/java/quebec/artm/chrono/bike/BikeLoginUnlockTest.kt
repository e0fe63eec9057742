package quebec.artm.chrono.bike

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dashboard.AuthStatusLambda
import error.dialog.ErrorDialogFragment
import app.ui.binding.DralaRixItemBinding
import app.ui.binding.VehicleBookingBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment
import quebec.artm.chrono.ui.dralarix.booking.BookingFragment
import quebec.artm.chrono.ui.dralarix.detail.DralaRixDetailFragment
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.launchMain
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.start.drawerRow

/** The bike share's login from the drawer (its row then offers to log out; a refused one's error sheet closes on its button), then a bike's unlock code, in MainActivity as CustomApplication's graph builds it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BikeLoginUnlockTest : AppScreen() {
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()
    private var activity: MainActivity? = null

    @After
    fun unlink() {
        // The server outlives the test: the bike-share account is freed (the drawer's log-out).
        activity?.let { main -> main.authViewModel.launch { AuthStatusLambda(main.authViewModel).invoke() } }
        waitUntil { activity == null || runBlocking { !activity!!.sessionManager.getAccountInfo().isBixiConnected } }
    }

    @Test
    fun aWrongPasswordShowsTheErrorSheetWhoseButtonClosesIt() {
        animationsOffLocationLet()
        val main = launchMain().get().also { activity = it }
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler_navigation_view).laidOut(900, 3000).childCount == 8 }
        main.drawerRow(R.string.menu_bixi).findViewById<View>(R.id.btn_nav_connect).performClick()
        waitUntil { (main.bottomSheetChildFragment as? BixiAuthFragment)?.binding != null }
        val screen = main.bottomSheetChildFragment as BixiAuthFragment
        screen.binding!!.secondInput.setText("velo3@test.local")
        screen.binding!!.firstInput.setText("not-the-password")
        screen.binding!!.secondaryButton.performClick()

        fun sheet() = screen.parentFragmentManager.findFragmentByTag("ERROR_FRAGMENT") as? ErrorDialogFragment
        waitUntil { sheet()?.binding?.bindingSecondaryButton?.text?.toString() == app.getString(R.string.generic_confirm_button) }
        sheet()!!.binding!!.bindingSecondaryButton.performClick()
        waitUntil { sheet() == null }
    }

    @Test
    fun logsInFromTheDrawerThenShowsAnUnlockCode() {
        // The phone stands at Place des Arts.
        System.setProperty("chrono.location", "45.5081,-73.5662")
        animationsOffLocationLet()
        val main = launchMain().get().also { activity = it }
        fun sheet() = main.bottomSheetChildFragment

        // The drawer's bike-share row: its log-in button opens the login screen in the sheet.
        val menu = main.findViewById<RecyclerView>(R.id.recycler_navigation_view)
        waitUntil { menu.laidOut(900, 3000).childCount == 8 }
        main.drawerRow(R.string.menu_bixi).findViewById<View>(R.id.btn_nav_connect).performClick()
        waitUntil { (sheet() as? BixiAuthFragment)?.binding != null }
        val login = (sheet() as BixiAuthFragment).binding!!
        login.secondInput.setText("velo3@test.local")
        login.firstInput.setText("velo2024")
        login.secondaryButton.performClick()
        // Linked: the login screen closes.
        waitUntil { sheet() !is BixiAuthFragment }
        assertTrue(runBlocking { main.sessionManager.getAccountInfo().isBixiConnected })
        // The drawer's bike-share row now offers to log out.
        waitUntil { main.drawerRow(R.string.menu_bixi).findViewById<TextView>(R.id.btn_nav_connect).text.toString() == app.getString(R.string.button_logout) }

        // A station's detail (as its marker opens it) and its unlock button: the code's screen.
        val bikes = bikesAt("6002")
        main.navigator.openVehicleStation("6002")
        waitUntil { (sheet() as? DralaRixDetailFragment)?.view != null }
        DataBindingUtil.getBinding<DralaRixItemBinding>(sheet().requireView())!!.actionButton.performClick()
        waitUntil { (sheet() as? BookingFragment)?.view != null }
        val code = DataBindingUtil.getBinding<VehicleBookingBinding>(sheet().requireView())!!
        waitUntil { code.executePendingBindings(); code.titleView.text.length == 5 }
        assertEquals("Place des Arts", code.subtitleView.text.toString())
        assertEquals(bikes - 1, bikesAt("6002"))
    }
}
