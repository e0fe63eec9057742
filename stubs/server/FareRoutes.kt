// Stand-in backend server (see StandInServer.kt): mobile fares (/ws/titre) and their payment
// (/ws/paiement, /ws/commande). The fares on sale come from transit-data.json ("fares",
// "purchasable"). Payment is a billing service: it answers unpaid (no provider key, every payment
// and order declined; a card on file only for the accounts "savedCards" lists), so no fare is ever
// bought and a new profile owns none. The fares a profile owns are kept for the server's life:
// validating one uses a trip for real (a trip stays valid for the fare's validAmountInSecond).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

object FareRoutes : RouteArea {
    /** A refused rule (answered 403, as the app reads them): R6001x-R6005x is a declined payment. */
    const val DECLINED = "R60010"
    const val NOT_FOUND = "TITRE_INTROUVABLE"
    const val NO_TRIP_LEFT = "TITRE_AUCUN_PASSAGE"

    private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.of("America/Montreal"))

    /** A trip of an owned fare: when it was validated and until when it is valid, in seconds. */
    class Trip(val id: Long, val number: String, val start: Long, val end: Long)

    /** A fare a profile owns: the fare on sale it is, its trips left and its validated trips. */
    class Owned(val id: Long, val ticketNumber: String, val fare: JsonObject, var remaining: Int) {
        val trips = mutableListOf<Trip>()
    }

    private var nextId = 1L

    /** The fares each profile owns, by profile id: none, as nothing is paid here. */
    val wallets = ConcurrentHashMap<Long, MutableList<Owned>>()

    override fun register(routes: Routes, state: ServerState) {
        wallets.clear()
        val onSale = state.transit.value("fares").getAsJsonArray("purchasable")?.map { it.asJsonObject } ?: emptyList()

        routes.get("/ws/titre/liste") { call ->
            state.user(call) ?: return@get AuthRoutes.unauthorized()
            val agency = call.query("OrganisationCode")
            Reply.ok(JsonArray().apply { onSale.filter { agency == null || it.str("organisationCode") == agency }.forEach { add(it) } })
        }

        // SeulementExpire=true: the fares used up (no trip left, none still valid); else the others.
        routes.get("/ws/titre/listeValide") { call ->
            val user = state.user(call) ?: return@get AuthRoutes.unauthorized()
            val expired = call.query("SeulementExpire").toBoolean()
            val now = now()
            val fares = synchronized(this) { wallets[user.id].orEmpty().filter { isExpired(it, now) == expired }.map { fareJson(it, now) } }
            Reply.ok(JsonArray().apply { fares.forEach { add(it) } })
        }

        routes.get("/ws/titre/usager") { call ->
            val user = state.user(call) ?: return@get AuthRoutes.unauthorized()
            val id = call.query("utilisateurTitreId")?.toLongOrNull()
            val fare = synchronized(this) { wallets[user.id].orEmpty().firstOrNull { it.id == id }?.let { fareJson(it, now()) } }
                ?: return@get Reply.error(404, NOT_FOUND)
            Reply.ok(fare)
        }

        // Uses [quantite] trips of the fare; each one is valid from now for the fare's validity.
        routes.post("/ws/titre/valider") { call ->
            val user = state.user(call) ?: return@post AuthRoutes.unauthorized()
            val body = call.json()
            val id = body.get("utilisateurTitreId")?.asLong
            val quantity = body.get("quantite")?.asInt ?: 1
            val now = now()
            val fare = synchronized(this) {
                val owned = wallets[user.id].orEmpty().firstOrNull { it.id == id } ?: return@post Reply.error(404, NOT_FOUND)
                if (quantity < 1 || owned.remaining < quantity) return@post Reply.error(403, NO_TRIP_LEFT)
                repeat(quantity) { use(owned, now) }
                fareJson(owned, now)
            }
            Reply.ok(fare)
        }

        // The payment provider: no key, nothing set up or paid; the cards on file of the accounts the data lists.
        val savedCards = state.transit.value("fares").getAsJsonObject("savedCards") ?: JsonObject()
        routes.get("/ws/paiement/provider/key") { call ->
            state.user(call) ?: return@get AuthRoutes.unauthorized()
            Reply.error(403, DECLINED, "Paiement non disponible")
        }
        routes.get("/ws/paiement/methodes") { call ->
            val user = state.user(call) ?: return@get AuthRoutes.unauthorized()
            Reply.ok(savedCards.getAsJsonArray(user.email ?: "") ?: JsonArray())
        }
        routes.post("/ws/paiement/creer/setupintent") { call ->
            state.user(call) ?: return@post AuthRoutes.unauthorized()
            Reply.error(403, DECLINED, "Paiement refusé")
        }
        routes.post("/ws/paiement/creer") { call ->
            state.user(call) ?: return@post AuthRoutes.unauthorized()
            Reply.error(403, DECLINED, "Paiement refusé")
        }
        routes.post("/ws/commande/completer") { call ->
            state.user(call) ?: return@post AuthRoutes.unauthorized()
            Reply.error(403, DECLINED, "Paiement refusé")
        }
    }

    private fun use(owned: Owned, now: Long) {
        owned.remaining--
        owned.trips += Trip(nextId++, "${owned.ticketNumber}-${owned.trips.size + 1}", now, now + owned.fare.get("validAmountInSecond").asLong)
    }

    private fun isExpired(owned: Owned, now: Long) = owned.remaining == 0 && owned.trips.none { it.end > now }

    private fun now() = System.currentTimeMillis() / 1000

    /** An owned fare as the app reads it; its trips latest first, each valid while its time runs. */
    private fun fareJson(owned: Owned, now: Long) = JsonObject().apply {
        addProperty("utilisateurTitreId", owned.id)
        addProperty("noTitre", owned.ticketNumber)
        addProperty("organisationCode", owned.fare.str("organisationCode"))
        addProperty("description", owned.fare.str("description") ?: "")
        addProperty("title", owned.fare.str("title"))
        addProperty("urlIcone", owned.fare.str("urlIcone") ?: "")
        addProperty("estValide", owned.trips.any { it.end > now })
        addProperty("nombrePassageRestant", owned.remaining)
        addProperty("type", owned.fare.str("type"))
        add("passages", JsonArray().apply {
            owned.trips.sortedByDescending { it.start }.forEach { trip ->
                add(JsonObject().apply {
                    addProperty("id", trip.id)
                    addProperty("noTitrePassage", trip.number)
                    addProperty("estValide", trip.end > now)
                    addProperty("activationDate", DATE.format(Instant.ofEpochSecond(trip.start)))
                    addProperty("expirationDate", DATE.format(Instant.ofEpochSecond(trip.end)))
                    addProperty("activationDateTimestamp", trip.start)
                    addProperty("expirationDateTimestamp", trip.end)
                })
            }
        })
    }

}
