// Stand-in backend server (see StandInServer.kt): the offline databases it hands out for download.
package stubs.server

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The archives named by transit-data.json's "gtfs" entries, built from that file: the schedule
 * database (its "schedule" tables) and the predicted-crowding one (its "crowding" tables), each a
 * zip holding the one database file the app opens, in the format of the app's Realm stand-in
 * (stubs/java/io/realm/BaseRealm.java): {"schemaVersion": n, "classes": {table: [rows]}}. The
 * app's seed archive (src/main/assets/initial_db.zip) is the schedule archive built by [main].
 */
object ScheduleDatabase {
    /** The database file's name and schema version the app's configuration opens it with. */
    private val KINDS = mapOf(
        "horaires" to Triple("schedule", "rtm_gtfs.realm", 14),
        "achalandage" to Triple("crowding", "predictiveTraffic_gtfs.realm", 1),
    )

    /** The archive whose "fichier" is [file], or null when no "gtfs" entry names it. */
    fun archive(data: TransitData, file: String): ByteArray? {
        val kind = data.value("gtfs").entrySet().firstOrNull { (_, entry) ->
            (entry as? JsonObject)?.get("fichier")?.asString == file
        }?.key ?: return null
        val (tables, name, schemaVersion) = KINDS[kind] ?: return null
        val database = JsonObject().apply {
            addProperty("schemaVersion", schemaVersion)
            add("classes", data.value(tables))
        }
        return ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(database.toString().toByteArray(Charsets.UTF_8))
                zip.closeEntry()
            }
        }.toByteArray()
    }

    /** Writes the schedule archive to the path given (the app's seed: src/main/assets/initial_db.zip). */
    @JvmStatic
    fun main(args: Array<String>) {
        val data = TransitData.load(java.io.File(args[0]))
        val file = data.value("gtfs").getAsJsonObject("horaires").get("fichier").asString
        java.io.File(args[1]).apply { parentFile?.mkdirs() }.writeBytes(archive(data, file)!!)
    }
}
