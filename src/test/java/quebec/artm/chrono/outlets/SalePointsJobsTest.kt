/*
 * Tests the outlets' list and detail view models, list-row bindings and Compose detail screen
 * against the data served through OutletTestGraph. A new graph is built before each test, after
 * fine location is granted, and its database is closed afterwards. The detail helper sets a
 * starting point, launches a Load and blocks until detail data arrives. The row helper inflates
 * and binds one list row the way the list would. Navigation-style results such as calls, planner
 * trips and bookmarks are read from the view models' LiveData instead of being followed.
 */
package quebec.artm.chrono.outlets

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.card.ui.AppUtils
import app.chrono.CallPhoneUseCase
import app.messages.AppStringIds
import app.meltario.PlanningAddress
import app.search.suggestions.AddressSearchResult
import app.theme.AppTheme
import app.ui.binding.RalriVioItemBinding
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import ralrivio.AddToBookmark
import ralrivio.CallPhoneNumber
import ralrivio.GoToPlanner
import ralrivio.search
import ui.ralrivio.ActionId
import ui.ralrivio.Load
import ui.ralrivio.emitState
import ui.ralrivio.RalriVioDetailScreen
import ui.ralrivio.RalriVioDetailViewModel

/**
 * The sales outlets' jobs, through their view models, list rows and detail screen, with the outlets
 * the stand-in server sends and the device at the fused-location stand-in's point.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1400dp")
class SalePointsJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var graph: OutletTestGraph

    @Before
    fun setUp() {
        // Granted before the graph is built, so the list can measure distances from the device's
        // position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A fresh graph per test, so no test sees another test's database; close() releases it.
        graph = OutletTestGraph(app)
    }

    @After
    fun close() = graph.database.close()

    /**
     * fromGeoLocation is set before Load is launched, so the distance and any planned trip start
     * from it. With null, the device's position is used, giving "À 0.8 km" for outlet 11 at 245.
     * With the tobacconist's own point, as at 230, the distance is 0.0 km.
     */
    private fun detail(id: Long, from: GeoLocation? = null): RalriVioDetailViewModel = graph.detailViewModel().apply {
        fromGeoLocation = from
        launch(block = Load(id))
        // Blocks until the load has posted a value, so callers may use detailData.value!! right
        // away.
        waitUntil { detailData.value != null }
    }

    /** A list row as the list shows it. */
    private fun row(index: Int, viewModel: ralrivio.RalriVioViewModel): RalriVioItemBinding {
        // The Application context alone has no app theme, so the wrapper is needed for the
        // layout's themed attributes to resolve.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        // Inflated with no parent. Both the row's item and the list view model are bound, since
        // the row's buttons call back into the view model. executePendingBindings fills the views
        // at once, so the texts can be read straight after.
        return RalriVioItemBinding(LayoutInflater.from(context).inflate(R.layout.sale_point_item_card_layout, null)).apply {
            setItemModel(viewModel.salePoints.value!![index])
            setDetailModel(viewModel)
            executePendingBindings()
        }
    }

    @Test
    fun outletsNearMeComeNearestFirst() {
        val viewModel = graph.listViewModel()

        val rows = viewModel.salePoints.value!!
        // The kiosk has no location: it is not listed.
        assertEquals(listOf("Dépanneur du Parc", "Pharmacie Centrale", "Tabagie du Marché"), rows.map { it.name })
        // Indexes are 1-based ranks in distance order, given as strings.
        assertEquals(listOf("1", "2", "3"), rows.map { it.index })
        assertEquals("200 avenue du Parc, Montréal", rows[0].address)
        assertEquals(listOf("0.8 km", "1.1 km", "5.5 km"), rows.map { it.displayedDistance })
        assertEquals("3 points de vente trouvés", viewModel.resultsCount.value)
        // Marker ids follow the rows' order, and the kiosk without a location has no marker
        // either.
        assertEquals(listOf(11L, 13L, 14L), viewModel.markers.value!!.map { it.id })
        assertFalse(viewModel.empty.value!!)

        val shown = row(0, viewModel)
        assertEquals("Dépanneur du Parc", shown.nameView.text.toString())
        assertEquals("RTL", shown.agencyView.text.toString())
        assertEquals("0.8 km", shown.distanceView.text.toString())
    }

    @Test
    fun outletsNearAPlaceChosenInTheSearch() {
        val viewModel = graph.listViewModel()

        viewModel.search(AddressSearchResult(name = "Marché du Nord", completeAddress = "7070 avenue Henri-Julien, Montréal"))
        // loading is already true straight after search() returns, before the results come in.
        assertTrue(viewModel.loading.value!!)
        waitUntil { viewModel.loading.value == false }

        // The origin text is the street part of the complete address, not the search result's
        // name.
        assertEquals("7070 avenue Henri-Julien", viewModel.originTextState.value)
        // Measured from the searched place, the order is the reverse of the near-me order.
        assertEquals(listOf("Tabagie du Marché", "Pharmacie Centrale", "Dépanneur du Parc"), viewModel.salePoints.value!!.map { it.name })
        assertEquals(45.5362, viewModel.origin!!.latitude!!, 1e-9)
    }

    @Test
    fun anOutletsOpeningHoursDayByDay() {
        val park = detail(11).detailData.value!!
        assertTrue(park.hasOpenHours)
        // One entry for each day, Monday at index 0 through Sunday at index 6, so index 5 is
        // Saturday.
        assertEquals(7, park.openHours.size)
        assertEquals(app.getString(AppStringIds.monday), park.openHours[0].day)
        assertEquals("De 08:00 à 21:00", park.openHours[0].hours)
        assertEquals("De 10:00 à 17:00", park.openHours[5].hours)
        assertEquals(app.getString(AppStringIds.sunday), park.openHours[6].day)
        assertEquals("Fermé", park.openHours[6].hours)

        // Two openings on Monday, none on the other days.
        val pharmacy = detail(13).detailData.value!!
        // Several openings on one day are joined by a newline and a space, each in the "De … à …"
        // form.
        assertEquals("De 09:00 à 12:00\n De 13:00 à 18:00", pharmacy.openHours[0].hours)
        assertEquals("Fermé", pharmacy.openHours[1].hours)

        // Hours not given: none are shown.
        val tobacconist = detail(14).detailData.value!!
        // With no hours, hasOpenHours is false and the list is empty rather than seven "Fermé"
        // entries.
        assertFalse(tobacconist.hasOpenHours)
        assertTrue(tobacconist.openHours.isEmpty())
    }

    @Test
    fun callAnOutletFromItsRow() {
        val viewModel = graph.listViewModel()

        // The row's click only publishes a CallPhoneNumber event. Dialling is done afterwards by
        // CallPhoneUseCase, which the test calls itself.
        row(0, viewModel).callView.performClick()
        val call = viewModel.navigationEvents.value as CallPhoneNumber
        assertEquals("5145550101", call.phoneNumber)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CallPhoneUseCase().dialNumber(activity, call.phoneNumber)
        val dial = shadowOf(activity).nextStartedActivity
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5145550101", dial.data.toString())
    }

    @Test
    fun planATripToAnOutletFromItsRowOrItsDetail() {
        val viewModel = graph.listViewModel()

        // A tap on the row's distance asks for a trip to that outlet, which reaches
        // navigationEvents asynchronously.
        row(0, viewModel).distanceView.performClick()
        waitUntil { viewModel.navigationEvents.value is GoToPlanner }
        // The trip's end keeps the outlet's name: the planner shows a nameless end as "Ma position".
        assertEquals(
            Planning(
                PlanningAddress("Ma position", 45.5050, -73.5600),
                PlanningAddress("200 avenue du Parc, Montréal", 45.5035, -73.5705, "Dépanneur du Parc"),
            ),
            (viewModel.navigationEvents.value as GoToPlanner).planning,
        )

        // From the detail opened on a place searched in the list, the trip starts at that place.
        val fromPlace = detail(14, GeoLocation(Location(45.5362, -73.6147), "7070 avenue Henri-Julien"))
        assertEquals("À 0.0 km", fromPlace.detailData.value!!.distance)
        // emitState returns the action's handler, and the second call runs it. Its result arrives
        // on distanceData, not on navigationEvents.
        fromPlace.emitState(ActionId.GO_TO)()
        waitUntil { fromPlace.distanceData.value != null }
        assertEquals(
            Planning(
                PlanningAddress("7070 avenue Henri-Julien", 45.5362, -73.6147),
                PlanningAddress("7070 avenue Henri-Julien, Montréal", 45.5362, -73.6147, "Tabagie du Marché"),
            ),
            (fromPlace.distanceData.value as GoToPlanner).planning,
        )
    }

    @Test
    fun detailScreenShowsTheOutletAndAddsItToFavourites() {
        val viewModel = detail(11)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // AppUtils.RalriVioDetailScreen is wrapped in AppTheme and hosted directly by a
        // ComponentActivity, with no fragment around it.
        activity.setContent { AppTheme { AppUtils.RalriVioDetailScreen(viewModel) } }
        // Running the main looper until idle lets the first composition and layout finish before
        // the node tree is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val nodes = composeNodes(activity.window.decorView)
        val texts = nodes.flatMap { it.texts() }
        listOf("Dépanneur du Parc", "200 avenue du Parc, Montréal", "À 0.8 km", "Appeler", "Itinéraire",
            "Heures d'ouverture", app.getString(AppStringIds.monday), "De 08:00 à 21:00", "Fermé").forEach {
            assertTrue("$it on screen", it in texts)
        }

        nodes.click("Ajouter aux favoris")
        waitUntil { viewModel.distanceData.value != null }
        // Adding to favourites publishes an AddToBookmark carrying the outlet's address, not its
        // id.
        assertEquals(AddToBookmark("200 avenue du Parc, Montréal"), viewModel.distanceData.value)
    }
}
