package quebec.artm.chrono.carshare

import quebec.artm.chrono.start.launchMain
import android.Manifest
import android.animation.ValueAnimator
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FlexItemBinding
import app.ui.binding.FlexNearbyBinding
import app.ui.binding.RecyclerScreenBinding
import androidx.test.core.app.ApplicationProvider
import chrono.meltario.flex.FlexCarsAdapter
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import nearby.NearByTypesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.data.NearByType
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment
import stubs.server.StandInServer

/** The nearby tab's car-share row opens the free-floating cars near the device (MainActivity, CustomApplication's graph). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
class FlexCarsNearbyTest {
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Clears the position that openFlexCarsNearby sets, so it does not carry over into later
        // tests in the same process.
        System.clearProperty("chrono.location")
        // TrustKit's instance and the builder's baseline trust manager live in static fields that
        // outlive the test's application; setting both to null through reflection lets the next
        // test start from none.
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theCarShareRowListsTheCarsNearTheDeviceNearestFirst() {
        // The device stands in Longueuil, by car 9103; 9101 and 9102 are further, in that order.
        val (_, cars) = openFlexCarsNearby(app)
        // The data layer gives the cars in id order (see FlexJobsTest), so this order shows that
        // the list sorts them by distance.
        assertEquals(listOf(9103L, 9101L, 9102L), (cars.adapter as FlexCarsAdapter).items.map { it.carId })
        // Each row shows its car, where it stands and how far, in kilometres.
        val first = DataBindingUtil.getBinding<FlexItemBinding>(cars.getChildAt(0))!!.includedItemBinding
        assertEquals("Toyota Corolla - Blanc", first.stopNameText.text.toString())
        assertEquals("100 place Charles-Le Moyne, Longueuil", first.headerText.text.toString())
        val distance = (cars.adapter as FlexCarsAdapter).items.first().displayedDistance
        // The separator may be a dot or a comma, followed by exactly one decimal digit: "À 0,8 km"
        // matches, while "À 1 km" does not.
        assertTrue("$distance", Regex("À \\d+[.,]\\d km").matches(distance!!))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }
    }
}

/**
 * Starts MainActivity with the device in Longueuil and taps the nearby tab's car-share row; gives the bottom sheet's
 * host and the list of cars once its three rows are laid out.
 */
internal fun openFlexCarsNearby(app: CustomApplication): Pair<NavHostFragment, RecyclerView> {
    // setDurationScale is hidden from the public API, so it is called through reflection; a scale
    // of 0 makes animated transitions finish at once.
    ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
    System.setProperty("chrono.location", "45.5250,-73.5190")
    // Granted before MainActivity starts, so the location permission already holds when its
    // screens first check it.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val main = launchMain().get()
    val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet_fragment) as NavHostFragment
    waitUntil { sheet.childFragmentManager.primaryNavigationFragment is MainFragment }
    val home = sheet.childFragmentManager.primaryNavigationFragment as MainFragment
    home.binding!!.tabs.nearByTab.performClick()
    // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, which by
    // default is its position, so "f2" is the third tab.
    fun tab() = home.childFragmentManager.findFragmentByTag("f2") as? NearByTypesFragment
    waitUntil { tab()?.view != null }
    val rows = DataBindingUtil.getBinding<RecyclerScreenBinding>(tab()!!.requireView())!!.recyclerView
    val types = rows.adapter as nearby.NearByTypesAdapter
    // Waiting until every type has a laid-out child makes the child index below equal the FLEX
    // row's adapter position.
    waitUntil { NearByType.FLEX in types.nearByTypes && rows.childCount == types.nearByTypes.size }
    rows.getChildAt(types.nearByTypes.indexOf(NearByType.FLEX)).performClick()

    waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? FlexCarsNearbyFragment)?.view != null }
    val screen = sheet.childFragmentManager.primaryNavigationFragment as FlexCarsNearbyFragment
    val cars = DataBindingUtil.getBinding<FlexNearbyBinding>(screen.requireView())!!.recyclerView
    waitUntil { cars.childCount == 3 }
    return sheet to cars
}
