package quebec.artm.chrono.alerts

import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ActualityFeedCardBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.schedules.ScheduleFixture
import quebec.artm.chrono.ui.feed.FeedActivity
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.laidOut

/** The news screen as the app starts it, injected by CustomApplication's graph, against the stand-in server. */
class NewsScreenTest : AppScreen() {

    @Test
    fun listsTheServersNewsNewestFirst() {
        // The schedule database the app installed at its start names the news' lines and agencies.
        ScheduleFixture.install(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        val list = activity.binding.listView
        waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        list.laidOut(height = 1920)
        waitUntil { !activity.binding.hasPendingBindings() }

        val rows = (0 until 2).map { DataBindingUtil.getBinding<ActualityFeedCardBinding>(list.findViewHolderForAdapterPosition(it)!!.itemView)!! }
        waitUntil { rows.none { it.hasPendingBindings() } }
        assertEquals(listOf("Perturbation", "Nouvel horaire"), rows.map { it._boundLayout!!.titleView.text.toString() })
        assertEquals("1 Riveraine", rows[0]._boundLayout!!.priceView.text.toString())
        // The card shows when the item was updated; its body repeats neither that nor the item's raw type.
        assertTrue(rows.all { it.titleView.text.startsWith("Mis à jour") })
        assertEquals(listOf(""), rows.flatMap { listOf(it._boundLayout!!.statusView.text.toString(), it._boundLayout!!.dateView.text.toString()) }.distinct())
    }
}
