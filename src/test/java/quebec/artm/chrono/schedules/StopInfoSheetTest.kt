package quebec.artm.chrono.schedules

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.injection.ViewModelFactory
import app.schedule2.StopInfo
import app.ui.binding.StopInfoBinding
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import stopinfo.StopInfoFragment
import stopinfo.StopInfoViewModel

/** The stop information sheet, opened with a station's information as the timetable hands it on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopInfoSheetTest {
    /** A screen of the app hosting the sheet; its injector gives the sheet the view-model factory. */
    class Host : FragmentActivity(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as StopInfoFragment).mViewModelFactory = ViewModelFactory(
                mapOf(StopInfoViewModel::class.java to Provider { StopInfoViewModel(application) })
            )
        }
    }

    @Test
    fun theSheetShowsTheStationsAddressAndFacilities() {
        val host = Robolectric.buildActivity(Host::class.java).create().start().resume().get()
        host.setTheme(R.style.AppTheme)
        val sheet = StopInfoFragment().apply {
            arguments = bundleOf(
                "STOP_INFO" to StopInfo("Gare Centrale", "VH", "#6D2077", "895 rue de la Gare", 120, 40, 60, 4, TransportType.TRAIN),
            )
        }

        sheet.show(host.supportFragmentManager, "STOP_INFO")
        ShadowLooper.idleMainLooper()

        val binding = DataBindingUtil.getBinding<StopInfoBinding>(sheet.requireView())!!
        binding.executePendingBindings()
        assertEquals("Gare Centrale", binding.nameText.text.toString())
        assertEquals("895 rue de la Gare", binding.addressText.text.toString())
        assertEquals(listOf("120", "40", "60", "4"), listOf(binding.parkingSpaceText, binding.bikeSpaceText, binding.commuterSpaceText, binding.chargingStationText).map { it.text.toString() })
    }
}
