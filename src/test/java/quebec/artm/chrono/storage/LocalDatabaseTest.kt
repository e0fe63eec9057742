package quebec.artm.chrono.storage

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.entity.BixiFavoriteEntity
import app.entity.StopFavoriteEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schema.SchemaCallback

/** The app's Room database (ChronoDatabase), built as DatabaseModule builds it, with its migrations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val opened = mutableListOf<ChronoDatabase>()

    private fun open(name: String): ChronoDatabase =
        Room.databaseBuilder(context, ChronoDatabase::class.java, name)
            .addMigrations(
                ChronoDatabase.migrationOne, ChronoDatabase.migrationTwo, ChronoDatabase.migrationThree,
                ChronoDatabase.migrationFour, ChronoDatabase.migrationFive, ChronoDatabase.migrationSix,
                ChronoDatabase.migrationSeven, ChronoDatabase.migrationEight, ChronoDatabase.migrationNine,
                ChronoDatabase.migrationTen,
            )
            .allowMainThreadQueries()
            .build()
            .also { opened.add(it) }

    @After
    fun close() = opened.forEach { it.close() }

    @Test
    fun favouritesAreKeptInTheOrderTheUserGaveThem() {
        val favorites = open("chrono-db").getFavoriteDao()
        favorites.insertStopFavorite(StopFavoriteEntity(1, 0, "STL", "42", "42", "S1", "1001", "N", false, true))
        favorites.insertStopFavorite(StopFavoriteEntity(2, 1, "STL", "55", "55", "S2", "1002", "S", true, true))
        favorites.insertBixiFavorite(BixiFavoriteEntity(3, 0, "BIXI", "station-7"))

        favorites.stopUpdate(2, 1)

        assertEquals(listOf(2L, 1L), favorites.getStopFavorites().map { it.id })
        assertEquals(listOf("station-7"), favorites.getBixiFavorites().map { it.stationId })
    }

    @Test
    fun aDatabaseOfTheFirstSchemaUpgradesToTheTablesOfANewOneAndKeepsItsRows() {
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old-db").apply { parentFile?.mkdirs() }, null).use { v1 ->
            listOf("card_table", "action_table", "data_action_table").forEach { v1.execSQL(SchemaCallback.TABLES.getValue(it)) }
            v1.execSQL(
                "INSERT INTO card_table VALUES (?,?,?,?,?,?,?,?,?)",
                arrayOf<Any>(7, "Title", "Short", "Long", "2024-01-01", "icon", "#000", "#fff", "#eee"),
            )
            v1.version = 1
        }

        val upgraded = open("old-db")
        val fresh = open("new-db")

        SchemaCallback.TABLES.keys.forEach { table ->
            assertEquals(table, columns(fresh, table), columns(upgraded, table))
        }
        assertEquals(listOf("Title"), upgraded.getCardDao().getCards().map { it.title })
    }

    private fun columns(database: ChronoDatabase, table: String): List<String> =
        database.openHelper.writableDatabase.query("PRAGMA table_info(`$table`)").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                listOf("name", "type", "notnull", "dflt_value", "pk").joinToString(" ") { c -> it.getString(it.getColumnIndexOrThrow(c)).orEmpty() }
            }.toList()
        }
}
