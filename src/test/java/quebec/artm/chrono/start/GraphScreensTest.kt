package quebec.artm.chrono.start

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.VehiclesListBinding
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.contactus.ContactUsActivity
import quebec.artm.chrono.ui.help.HelpActivity
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.meltario.station.characteristics.MeltarioVehicleCharacteristicsActivity

/** A screen that the app's own graph injects (its injector map and view-model map), against the stand-in server. */
// The same sandbox as AppStartTest's: what the app's start sets up for the process stays there.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GraphScreensTest : AppScreen() {

    @Test
    fun startsTheCarShareCharacteristicsFromTheAppsGraph() {
        // The activity's members and its view model come from CustomApplication's graph: the one
        // station provider, whose repository reads the backend at the configured base address.
        val activity = Robolectric.buildActivity(MeltarioVehicleCharacteristicsActivity::class.java).setup().get()
        val list = DataBindingUtil.getBinding<VehiclesListBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.resultsList
        fun chips() = (0 until list.childCount).flatMap { row ->
            val group = list.getChildAt(row).findViewById<ViewGroup>(R.id.vehicle_characteristics_content_chipGroup)
            (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() }
        }
        waitUntil { chips().isNotEmpty() }
        assertEquals(listOf("Bike rack", "Child seat", "Winter tires"), chips())
        assertEquals(activity.dataHelper, activity.viewModel.meltarioStationDataProvider)
    }

    @Test
    fun helpsWriteToUsRowOpensContactUsFromTheAppsGraph() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val list = help.findViewById<ViewGroup>(android.R.id.content).findRecyclerView()!!
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        list.laidOut()

        // The rows: FAQ, blog, write to us, about.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { shadowOf(help).peekNextStartedActivity() != null }
        assertEquals(ContactUsActivity::class.java.name, shadowOf(help).nextStartedActivity.component!!.className)
    }
}
