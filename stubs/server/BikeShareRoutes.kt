// Stand-in backend server (see StandInServer.kt): the bike share. Its stations and their live
// counts (/ws/vehiculepartage, from transit-data.json, "bikeShare"), the link of a bike-share
// account to the caller's profile (/ws/bixi: POST links, DELETE unlinks; a plain stand-in for the
// bike share's sign-in service: a name and password listed in the data file link, nothing more)
// and unlock codes (/ws/bixi/code/{station}), each taking a bike out of the station, so
// the station's counts change. What is linked and unlocked is kept for the server's life. Times are
// in seconds, as the backend's.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

object BikeShareRoutes : RouteArea {
    /** The backend's codes for a refused link (BixiLinkLambda) or unlock (BixiRepository). */
    const val ACCOUNT_LINKED = "R10300"
    const val SIGN_IN = "R10301"
    const val MISUSE = "R10302"
    const val NO_SUBSCRIPTION = "R10304"
    const val LOCATION = "R10305"

    /** How long an unlock code is good for, and how far from the station it may be asked for. */
    private val CODE_SECONDS = TimeUnit.MINUTES.toSeconds(10)
    private const val MAX_DISTANCE_METERS = 2_000.0

    private class Station(val info: JsonObject, val capacity: Int) {
        var bikes = info.get("bikes").asInt
        var electric = info.get("electric").asInt
        val installed = info.bool("installed") ?: true
        val renting = info.bool("renting") ?: true
        val returning = info.bool("returning") ?: true
        var updated = now()
        val id: String get() = info.str("stationID")!!
    }

    private class Unlock(val station: String, val code: String, val expires: Long)

    private val random = SecureRandom()

    fun now() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    private var stations = emptyList<Station>()

    /** Profile id to the bike-share account linked to it, and each account's unlock under way. */
    private val links = mutableMapOf<Long, String>()
    private val unlocks = mutableMapOf<String, Unlock>()

    override fun register(routes: Routes, state: ServerState) {
        val data = state.transit.value("bikeShare")
        val network = data.str("network") ?: "BIXI"
        stations = data.getAsJsonArray("stations")?.map { it.asJsonObject }.orEmpty()
            .map { Station(it, it.get("capacite").asInt) }
        val accounts = data.getAsJsonArray("accounts")?.map { it.asJsonObject }.orEmpty()
        synchronized(this) {
            links.clear()
            unlocks.clear()
        }

        fun infoJson(s: Station) = JsonObject().apply {
            listOf("stationID", "nomCourt", "nomLong", "latitude", "longitude", "capacite").forEach { add(it, s.info.get(it)) }
        }

        fun statusJson(s: Station) = JsonObject().apply {
            addProperty("stationID", s.id)
            addProperty("nbDisponible", s.bikes)
            addProperty("nbDisponibleElectrique", s.electric)
            addProperty("nbEmplacementsDisponibles", s.capacity - s.bikes)
            addProperty("estInstalle", s.installed)
            addProperty("ratioDisponible", if (s.capacity == 0) 0.0 else s.bikes.toDouble() / s.capacity)
            addProperty("accepteLocation", s.renting)
            addProperty("accepteRetour", s.returning)
            addProperty("heureMaj", s.updated)
        }

        fun known(call: Call) = call.param("organisation").equals(network, ignoreCase = true)

        routes.get("/ws/vehiculepartage/{organisation}") { call ->
            if (!known(call)) return@get Reply.error(404, "ORGANISATION_INCONNUE")
            Reply.ok(JsonArray().apply { stations.forEach { add(infoJson(it)) } })
        }

        // Every station, or those the stationIDs parameters name.
        routes.get("/ws/vehiculepartage/statuts/{organisation}") { call ->
            if (!known(call)) return@get Reply.error(404, "ORGANISATION_INCONNUE")
            val wanted = call.queryAll("stationIDs").toSet()
            val listed = synchronized(this) {
                stations.filter { wanted.isEmpty() || it.id in wanted }.map { statusJson(it) }
            }
            Reply.ok(JsonArray().apply { listed.forEach { add(it) } })
        }

        // Links the bike-share account (Identifiant, MotDePasse) to the caller's profile.
        routes.post("/ws/bixi") { call ->
            val user = state.user(call) ?: return@post AuthRoutes.unauthorized()
            val body = call.json()
            val username = body.str("Identifiant")
            val account = accounts.firstOrNull { it.str("username").equals(username, ignoreCase = true) }
            if (account == null || account.str("password") != body.str("MotDePasse")) {
                return@post Reply.error(403, SIGN_IN)
            }
            val name = account.str("username")!!
            synchronized(this) {
                val holder = links.entries.firstOrNull { it.value == name }?.key
                if (holder != null && holder != user.id) return@post Reply.error(403, ACCOUNT_LINKED)
                links[user.id] = name
            }
            Reply.ok(JsonObject().apply { addProperty("Identifiant", name) })
        }

        routes.delete("/ws/bixi") { call ->
            val user = state.user(call) ?: return@delete AuthRoutes.unauthorized()
            synchronized(this) { links.remove(user.id) }
            Reply.ok()
        }

        // An unlock code for a bike of the station: the bike leaves its dock (one bike fewer, one
        // free dock more). The same station asked again while its code holds gets the same code.
        routes.get("/ws/bixi/code/{stationID}") { call ->
            val user = state.user(call) ?: return@get AuthRoutes.unauthorized()
            val station = stations.firstOrNull { it.id == call.param("stationID") }
                ?: return@get Reply.error(403, MISUSE)
            val lat = call.query("UtilisateurLatitude")?.toDoubleOrNull()
            val lon = call.query("UtilisateurLongitude")?.toDoubleOrNull()
            if (lat != null && lon != null && TransitData.distance(lat, lon,
                    station.info.get("latitude").asDouble, station.info.get("longitude").asDouble) > MAX_DISTANCE_METERS) {
                return@get Reply.error(403, LOCATION)
            }
            synchronized(this) {
                val name = links[user.id] ?: return@get Reply.error(403, NO_SUBSCRIPTION)
                val account = accounts.first { it.str("username") == name }
                val current = unlocks[name]?.takeIf { it.expires > now() }
                val refusal = when {
                    current != null && current.station == station.id -> return@get Reply.ok(codeJson(current, null))
                    account.bool("subscription") != true -> "SUBSCRIPTION_EXPIRED"
                    current != null -> "RENTAL_ALREADY_IN_PROGRESS"
                    !station.installed -> "STATION_PLANNED"
                    !station.renting -> "STATION_OUT_OF_SERVICE"
                    station.bikes == 0 -> "NO_BIKE_AVAILABLE"
                    else -> null
                }
                if (refusal != null) return@get Reply.ok(codeJson(null, refusal))
                // A regular bike goes first; the electric ones stay for those who ask for them.
                if (station.bikes == station.electric) station.electric--
                station.bikes--
                station.updated = now()
                val unlock = Unlock(station.id, (1..5).map { "123"[random.nextInt(3)] }.joinToString(""), now() + CODE_SECONDS)
                unlocks[name] = unlock
                Reply.ok(codeJson(unlock, null))
            }
        }
    }

    /** BixiCode's shape: the code and its expiry, or the reason it is refused. */
    private fun codeJson(unlock: Unlock?, refusal: String?) = JsonObject().apply {
        if (unlock != null) {
            addProperty("code", unlock.code)
            addProperty("heureExpiration", unlock.expires)
        } else {
            add("code", JsonNull.INSTANCE)
            add("heureExpiration", JsonNull.INSTANCE)
        }
        add("erreursBixi", refusal?.let { JsonArray().apply { add(it) } } ?: JsonNull.INSTANCE)
    }
}
