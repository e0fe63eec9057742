package quebec.artm.chrono.dbsync

import androidx.work.WorkInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.appGraph

/**
 * The offline databases from the app's start: MainActivity enqueues their updates, the workers
 * download the archives from the stand-in server and install them, and the transport types tab
 * lists the modes.
 */
class ScheduleDatabaseDownloadTest : ScheduleDatabaseScreen() {

    @Test
    fun theStartDownloadsAndInstallsTheScheduleAndCrowdingDatabases() {
        val tab = transportTypes()
        waitUntil(60_000) { update()?.state == WorkInfo.State.SUCCEEDED }
        waitUntil { tab.modes() == 2 }
        // The installed database is of the model this version reads: the next start finds it current.
        assertTrue(runBlocking { appGraph().gtfsDbLoaderProvider.get().isDatabaseCurrent() })

        waitUntil(60_000) { crowding()?.state == WorkInfo.State.SUCCEEDED }
        assertTrue(runBlocking { appGraph().transitRepositoryProvider.get().hasPredictiveTraffic() })
    }
}
