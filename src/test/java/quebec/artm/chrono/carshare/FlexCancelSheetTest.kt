package quebec.artm.chrono.carshare

import android.view.View
import app.meltario.ResourceState
import app.result.Success
import databinding.BottomSheetActionDialogBinding
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import ui.bottomsheet.BottomSheetActionDialogFragment

/** The action sheet's buttons answer it: a reserved flex car's cancel asks for confirmation, whose button cancels the booking and the car is offered again (MainActivity, stand-in server). */
class FlexCancelSheetTest : FlexScreen() {

    @Test
    fun theSheetsConfirmButtonCancelsTheReservation() {
        val (screen, detail) = openNearestFlexCar(app)
        linkCarShareAccount(graph)
        detail.secondaryButton.performClick()
        waitUntil { screen.tordeZaViewModel.booking?.status == ResourceState.BLOCKED }

        // The reserved car's cancel button (the binding's primaryButton view carries the secondary action) asks first.
        detail.primaryButton.performClick()
        fun sheet() = screen.parentFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") as? BottomSheetActionDialogFragment
        waitUntil { sheet()?.view != null }
        val buttons = DataBindingUtil.getBinding<BottomSheetActionDialogBinding>(sheet()!!.requireView())!!
        waitUntil { buttons.primaryButton.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.meltario_flex_detail_cancel_request_confirm), buttons.primaryButton.text.toString())

        // Its confirm button cancels the reservation on the server and closes the sheet; the car is offered again.
        buttons.primaryButton.performClick()
        waitUntil { (runBlocking { graph.monitor.fetchOnIo() } as? Success)?.let { it.value == null } == true }
        waitUntil { sheet() == null }
        waitUntil { screen.tordeZaViewModel.detailState.value?.actionPrimary == app.getString(R.string.meltario_flex_booking_button_to_book) }
    }
}
