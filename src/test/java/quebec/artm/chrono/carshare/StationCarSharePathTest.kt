package quebec.artm.chrono.carshare

import android.app.TimePickerDialog
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.meltario.booking.BookingItemDataModel
import app.ui.binding.BookingFormBinding
import app.ui.binding.BookingItemBinding
import app.ui.binding.CommuteBookingsBinding
import app.ui.binding.ItemCardCommautoStationBookingBinding
import app.ui.binding.RecyclerScreenBinding
import app.ui.binding.VehicleDetailBinding
import app.ui.binding.VehicleItemBinding
import app.ui.binding.VehiclesBinding
import com.google.android.material.textfield.TextInputLayout
import databinding.BottomSheetActionDialogBinding
import nearby.NearByTypesAdapter
import nearby.NearByTypesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.data.NearByType
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.launchMain
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment
import quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment
import ui.bottomsheet.BottomSheetActionDialogFragment
import java.util.Calendar

/**
 * The station car share as a user reaches it in MainActivity (CustomApplication's graph, the stand-in server): the
 * nearby tab's row opens its tabs, whose search lists the free vehicles; one booked from its detail shows in the
 * bookings tab, which cancels it.
 */
class StationCarSharePathTest : AppScreen() {
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()
    private val graph by lazy { CarShareTestGraph(app) }

    private fun layOut(view: View) = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2400)
    }

    /** The sheet's screen once it is a [T] with its view. */
    private inline fun <reified T : Fragment> NavHostFragment.shows(): T {
        waitUntil { (childFragmentManager.primaryNavigationFragment as? T)?.view != null }
        return childFragmentManager.primaryNavigationFragment as T
    }

    /** The action sheet over [screen], once its primary button shows; taps that button. */
    private fun answerSheetOf(screen: Fragment) {
        fun sheet() = screen.parentFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") as? BottomSheetActionDialogFragment
        waitUntil { sheet()?.view != null }
        val buttons = DataBindingUtil.getBinding<BottomSheetActionDialogBinding>(sheet()!!.requireView())!!
        waitUntil { buttons.primaryButton.visibility == View.VISIBLE }
        buttons.primaryButton.performClick()
    }

    @Test
    fun theNearbyTabsRowLeadsToTheSearchAVehicleItsBookingAndTheBookings() {
        animationsOffLocationLet()
        val main = launchMain().get()
        val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet_fragment) as NavHostFragment
        val home = sheet.shows<MainFragment>()
        linkCarShareAccount(graph)

        // The nearby tab's car-share stations row opens the station tabs.
        home.binding!!.tabs.nearByTab.performClick()
        waitUntil { (home.childFragmentManager.findFragmentByTag("f2") as? NearByTypesFragment)?.view != null }
        val nearby = home.childFragmentManager.findFragmentByTag("f2") as NearByTypesFragment
        val rows = layOut(DataBindingUtil.getBinding<RecyclerScreenBinding>(nearby.requireView())!!.recyclerView) as RecyclerView
        val position = (rows.adapter as NearByTypesAdapter).nearByTypes.indexOf(NearByType.MELTARIO_STATION)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val tabs = sheet.shows<MeltarioStationMainFragment>()

        // The search tab's default period, near the phone: the free vehicles, nearest first; the first one's detail books it.
        waitUntil { layOut(tabs.requireView()); tabs.childFragmentManager.fragments.any { it is MeltarioStationBookingFragment && it.view != null } }
        val form = tabs.childFragmentManager.fragments.filterIsInstance<MeltarioStationBookingFragment>().single()
        val fields = DataBindingUtil.getBinding<BookingFormBinding>(form.requireView())!!
        // Top to bottom, each under its label: the start's date and time, then the end's.
        val model = form.stationBookingViewModel
        fields.executePendingBindings()
        assertEquals(listOf("Date de début", model.startDateText.value, "Heure de début", model.startTimeText.value, "Date de fin", model.endDateText.value, "Heure de fin", model.endTimeText.value),
            (fields.nameInputLayout.parent as ViewGroup).children.filterIsInstance<TextInputLayout>().flatMap { sequenceOf(it.hint.toString(), it.editText!!.text.toString()) }.toList())
        // The start time's field opens its picker on the start time.
        fields.codeInput.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(model.startCalendar[Calendar.HOUR_OF_DAY] to model.startCalendar[Calendar.MINUTE], shadowOf(picker).hourOfDay to shadowOf(picker).minute)
        picker.dismiss()
        fields.submitButton.performClick()
        val vehicles = DataBindingUtil.getBinding<VehiclesBinding>(sheet.shows<MeltarioStationAvailableVehiclesFragment>().requireView())!!.recyclerView
        waitUntil { (vehicles.adapter?.itemCount ?: 0) > 0 }
        layOut(vehicles)
        DataBindingUtil.getBinding<VehicleItemBinding>(vehicles.findViewHolderForAdapterPosition(0)!!.itemView)!!.cardView.performClick()
        val detail = sheet.shows<MeltarioStationVehicleDetailFragment>()
        val vehicle = DataBindingUtil.getBinding<VehicleDetailBinding>(detail.requireView())!!
        waitUntil { vehicle.executePendingBindings(); vehicle.dateText.text.isNotEmpty() }
        vehicle.confirmButton.performClick()

        // The confirmation's "my bookings" goes back to the tabs, on the bookings tab, which lists the new booking.
        answerSheetOf(detail)
        val again = sheet.shows<MeltarioStationMainFragment>()
        waitUntil { layOut(again.requireView()); again.childFragmentManager.fragments.any { it is MeltarioStationBookingsFragment && it.view != null } }
        assertEquals(1, again.binding!!.viewPager.currentItem)
        val bookings = again.childFragmentManager.fragments.filterIsInstance<MeltarioStationBookingsFragment>().single()
        fun listed() = bookings.bookingAdapter.getItems().map { it as BookingItemDataModel }
        waitUntil { listed().size == 1 }

        // Its cancel, confirmed, cancels it.
        val list = layOut(DataBindingUtil.getBinding<CommuteBookingsBinding>(bookings.requireView())!!.resultsList) as RecyclerView
        val card = DataBindingUtil.getBinding<ItemCardCommautoStationBookingBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        card.executePendingBindings()
        (card.card as BookingItemBinding).mActionButton.performClick()
        answerSheetOf(bookings)
        waitUntil { listed().isEmpty() }
    }
}
