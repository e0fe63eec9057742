// Stand-in backend server (see StandInServer.kt): the transit data file and what is computed from it.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * transit-data.json: one object whose keys (agencies, routes, stops, messages, news, ...) each hold
 * a list of records. Areas read the lists they answer from and compute their answers from them.
 */
class TransitData(val root: JsonObject) {
    fun list(key: String): List<JsonObject> = (root.get(key) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()
    fun value(key: String): JsonObject = root.getAsJsonObject(key) ?: JsonObject()

    /** Records of [key] sorted by distance from (lat, lon), within [radiusMeters]. */
    fun nearby(key: String, lat: Double, lon: Double, radiusMeters: Double = Double.MAX_VALUE): List<JsonObject> =
        list(key).map { it to distance(lat, lon, it.get("latitude").asDouble, it.get("longitude").asDouble) }
            .filter { it.second <= radiusMeters }
            .sortedBy { it.second }
            .map { it.first }

    companion object {
        fun load(file: File): TransitData = TransitData(JsonParser.parseString(file.readText()).asJsonObject)

        /** Great-circle distance in metres. */
        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val r = 6_371_000.0
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * r * asin(sqrt(a))
        }
    }
}
