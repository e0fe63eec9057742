package quebec.artm.chrono.schedules

import android.content.Context
import app.data2.RealmConfigProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File

/**
 * The offline schedule database the app would install, made from the stand-in server's transit
 * data ("schedule" tables), optionally edited first; Realm's default configuration points at it as
 * TransitRepository.setupRealm does.
 */
object ScheduleFixture {
    fun transitData(): JsonObject = JsonParser.parseString(File("stubs/server/transit-data.json").readText()).asJsonObject

    fun install(context: Context, edit: (JsonObject) -> Unit = {}): RealmConfiguration {
        val tables = transitData().getAsJsonObject("schedule").also(edit)
        val directory = File(context.filesDir, "gtfs-test").apply { deleteRecursively(); mkdirs() }
        File(directory, "rtm_gtfs.realm").writeText(JsonObject().apply {
            addProperty("schemaVersion", 14)
            add("classes", tables)
        }.toString())
        Realm.init(context)
        return RealmConfigProvider().directory(directory).build().also { Realm.setDefaultConfiguration(it) }
    }

    /** A row to add to a table of [tables]. */
    fun row(vararg values: Pair<String, Any?>) = JsonObject().apply {
        values.forEach { (k, v) ->
            when (v) {
                null -> add(k, null)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> addProperty(k, v.toString())
            }
        }
    }
}
