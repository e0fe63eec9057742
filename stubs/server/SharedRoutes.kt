// Stand-in backend server (see StandInServer.kt): the information cards shown on the map
// (/ws/cartes), each hidden for a caller once marked read; the sale points (outlets), with whether
// they changed since the caller's last synchronisation; the coordinates of a place searched by its
// address or name (transit-data.json, "places").
package stubs.server

import com.google.gson.JsonObject
import java.text.Normalizer

object SharedRoutes : RouteArea {
    override fun register(routes: Routes, state: ServerState) {
        val read = mutableMapOf<String, MutableSet<Long>>()
        fun reader(call: Call) = call.bearer() ?: ""

        routes.get("/ws/cartes") { call ->
            val seen = read[reader(call)].orEmpty()
            Reply.ok(state.transit.list("cards").filter { it.get("carteId").asLong !in seen })
        }

        routes.put("/ws/cartes/{CarteId}/marquerlue") { call ->
            val id = call.param("CarteId").toLongOrNull() ?: return@put Reply.error(400, "BAD_CARD_ID")
            if (state.transit.list("cards").none { it.get("carteId").asLong == id }) return@put Reply.error(404, "CARD_NOT_FOUND")
            read.getOrPut(reader(call)) { mutableSetOf() } += id
            Reply.ok(JsonObject())
        }

        routes.get("/ws/pointVente/liste") { call ->
            val since = call.query("DerniereDateSynchronisation")?.toLongOrNull() ?: 0L
            val changed = state.transit.value("salePoints").get("derniereMaj").asLong > since
            Reply.ok(JsonObject().apply {
                addProperty("isUpdated", changed)
                add("items", com.google.gson.JsonArray().apply {
                    if (changed) state.transit.value("salePoints").getAsJsonArray("items").forEach { add(it) }
                })
            })
        }

        // The first place whose address or name holds the searched text, or whose address the text
        // holds ("7070 avenue Henri-Julien, Montréal"), accents and case aside.
        routes.get("/ws/planificateur/coordonnees") { call ->
            val term = fold(call.query("Adresse") ?: "")
            val place = state.transit.list("places").firstOrNull {
                val address = fold(it.get("adresse").asString)
                term.isNotBlank() && (address.contains(term) || fold(it.get("nom").asString).contains(term) || term.contains(address))
            } ?: return@get Reply.error(404, "ADRESSE_INTROUVABLE")
            Reply.ok(JsonObject().apply {
                addProperty("latitude", place.get("latitude").asDouble)
                addProperty("longitude", place.get("longitude").asDouble)
            })
        }
    }

    /** Lower case without accents: "Marché" and "marche" match. */
    private fun fold(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase()
}
