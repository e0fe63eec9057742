/*
 * Drives two car-share screens, the vehicle characteristics picker and a vehicle's accessories,
 * under Robolectric in a host application that injects them by hand. CarShareTestApplication
 * builds one CarShareTestGraph on first injection. Every view model the screens ask for comes from
 * that graph, so both screens and the search view models read through the same provider. Each test
 * launches a real activity, finds its data binding from the content view, and polls with waitUntil
 * until the asynchronous results reach the views. After that it checks what the server sent back.
 */
package quebec.artm.chrono.carshare

import android.app.Application
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.fennotro.MeltarioStationViewModel
import app.fennotro.VehicleCharacteristicsAdapter
import app.glide.ViewModelHolder
import app.injection.ViewModelFactory
import app.navigation5.MainNavigator
import app.ui.vehicle.CarAccessoryAdapter
import app.ui.vehicle.VehicleAccessoriesViewModel
import app.ui.binding.CarAccessoriesBinding
import app.ui.binding.VehiclesListBinding
import com.google.android.material.chip.Chip
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.meltario.station.characteristics.MeltarioVehicleCharacteristicsActivity
import quebec.artm.chrono.ui.meltario.station.accessories.CarAccessoriesActivity

/** A host whose injector hands the car-share screens what the app's graph gives them. */
class CarShareTestApplication : Application(), HasAndroidInjector {
    /**
     * Built lazily on the first injection. The tests also read it through app.graph, so the
     * screens and the tests share one set of repositories.
     */
    val graph by lazy { CarShareTestGraph(this) }

    /**
     * Each injection builds a fresh factory, but both providers call into the single graph. Every
     * view model still shares that graph's provider.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val factory = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            MeltarioStationViewModel::class.java to Provider { graph.characteristicsViewModel() },
            VehicleAccessoriesViewModel::class.java to Provider { graph.accessoriesViewModel() }
        ))
        // Only two activities are expected. Any target that is not CarAccessoriesActivity is cast
        // to MeltarioVehicleCharacteristicsActivity below and would fail the cast.
        if (target is CarAccessoriesActivity) {
            target.mMessageManager = ViewModelHolder()
            target.mViewModelFactory = factory
            target.mAnalytics = graph.account.analytics
            // The same factory goes into both the m-prefixed field and viewModelFactory, so either
            // field resolves the view models from this graph.
            target.viewModelFactory = factory
            target.navigator = MainNavigator()
            target.carAccessoryAdapter = CarAccessoryAdapter()
            // Ends this lambda so the characteristics wiring below never runs for the accessories
            // screen.
            return@AndroidInjector
        }
        val characteristics = target as MeltarioVehicleCharacteristicsActivity
        characteristics.mMessageManager = ViewModelHolder()
        characteristics.mViewModelFactory = factory
        characteristics.mAnalytics = graph.account.analytics
        characteristics.viewModelFactory = factory
        characteristics.vehicleCharacteristicsAdapter = VehicleCharacteristicsAdapter()
        characteristics.dataHelper = graph.provider
    }
}

/** The car-share screens that run here, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CarShareTestApplication::class)
class CarShareScreensTest {
    /**
     * Under the Config below, the application context is the CarShareTestApplication, which gives
     * access to the graph the activities were injected with.
     */
    private val app: CarShareTestApplication = ApplicationProvider.getApplicationContext()

    /**
     * Collects the chips across the rows the RecyclerView has laid out (childCount counts attached
     * children only) by flattening each row's chip group in order. Any child that is not a Chip
     * fails the cast.
     */
    private fun chips(list: RecyclerView): List<Chip> = (0 until list.childCount).flatMap { row ->
        val group = list.getChildAt(row).findViewById<ViewGroup>(R.id.vehicle_characteristics_content_chipGroup)
        (0 until group.childCount).map { group.getChildAt(it) as Chip }
    }

    @Test
    fun chooseTheAccessoriesTheSearchAsksFor() {
        // setup() takes the activity through create, start and resume, which injects it through
        // the application's androidInjector.
        val activity = Robolectric.buildActivity(MeltarioVehicleCharacteristicsActivity::class.java).setup().get()
        // The layout's data binding is the first child of android.R.id.content. getBinding returns
        // null if that view was not inflated through data binding, hence the !!.
        val binding = DataBindingUtil.getBinding<VehiclesListBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The chips come from an asynchronous fetch, so the test polls until at least one row has
        // chips before reading them.
        waitUntil { chips(binding.resultsList).isNotEmpty() }
        val chips = chips(binding.resultsList)
        assertEquals(listOf("Bike rack", "Child seat", "Winter tires"), chips.map { it.text.toString() })
        // The chips are clicked out of display order; the expected search result below depends
        // only on which accessories end up chosen.
        chips.first { it.text == "Winter tires" }.performClick()
        chips.first { it.text == "Child seat" }.performClick()

        // Apply: kept for the searches, and the screen closes.
        binding.searchButton.performClick()
        // Tapping search closes the screen. Waiting for isFinishing makes sure the choice has been
        // applied before the search runs.
        waitUntil { activity.isFinishing }

        // This is a new view model, but it is built on the graph's provider, the same one the
        // characteristics screen used.
        val search = app.graph.vehiclesViewModel()
        search.launch { search.fetchAvailableVehicles(dayAt(20, 10), dayAt(20, 12)) }
        waitUntil { search.items.value != null }
        // With winter tires and a child seat chosen, only car 9003 is expected back for day 20,
        // 10:00 to 12:00.
        assertEquals(listOf(9003L), search.items.value!!.map { it.carId })
    }

    @Test
    fun seeTheAccessoriesOfAVehicleFoundAtAStation() {
        // The available-vehicles search fills the station cache the accessories screen reads.
        val search = app.graph.vehiclesViewModel()
        // Uses day 21 so this search cannot meet the period booked or searched in the other test,
        // which uses day 20.
        search.launch { search.fetchAvailableVehicles(dayAt(21, 10), dayAt(21, 12)) }
        waitUntil { search.items.value != null }

        // Opens the accessories screen for car 9002, which the search above should have put in the
        // cache.
        val intent = CarAccessoriesActivity.getLaunchIntent(app, 9002)
        val activity = Robolectric.buildActivity(CarAccessoriesActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.getBinding<CarAccessoriesBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Waits until three rows are attached, one per accessory the server lists for the vehicle.
        waitUntil { binding.accessoriesList.childCount == 3 }
        assertEquals(listOf("Bike rack", "Child seat", "Winter tires"),
            activity.carAccessoryAdapter.items!!.map { it.name })
        // The flags line up with the names above by index: only the child seat is available on car
        // 9002.
        assertEquals(listOf(false, true, false), activity.carAccessoryAdapter.items!!.map { it.isAvailable })
    }
}
