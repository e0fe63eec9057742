package quebec.artm.chrono.start

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.ui.contactus.ContactUsActivity
import quebec.artm.chrono.ui.help.HelpActivity
import quebec.artm.chrono.account.waitUntil

/** A screen that the app's own graph injects (its injector map and view-model map), against the stand-in server. */
// The same sandbox as AppStartTest's: what the app's start sets up for the process stays there.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GraphScreensTest : AppScreen() {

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
