package quebec.artm.chrono.schedules

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.booking4.ChronoApiProvider
import app.dashboard.TrafficDataUseCase
import app.injection.ViewModelFactory
import app.repository.TrafficRepository
import app.traffic.TrafficIconAdapter
import app.traffic.TrafficIconDataModel
import app.traffic.TrafficInfoDialog
import app.traffic.TrafficInfoViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R

/** The crowding glossary sheet lists each crowding level the server describes, in the device's language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "fr")
class TrafficGlossaryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = ScheduleGraph(app)

    class Host : FragmentActivity(), HasAndroidInjector {
        lateinit var graph: ScheduleGraph
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as TrafficInfoDialog).apply {
                mViewModelFactory = ViewModelFactory(mapOf(TrafficInfoViewModel::class.java to Provider {
                    TrafficInfoViewModel(application, TrafficDataUseCase(TrafficRepository(ChronoApiProvider(graph.chronoApi))))
                }))
                trafficIconAdapter = TrafficIconAdapter()
            }
        }
    }

    @After
    fun tearDown() = graph.realtime.stop()

    @Test
    fun theSheetListsTheCrowdingLevels() {
        val host = Robolectric.buildActivity(Host::class.java).also { it.get().graph = graph }.setup().get()
        host.setTheme(R.style.AppTheme)
        val sheet = TrafficInfoDialog()

        sheet.show(host.supportFragmentManager, "traffic")
        shadowOf(Looper.getMainLooper()).idle()
        graph.waitFor { sheet.trafficIconAdapter.itemCount > 0 }

        @Suppress("UNCHECKED_CAST")
        val levels = sheet.trafficIconAdapter.getItems() as List<TrafficIconDataModel>
        assertEquals(listOf("Peu achalandé", "Achalandé"), levels.map { it.description })
    }
}
