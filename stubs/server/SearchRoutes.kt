// Stand-in backend server (see StandInServer.kt): the place search of the trip planner, from the
// transit data's stops and its small list of places (transit-data.json, "places").
package stubs.server

import com.google.gson.JsonObject
import java.text.Normalizer

object SearchRoutes : RouteArea {
    /** How many suggestions one search gives at most. */
    private const val MAX_SUGGESTIONS = 10

    override fun register(routes: Routes, state: ServerState) {
        val data = state.transit

        // The places and stops whose name or address holds the searched text, accents and case
        // aside; stops are transit places.
        routes.get("/ws/planificateur/lieux/suggestions") { call ->
            val term = fold(call.query("TermeRecherche") ?: "")
            if (term.isBlank()) return@get Reply.ok(emptyList<JsonObject>())
            Reply.ok(places(data).filter { fold(it.name).contains(term) || fold(it.address).contains(term) }
                .take(MAX_SUGGESTIONS)
                .map { it.toSuggestion() })
        }

        // The place at a point: the nearest place or stop.
        routes.get("/ws/planificateur/lieux") { call ->
            val lat = call.query("Latitude")?.toDoubleOrNull()
            val lon = call.query("Longitude")?.toDoubleOrNull()
            if (lat == null || lon == null) return@get Reply.error(400, "COORDONNEES_INVALIDES")
            val nearest = places(data).minByOrNull { TransitData.distance(lat, lon, it.latitude, it.longitude) }
                ?: return@get Reply.error(404, "LIEU_INTROUVABLE")
            Reply.ok(JsonObject().apply {
                addProperty("adresseSimple", nearest.address)
                addProperty("lieuId", nearest.id)
                addProperty("estTransit", nearest.transit)
            })
        }
    }

    class Place(val id: String, val name: String, val address: String, val latitude: Double, val longitude: Double, val transit: Boolean) {
        fun toSuggestion() = JsonObject().apply {
            addProperty("nom", name)
            addProperty("adresseSimple", address)
            addProperty("lieuId", id)
            addProperty("estTransit", transit)
        }
    }

    /** The listed places, then the stops (a stop's address is its description, else its name). */
    fun places(data: TransitData): List<Place> {
        val schedule = data.value("schedule")
        val details = schedule.getAsJsonArray("StopDetails")?.map { it.asJsonObject }?.associateBy { it.get("stopIdF").asLong } ?: emptyMap()
        val places = data.list("places").mapIndexed { i, p ->
            Place("lieu-${i + 1}", p.str("nom") ?: "", p.str("adresse") ?: "", p.get("latitude").asDouble, p.get("longitude").asDouble, false)
        }
        val stops = schedule.getAsJsonArray("Stop")?.map { it.asJsonObject }?.map { s ->
            val name = s.str("name") ?: ""
            Place("arret-${s.str("stopId")}", name, details[s.get("id").asLong]?.str("description") ?: name,
                s.get("lat").asDouble, s.get("lng").asDouble, true)
        } ?: emptyList()
        return places + stops
    }

    /** Lower case without accents: "Marché" and "marche" match. */
    fun fold(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase()
}
