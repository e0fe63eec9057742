package quebec.artm.chrono.outlets

import android.app.Application
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.SalePointsBinding
import androidx.test.core.app.ApplicationProvider
import app.ralrivio.RalriVioViewHolder
import app.ui.binding.RalriVioCardBinding
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.salepoints.list.SalePointsFragment
import quebec.artm.chrono.ui.search.GenericSearchBarActivity
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity
import quebec.artm.chrono.favorites.findMapSurface
import quebec.artm.chrono.favorites.shown
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.AppScreen

/** The sales outlets' list, as the main screen opens it (the SALE_OUTLETS extra), injected by CustomApplication's graph, on the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SalePointsScreenTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var started: ActivityController<MainActivity>? = null

    @After
    fun closeScreen() {
        started?.pause()?.stop()?.destroy()
    }

    @Test
    fun listsTheOutletsNearestThePhoneAndOpensThemSearchesAPlaceAndGoesBack() {
        started = openOutletsList()
        val activity = started!!.get()
        assertEquals(R.id.fragment_sale_point_nearby, activity.navigator.bottomSheetNavController.currentDestination?.id)
        val screen = activity.bottomSheetChildFragment as SalePointsFragment
        val view = screen.requireView()

        // The outlets the server sends, nearest first (the kiosk without a location is not listed).
        val binding = DataBindingUtil.getBinding<SalePointsBinding>(view)!!
        val rows = binding.recyclerView
        waitUntil { rows.adapter!!.itemCount == 3 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rows.layout(0, 0, 1080, 4000)
        assertEquals(listOf("Dépanneur du Parc", "Pharmacie Centrale", "Tabagie du Marché"),
            (0 until 3).map { (rows.findViewHolderForAdapterPosition(it) as RalriVioViewHolder).binding.item!!.name })
        assertEquals("3 points de vente trouvés", binding.counterText.text.toString())

        // A row's call button opens the dialer on its number; the row itself opens the outlet's detail.
        val first = (rows.findViewHolderForAdapterPosition(0) as RalriVioViewHolder).binding as RalriVioCardBinding
        first.mboundView1.callView.performClick()
        waitUntil { true }
        assertEquals("tel:5145550101", shadowOf(activity).nextStartedActivity.data.toString())
        first.container.performClick()
        waitUntil { true }
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(RalriVioDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(11L, detail.getLongExtra("sale_point_id", 0))

        // The search field opens the search screen (from the app's graph); its "choose on the map" opens the map, where a
        // tap (at the map's centre: the phone's location) finds the address there, which a tap confirms: the outlets come from there.
        composeNodes(view).click(app.getString(R.string.planner_default_origin))
        waitUntil { true }
        val searching = shadowOf(activity).nextStartedActivity
        assertEquals(GenericSearchBarActivity::class.java.name, searching.component!!.className)
        val search = Robolectric.buildActivity(GenericSearchBarActivity::class.java, searching).setup().get()
        waitUntil { search.binding.resultsList.laidOut(); search.window.decorView.shown(app.getString(R.string.search_choose_on_map)) != null }
        search.window.decorView.shown(app.getString(R.string.search_choose_on_map))!!.performClick()
        val picking = shadowOf(search).nextStartedActivity
        val pick = Robolectric.buildActivity(EvdaFenActivity::class.java, picking).setup().get()
        val map = pick.window.decorView.findMapSurface()!!
        waitUntil { map.width > 0 }
        map.performClick()
        waitUntil { pick.window.decorView.shown("Place du Marché") != null }
        pick.window.decorView.shown("Place du Marché")!!.performClick()
        shadowOf(search).receiveResult(picking, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        shadowOf(activity).receiveResult(searching, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitUntil { composeNodes(view).flatMap { it.texts() }.contains("Place du Marché") }

        // The back button goes back to the home sheet.
        binding.backButton.performClick()
        waitUntil { activity.navigator.bottomSheetNavController.currentDestination?.id == R.id.fragment_main }
    }
}
