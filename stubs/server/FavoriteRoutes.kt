// Stand-in backend server (see StandInServer.kt): an account's favourites (stops and bike stations,
// /ws/favoris) and saved addresses (/ws/adresses), kept per profile for the server's life. A stop
// favourite is listed with its next passages, computed like the stop's real time (ScheduleRoutes);
// a saved address gets the coordinates of the place it names, found as the search finds places.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap

object FavoriteRoutes : RouteArea {
    private const val STOP = "ARRET"
    private const val BIKE = "VEHICULEPARTAGE"

    /** How far ahead a stop favourite's passages are listed. */
    private const val HORIZON_SECONDS = 3 * 3600

    /** One favourite or saved address: its fields as the app sends them, and its place in the list. */
    private class Entry(val id: Long, val type: String, val fields: JsonObject)

    private class Lists {
        val favorites = mutableListOf<Entry>()
        val addresses = mutableListOf<Entry>()
    }

    private var nextId = 1L
    private val lists = ConcurrentHashMap<Long, Lists>()

    override fun register(routes: Routes, state: ServerState) {
        lists.clear()

        routes.get("/ws/favoris/itemsAvecTempsReel") { call ->
            val user = state.user(call) ?: return@get AuthRoutes.unauthorized()
            val now = ZonedDateTime.now(ScheduleRoutes.ZONE)
            val items = synchronized(this) { of(user).favorites.toList() }
            Reply.ok(JsonArray().apply { items.forEachIndexed { i, e -> add(favoriteJson(e, i, "utilisateurFavoriId", state, now)) } })
        }

        // type "arrets" (a stop of a line, in a direction) or "vehiculepartage" (a bike station).
        routes.post("/ws/favoris/{type}") { call ->
            val user = state.user(call) ?: return@post AuthRoutes.unauthorized()
            val body = call.json()
            val type = when (call.param("type").lowercase()) {
                "arrets" -> STOP
                "vehiculepartage" -> BIKE
                else -> return@post Reply.error(404, "TYPE_INCONNU")
            }
            val missing = if (type == STOP) listOf("organisation", "routeID", "arretID") else listOf("stationID")
            if (missing.any { body.str(it).isNullOrEmpty() }) return@post Reply.error(400, "REQUETE_INVALIDE")
            val (entry, index) = synchronized(this) {
                val list = of(user).favorites
                val duplicate = list.firstOrNull { it.type == type && sameFavorite(it.fields, body) }
                if (duplicate != null) return@post Reply.error(409, "FAVORI_EXISTANT")
                Entry(nextId++, type, body).also { list += it } to list.size - 1
            }
            val key = if (type == STOP) "utilisateurArretFavoriId" else "utilisateurVehiculePartageFavoriId"
            Reply.ok(favoriteJson(entry, index, key, state, ZonedDateTime.now(ScheduleRoutes.ZONE)))
        }

        routes.put("/ws/favoris/arrets/{id}/index") { call ->
            val user = state.user(call) ?: return@put AuthRoutes.unauthorized()
            val index = call.json().get("Index")?.asInt ?: return@put Reply.error(400, "REQUETE_INVALIDE")
            synchronized(this) { move(of(user).favorites, call.param("id").toLong(), index) } ?: return@put notFound()
            Reply.ok()
        }

        routes.delete("/ws/favoris/{type}/{id}") { call ->
            val user = state.user(call) ?: return@delete AuthRoutes.unauthorized()
            val removed = synchronized(this) { of(user).favorites.removeIf { it.id == call.param("id").toLong() } }
            if (removed) Reply.ok() else notFound()
        }

        routes.get("/ws/adresses") { call ->
            val user = state.user(call) ?: return@get AuthRoutes.unauthorized()
            val items = synchronized(this) { of(user).addresses.toList() }
            Reply.ok(JsonArray().apply { items.forEachIndexed { i, e -> add(addressJson(e, i, state)) } })
        }

        routes.post("/ws/adresses") { call ->
            val user = state.user(call) ?: return@post AuthRoutes.unauthorized()
            val body = call.json()
            if (body.str("nom").isNullOrBlank()) return@post Reply.error(400, "NOM_REQUIS")
            place(state, body.str("adresseComplete")) ?: return@post Reply.error(400, "ADRESSE_INTROUVABLE")
            val (entry, index) = synchronized(this) {
                val list = of(user).addresses
                Entry(nextId++, "ADRESSE", body).also { list += it } to list.size - 1
            }
            Reply.ok(addressJson(entry, index, state))
        }

        routes.put("/ws/adresses/{id}") { call ->
            val user = state.user(call) ?: return@put AuthRoutes.unauthorized()
            val body = call.json()
            if (body.str("nouveauNom").isNullOrBlank()) return@put Reply.error(400, "NOM_REQUIS")
            place(state, body.str("adresseComplete")) ?: return@put Reply.error(400, "ADRESSE_INTROUVABLE")
            val (entry, index) = synchronized(this) {
                val list = of(user).addresses
                val i = list.indexOfFirst { it.id == call.param("id").toLong() }
                if (i < 0) return@put notFound()
                val fields = JsonObject().apply {
                    addProperty("nom", body.str("nouveauNom"))
                    addProperty("adresseComplete", body.str("adresseComplete"))
                    addProperty("codeIcone", body.str("codeIcone") ?: list[i].fields.str("codeIcone"))
                }
                Entry(list[i].id, list[i].type, fields).also { list[i] = it } to i
            }
            Reply.ok(addressJson(entry, index, state))
        }

        // Each listed address (utilisateurAdresseFavoriId) goes to its new place (ordre), in order.
        routes.post("/ws/adresses/modifier/index") { call ->
            val user = state.user(call) ?: return@post AuthRoutes.unauthorized()
            val moves = call.json().getAsJsonArray("AddressList") ?: return@post Reply.error(400, "REQUETE_INVALIDE")
            synchronized(this) {
                moves.map { it.asJsonObject }.forEach { m ->
                    move(of(user).addresses, m.get("utilisateurAdresseFavoriId").asLong, m.get("ordre").asInt) ?: return@post notFound()
                }
            }
            Reply.ok()
        }

        routes.delete("/ws/adresses/{id}") { call ->
            val user = state.user(call) ?: return@delete AuthRoutes.unauthorized()
            val removed = synchronized(this) { of(user).addresses.removeIf { it.id == call.param("id").toLong() } }
            if (removed) Reply.ok() else notFound()
        }
    }

    private fun of(user: Profile) = lists.getOrPut(user.id) { Lists() }

    /** Whether the favourite stop [id] is one of the profile's. */
    fun ownsStopFavorite(profileId: Long, id: Long): Boolean =
        lists[profileId]?.favorites.orEmpty().any { it.id == id && it.type == STOP }

    private fun notFound() = Reply.error(404, "RESSOURCE_INTROUVABLE")

    /** Moves the entry [id] to [index] (kept within the list); null when there is no such entry. */
    private fun move(list: MutableList<Entry>, id: Long, index: Int): Unit? {
        val entry = list.firstOrNull { it.id == id } ?: return null
        list.remove(entry)
        list.add(index.coerceIn(0, list.size), entry)
        return Unit
    }

    private fun sameFavorite(a: JsonObject, b: JsonObject) =
        listOf("organisation", "routeID", "arretID", "direction", "stationID").all { a.str(it) == b.str(it) }

    private fun favoriteJson(e: Entry, index: Int, idKey: String, state: ServerState, now: ZonedDateTime) = JsonObject().apply {
        addProperty("type", e.type)
        addProperty(idKey, e.id)
        addProperty("index", index)
        addProperty("organisation", e.fields.str("organisation") ?: "")
        if (e.type == BIKE) {
            addProperty("stationID", e.fields.str("stationID"))
            return@apply
        }
        listOf("routeID", "routeNomCourt", "arretID", "arretCode", "direction").forEach { addProperty(it, e.fields.str(it) ?: "") }
        addProperty("possedeNotifs", AlertRoutes.hasAlert(e.id))
        addProperty("peutCreerNotifications", true)
        add("tripRealTimeData", passages(state, e.fields, now))
    }

    /** The stop's next passages on the favourite's line, in its direction ("0", "1"; else both). */
    private fun passages(state: ServerState, f: JsonObject, now: ZonedDateTime): JsonArray {
        val direction = f.str("direction")?.toLongOrNull()
        return JsonArray().apply {
            ScheduleRoutes.Timetable(state.transit).runs(f.str("organisation") ?: "", f.str("routeID") ?: "", now)
                .filter { direction == null || direction > 1 || it.direction == direction }
                .mapNotNull { run -> run.passageAt(f.str("arretID") ?: "")?.let { run to it } }
                .filter { (run, index) -> run.secondsFromNow(index, now) in -60..HORIZON_SECONDS }
                .sortedBy { (run, index) -> run.secondsFromNow(index, now) }
                .forEach { (run, index) -> add(run.passageJson(index, now)) }
        }
    }

    /**
     * The place (a listed place or a stop, as the search finds them, accents and case aside) that
     * [address] names: the one whose address or name it is, else holds ("..., Montréal"), else is part of.
     */
    private fun place(state: ServerState, address: String?): SearchRoutes.Place? {
        val text = SearchRoutes.fold(address ?: "").trim()
        if (text.isEmpty()) return null
        val places = SearchRoutes.places(state.transit)
        fun keys(p: SearchRoutes.Place) = listOf(p.address, p.name).map { SearchRoutes.fold(it) }.filter { it.isNotEmpty() }
        return places.firstOrNull { p -> text in keys(p) }
            ?: places.firstOrNull { p -> keys(p).any { text.contains(it) } }
            ?: places.firstOrNull { p -> keys(p).any { it.contains(text) } }
    }

    private fun addressJson(e: Entry, index: Int, state: ServerState) = JsonObject().apply {
        val place = place(state, e.fields.str("adresseComplete"))
        addProperty("utilisateurAdresseFavoriId", e.id)
        addProperty("nom", e.fields.str("nom"))
        addProperty("adresseComplete", e.fields.str("adresseComplete"))
        addProperty("latitude", place?.latitude ?: 0.0)
        addProperty("longitude", place?.longitude ?: 0.0)
        addProperty("codeIcone", e.fields.str("codeIcone") ?: "FLAG")
        addProperty("type", "ADRESSE")
        addProperty("ordre", index)
    }
}
