/*
 * Drives the sheets a reserved flex car opens. reservedCar books car 9103 from its detail,
 * sendPlate answers the plate sheet with a given value, and each test then checks the server's
 * booking through serverBooking. The overridden teardown also ends any rental a test left in use,
 * since the unlock test leaves one.
 */
package quebec.artm.chrono.carshare

import android.os.Parcelable
import app.api.EmptyRequest
import app.meltario.ResourceState
import app.pritalia.PlateNumberSubmitAction
import app.result.Success
import app.ui.binding.FlexNotifBinding
import app.ui.binding.MainScreenBinding
import app.ui.components.ValidState
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.runBlocking
import lorsatia.LorsaTiaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment
import ui.bottomsheet.BottomSheetActionDialogFragment
import ui.bottomsheet.BottomSheetDataModel
import ui.plate.PlateNumberFragment

/**
 * The car detail's sheets (MainActivity, CustomApplication's graph, stand-in server): a reserved car's primary button asks
 * its plate, which unlocks it or is refused; the notification sheet turns the flex cars' notifications on.
 */
class FlexDetailSheetsTest : FlexScreen() {

    /**
     * The cast to Success makes a failed fetch fail the test; the value is null when the member
     * holds no booking.
     */
    private fun serverBooking() = (runBlocking { graph.monitor.fetchOnIo() } as Success).value

    @After
    override fun cancelLeftBooking() {
        super.cancelLeftBooking()
        // An unlocked rental is IN_USE and cannot be cancelled (FlexJobsTest shows the cancel
        // failing), so it is ended here as well; runCatching swallows the failure when no rental
        // is in use.
        runBlocking { runCatching { graph.chronoApi.endFreeFloatingBooking(EmptyRequest()).await() } }
    }

    /** The nearest car (9103) reserved from its detail; gives the screen once it knows the reservation. */
    private fun reservedCar(): Pair<TordeZaFragment, MainScreenBinding> {
        val (screen, detail) = openNearestFlexCar(app)
        linkCarShareAccount(graph)
        detail.secondaryButton.performClick()
        // This waits on the view model rather than the server, so the detail's buttons already
        // reflect the reservation when the next click comes.
        waitUntil { screen.tordeZaViewModel.booking?.status == ResourceState.BLOCKED }
        return screen to detail
    }

    /** The primary button of the reserved car asks its plate: the plate-number sheet, [plate] typed and sent. */
    private fun sendPlate(screen: TordeZaFragment, detail: MainScreenBinding, plate: String) {
        // On a reserved car this same view carries the unlock action, which opens the plate sheet.
        detail.secondaryButton.performClick()
        fun sheet() = screen.parentFragmentManager.fragments.filterIsInstance<PlateNumberFragment>().firstOrNull()
        waitUntil { sheet()?.view != null }
        val plateModel = sheet()!!.plateNumberViewModel
        // Sets the field's state and runs the submit action directly instead of typing into the
        // view; false sends the plate, while true dismisses (see FlexJobsTest).
        plateModel.textFieldState.value = ValidState(plate)
        PlateNumberSubmitAction(plateModel, false)()
        waitUntil { sheet() == null }
    }

    @Test
    fun theReservedCarsPlateUnlocksIt() {
        val (screen, detail) = reservedCar()
        sendPlate(screen, detail, "l9q")
        waitUntil { serverBooking()?.status == ResourceState.IN_USE }
        assertEquals(9103L, serverBooking()!!.carId)
    }

    @Test
    fun aWrongPlateIsRefusedWithItsMessage() {
        val (screen, detail) = reservedCar()
        sendPlate(screen, detail, "K7P")
        fun refusal() = screen.parentFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") as? BottomSheetActionDialogFragment
        waitUntil { refusal()?.view != null }
        val model = refusal()!!.requireArguments().getParcelable<Parcelable>("bottom_sheet_data") as BottomSheetDataModel
        assertEquals("This plate is not the reserved car's.", model.subtitle)
        // A refused plate leaves the reservation held rather than ending it.
        assertEquals(ResourceState.BLOCKED, serverBooking()!!.status)
    }

    @Test
    fun theNotificationSheetTurnsTheFlexNotificationsOn() {
        val (screen, detail) = reservedCar()
        detail.logoView.performClick()
        fun sheet() = screen.parentFragmentManager.fragments.filterIsInstance<LorsaTiaFragment>().firstOrNull()
        waitUntil { sheet()?.view != null }
        val binding = DataBindingUtil.getBinding<FlexNotifBinding>(sheet()!!.requireView())!!
        // This label shows while notifications are off; tapping it turns them on and closes the
        // sheet.
        waitUntil { binding.secondaryButton.text.toString() == "Activer les notifications" }
        binding.secondaryButton.performClick()
        waitUntil { sheet() == null }
        assertTrue(serverBooking()!!.hasNotification)
    }
}
