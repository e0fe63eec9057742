package quebec.artm.chrono.carshare

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.booking4.CancelBookingLambda
import app.meltario.ResourceState
import app.result.Success
import app.ui.binding.FlexItemBinding
import app.ui.binding.MainScreenBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment
import quebec.artm.chrono.ui.main.MainActivity

/** A car of the cars nearby list opens its detail (MainActivity, CustomApplication's graph), whose primary button reserves it on the stand-in server; reserved, it is unlocked or cancelled. */
class FlexCarDetailTest : FlexScreen() {

    @Test
    fun aCarOfTheNearbyListShowsItsDetailWhosePrimaryButtonReservesItThenOffersToUnlockOrCancelIt() {
        val (screen, detail) = openNearestFlexCar(app)
        assertEquals("100 place Charles-Le Moyne, Longueuil", detail.titleView.text.toString())
        // Not reserved: the car is offered for booking, with no cancel button and no notifications' logo.
        fun offered() = screen.tordeZaViewModel.detailState.value!!.run { actionPrimary to actionSecondary }
        assertEquals(app.getString(R.string.meltario_flex_booking_button_to_book) to "", offered())
        assertEquals(listOf(View.GONE, View.GONE), listOf(detail.primaryButton.visibility, detail.logoView.visibility))

        // The car share's account linked (the login's redirect), the primary button (the binding's secondaryButton view carries
        // the primary action) reserves the car.
        linkCarShareAccount(graph)
        detail.secondaryButton.performClick()
        waitUntil { (runBlocking { graph.monitor.fetchOnIo() } as? Success)?.value != null }
        val booking = (runBlocking { graph.monitor.fetchOnIo() } as Success).value!!
        assertEquals(9103L, booking.carId)
        assertEquals(ResourceState.BLOCKED, booking.status)

        // Reserved: it is unlocked or its reservation cancelled, and its notifications' logo shows.
        waitUntil { detail.executePendingBindings(); detail.primaryButton.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.meltario_flex_unlock_booking_button) to app.getString(R.string.meltario_flex_cancel_booking_button), offered())
        assertEquals(View.VISIBLE, detail.logoView.visibility)
    }
}

/** A flex screen's test: the app, its car-share graph, and no booking left for the next test. */
abstract class FlexScreen : AppScreen() {
    protected val app: CustomApplication = ApplicationProvider.getApplicationContext()
    protected val graph by lazy { CarShareTestGraph(app) }

    @After
    open fun cancelLeftBooking() {
        runBlocking { CancelBookingLambda(graph.monitor)() }
    }
}

/** The nearest car's row (9103) of the cars nearby list opens its detail; gives the screen and its binding once it shows the car. */
internal fun openNearestFlexCar(app: CustomApplication): Pair<TordeZaFragment, MainScreenBinding> {
    val (sheet, cars) = openFlexCarsNearby(app)
    DataBindingUtil.getBinding<FlexItemBinding>(cars.getChildAt(0))!!.cardView.performClick()
    waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? TordeZaFragment)?.view != null }
    val screen = sheet.childFragmentManager.primaryNavigationFragment as TordeZaFragment
    val detail = DataBindingUtil.getBinding<MainScreenBinding>(screen.requireView())!!
    waitUntil { detail.footerTitle.text.toString() == "Toyota Corolla - Blanc" }
    return screen to detail
}

/** The car share's account linked, as its login page's redirect to the app does. */
internal fun linkCarShareAccount(graph: CarShareTestGraph) {
    val browser = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    assertTrue(runBlocking { graph.authenticator.startAuthentication(browser) } is Success)
    val tab = shadowOf(browser).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, tab.action)
    assertTrue(runBlocking { graph.redirectHandler.handleRedirect(graph.signInAt(tab.data!!)) } is Success)
}
