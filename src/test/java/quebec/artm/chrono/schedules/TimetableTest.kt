package quebec.artm.chrono.schedules

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.logging.LogEntry
import app.logging.RemoteLogger
import app.repo.PredictiveTrafficRepository
import app.repo.TransitRepository
import app.repository.LogRepository
import app.routes.DepartureFinder
import app.schedule3.ScheduleBuilder
import chrono.artm.quebec.realm_client.realm.PredictiveTrafficModule
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A stop's timetable for a day, as DepartureFinder builds it from the schedule database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimetableTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * A logger whose uploads do nothing, so no log leaves the test.
     */
    private val log = RemoteLogger(object : LogRepository {
        override suspend fun uploadLog(entry: LogEntry) {}
        override suspend fun uploadPendingLogs() {}
    })

    /** Tomorrow (a day that is not today, so no departure is cut at the current time). */
    private fun tomorrow(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("America/Montreal")).apply { add(Calendar.DAY_OF_MONTH, 1) }

    /** The predicted-crowding database made from the transit data's "crowding" tables, or none. */
    private fun crowding(present: Boolean) = object : PredictiveTrafficRepository {
        // The crowding file is written lazily, on the first getRealm call, so tests that never
        // read crowding never write it.
        val configuration: RealmConfiguration by lazy {
            val directory = File(application.filesDir, "crowding-test").apply { mkdirs() }
            // The directory is not cleared first, but writeText replaces any file left by an
            // earlier test.
            File(directory, "predictiveTraffic_gtfs.realm").writeText(JsonObject().apply {
                addProperty("schemaVersion", 1)
                add("classes", ScheduleFixture.transitData().getAsJsonObject("crowding"))
            }.toString())
            // The builder's schemaVersion(1) matches the schemaVersion written into the file just
            // above.
            RealmConfiguration.Builder().name("predictiveTraffic_gtfs.realm").directory(directory).schemaVersion(1)
                .modules(PredictiveTrafficModule()).build()
        }
        // Reports the flag given to crowding(), so the finder treats crowding as readable only in
        // the test that asks for it.
        override fun isRealmReadable() = present
        override fun getRealm(): Realm = Realm.getInstance(configuration)
        // Does nothing, so no crowding is ever fetched, and the file's tables are the only source.
        override fun refreshCache(stopCode: Int, agencyId: Int) {}
    }

    private fun departures(day: Calendar, crowding: Boolean = false) = runBlocking {
        DepartureFinder(TransitRepository(log), crowding(crowding))(day, "42", "42", "51002", 0L, "S101", 1L, 1).value
    }

    @Test
    fun aDayStartsWithThePreviousServiceDaysTripPastMidnightThenItsOwnTrips() {
        ScheduleFixture.install(application)

        val timetable = departures(tomorrow())

        assertEquals("Boulevard Nord", timetable.routeInfo?.headsignOutbound)
        assertEquals("Place du Marché", timetable.tripInfo?.name)
        // Each entry is cast to StopScheduleWrapper, so an entry of any other type fails with a
        // cast error.
        val times = timetable.schedules.map { (it as app.model.StopScheduleWrapper).schedule }
        // The 24:00 trip of the day before passes at 00:05; then the day's 05:00 ... 23:00 trips.
        assertEquals(listOf("00:05") + (5..23).map { "%02d:05".format(it) }, times)
    }

    @Test
    fun aServiceRemovedForTheDayKeepsOnlyThePreviousDaysTripPastMidnight() {
        val day = tomorrow()
        ScheduleFixture.install(application) { tables ->
            val date = ScheduleBuilder.toGmtDaySeconds(day.clone() as Calendar)
            // A row for service 1 with added set to false removes that service for the day. Only
            // the 00:05 passage of the previous day's 24:00 trip is left.
            tables.getAsJsonArray("CalendarDate").add(ScheduleFixture.row("serviceId" to 1, "date" to date, "agencyId" to 1, "added" to false))
        }

        val times = departures(day).schedules.map { (it as app.model.StopScheduleWrapper).schedule }

        assertEquals(listOf("00:05"), times)
    }

    @Test
    fun predictedCrowdingIsLaidOnTheDeparturesItIsKnownFor() {
        ScheduleFixture.install(application)

        // Station Centre, where line 42 starts: crowding is predicted for its 07:00 and 08:00 trips.
        val timetable = runBlocking {
            // Station Centre (51001, S100) with crowding readable, so predictions are matched to
            // the departures.
            DepartureFinder(TransitRepository(log), crowding(true))(tomorrow(), "42", "42", "51001", 0L, "S100", 1L, 1).value
        }

        val crowded = timetable.schedules.map { it as app.model.StopScheduleWrapper }
            .filter { it.congestion.isNotEmpty() }.map { "${it.schedule} ${it.congestion} ${it.speed}" }
        // Four departures have predictions, 07:00, 08:00, 17:00 and 18:00, with levels 1, 2, 2 and
        // 1 and the matching labels.
        assertEquals(listOf("07:00 1 Peu achalandé", "08:00 2 Achalandé", "17:00 2 Achalandé", "18:00 1 Peu achalandé"), crowded)
    }
}
