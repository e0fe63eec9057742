/*
 * Opens HelpActivity, waits for its list to hold four rows, lays them out and clicks the fourth.
 * The intent that click starts is then used to launch WebViewActivity, whose title view must show
 * the about menu string. laidOut is needed before findViewHolderForAdapterPosition can return a
 * holder for the clicked row.
 */
package quebec.artm.chrono.settings

import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.findRecyclerView
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.ui.help.HelpActivity
import quebec.artm.chrono.ui.webview.WebViewActivity

/** The in-app web page shows the title the screen that opens it names, from the app's graph. */
class WebPageTitleTest : AppScreen() {

    @Test
    fun helpsAboutRowOpensThePageUnderItsTitle() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val list = help.findViewById<ViewGroup>(android.R.id.content).findRecyclerView()!!
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        list.laidOut()

        // The rows: FAQ, blog, write to us, about.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitUntil { shadowOf(help).peekNextStartedActivity() != null }
        // Building the page from the captured intent gives it the title the help screen named.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(help).nextStartedActivity).setup().get()
        assertEquals(help.getString(R.string.menu_about), page.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
