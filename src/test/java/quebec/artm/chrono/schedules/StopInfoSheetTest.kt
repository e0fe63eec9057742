/*
 * Shows the stop information sheet as a dialog over a test host activity. The host's injector
 * gives the sheet a view-model factory, in place of the app's graph. The sheet gets a StopInfo
 * argument and the main looper is run. The test then reads the sheet's data binding to check the
 * station's name, address and four facility counts.
 */
package quebec.artm.chrono.schedules

import android.app.Application
import androidx.core.os.bundleOf
import app.injection.ViewModelFactory
import app.schedule2.StopInfo
import app.ui.binding.StopInfoBinding
import androidx.databinding.DataBindingUtil
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import quebec.artm.chrono.data.TransportType
import stopinfo.StopInfoFragment
import stopinfo.StopInfoViewModel
import quebec.artm.chrono.start.injectingHost

/** The stop information sheet, opened with a station's information as the timetable hands it on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopInfoSheetTest {
    @Test
    fun theSheetShowsTheStationsAddressAndFacilities() {
        // A screen of the app hosting the sheet; its injector gives the sheet the view-model factory.
        val host = injectingHost { target ->
            (target as StopInfoFragment).mViewModelFactory = ViewModelFactory(
                mapOf(StopInfoViewModel::class.java to Provider { StopInfoViewModel(application) })
            )
        }
        // Its arguments are set before show, so the fragment has them when it is created.
        val sheet = StopInfoFragment().apply {
            arguments = bundleOf(
                "STOP_INFO" to StopInfo("Gare Centrale", "VH", "#6D2077", "895 rue de la Gare", 120, 40, 60, 4, TransportType.TRAIN),
            )
        }

        // show only queues the fragment transaction; nothing is created until the looper runs.
        sheet.show(host.supportFragmentManager, "STOP_INFO")
        // Running the queued work commits the transaction and creates the sheet's view, so
        // requireView below does not throw.
        ShadowLooper.idleMainLooper()

        val binding = DataBindingUtil.getBinding<StopInfoBinding>(sheet.requireView())!!
        // Pending bindings are flushed, so the text views hold the StopInfo values before they are
        // read.
        binding.executePendingBindings()
        assertEquals("Gare Centrale", binding.nameText.text.toString())
        assertEquals("895 rue de la Gare", binding.addressText.text.toString())
        // The constructor's 120, 40, 60 and 4 are expected in the parking, bike, commuter and
        // charging-station fields, in that order.
        assertEquals(listOf("120", "40", "60", "4"), listOf(binding.parkingSpaceText, binding.bikeSpaceText, binding.commuterSpaceText, binding.chargingStationText).map { it.text.toString() })
    }
}
