package quebec.artm.chrono.storage

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.config.PreferenceRepository
import app.data2.CurrentGtfsPathLoad
import app.data2.GtfsPathStore
import app.data2.GtfsPathStoreHolder
import app.data2.RealmConfigProvider
import app.data3.Account
import app.data3.Order
import app.dbsync.DbArchiveManager
import app.dbsync.DbExtractor
import app.logging.LogEntry
import app.logging.RemoteLogger
import app.repository.LogRepository
import app.result.Success
import io.realm.Realm
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.db.RealmDbType
import quebec.artm.chrono.account.offMain

/** Installing the offline schedule database from an archive (DbExtractor, DbArchiveManager). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleDatabaseInstallTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private val pathStore = GtfsPathStore(PreferenceRepository(PreferenceDataStoreFactory.create { File(application.filesDir, "RealmConfig.preferences_pb") }))
    private val silentLog = RemoteLogger(object : LogRepository {
        override suspend fun uploadLog(entry: LogEntry) {}
        override suspend fun uploadPendingLogs() {}
    })
    private val archives = DbArchiveManager(
        application, application.filesDir.path, application.getExternalFilesDir(null)!!.path, GtfsPathStoreHolder(pathStore), silentLog,
    )


    @Test
    fun theSeedArchiveIsInstalledAndTheAppPointedAtIt() {
        val result = offMain { DbExtractor(application, archives).copyDb("initial_db.zip", "gtfs.zip", "rtm_gtfs_14_1", RealmDbType.GTFS) }

        assertTrue(result is Success)
        val path = offMain { CurrentGtfsPathLoad(pathStore).load() }!!
        assertEquals(path, pathStore.liveData.value)
        assertFalse(File(application.filesDir, "initial_db.zip").exists())
        Realm.init(application)
        Realm.getInstance(RealmConfigProvider().directory(File(path)).build()).use { realm ->
            assertEquals(listOf("STL", "RTL", "RTM"), realm.where(Account::class.java).findAll().map { it.email })
            assertEquals(listOf("42", "55"), realm.where(Order::class.java).equalTo("agencyId", 1L).sort("routeId").findAll().map { it.note })
        }
    }
}
