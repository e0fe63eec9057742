package quebec.artm.chrono.dbsync

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.work.WorkInfo
import app.ui.binding.TransportBaseBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import stubs.server.StartRoutes

/** The offline databases' downloads failing at the start: their workers run again, and the transport types tab's retry fills it. */
class ScheduleDatabaseRetryTest : ScheduleDatabaseScreen() {

    @After
    fun serveDownloads() {
        System.clearProperty(StartRoutes.FAILED_DOWNLOADS)
    }

    @Test
    fun aFailedDownloadIsRetriedAndTheUsersRetryFillsTheTab() {
        // Each archive, and the loader's second try, fail.
        System.setProperty(StartRoutes.FAILED_DOWNLOADS, "2")
        val tab = transportTypes()
        // Each worker logs its failure (the crowding one through Crashlytics) and asks to run again.
        fun ran(work: WorkInfo?) = work != null && work.runAttemptCount == 1 && work.state != WorkInfo.State.RUNNING
        waitUntil(60_000) { ran(update()) && ran(crowding()) }
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.ENQUEUED), listOf(update()!!.state, crowding()!!.state))

        val retry = DataBindingUtil.getBinding<TransportBaseBinding>(tab.requireView())!!.errorScheduleBinding.actionButton
        waitUntil { retry.isShown }
        assertEquals(app.getString(R.string.DbLoadingException_retry), retry.findViewById<TextView>(R.id.main_button_title).text.toString())
        retry.performClick()
        waitUntil(60_000) { tab.modes() == 2 }
    }
}
