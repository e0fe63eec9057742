// Stand-in backend server (see StandInServer.kt): the departure alert of a favourite stop
// (/ws/favoris/arrets/{id}/notifications): the days (one bit a day, Monday first) and the time
// window (minutes from midnight) it is set for, kept per favourite of the caller's account.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

object AlertRoutes : RouteArea {
    private class Alert(val days: Int, val start: Int, val end: Int)

    private val alerts = ConcurrentHashMap<Long, Alert>()

    override fun register(routes: Routes, state: ServerState) {
        alerts.clear()

        routes.get("/ws/favoris/arrets/{id}/notifications") { call ->
            val id = owned(call, state) ?: return@get refused(call, state)
            Reply.ok(JsonArray().apply {
                alerts[id]?.let { a ->
                    add(JsonObject().apply {
                        addProperty("jours", a.days)
                        addProperty("heureDebut", a.start)
                        addProperty("heureFin", a.end)
                    })
                }
            })
        }

        // Sets (or replaces) the alert.
        routes.put("/ws/favoris/arrets/{id}/notifications") { call ->
            val id = owned(call, state) ?: return@put refused(call, state)
            val body = call.json()
            val days = body.get("jours")?.asInt ?: 0
            val start = body.get("heureDebut")?.asInt ?: -1
            val end = body.get("heureFin")?.asInt ?: -1
            if (days !in 1..127 || start !in 0 until 1440 || end !in 1..1440 || end <= start) {
                return@put Reply.error(400, "REQUETE_INVALIDE")
            }
            alerts[id] = Alert(days, start, end)
            Reply.ok()
        }

        routes.delete("/ws/favoris/arrets/{id}/notifications") { call ->
            val id = owned(call, state) ?: return@delete refused(call, state)
            if (alerts.remove(id) == null) Reply.error(404, "RESSOURCE_INTROUVABLE") else Reply.ok()
        }
    }

    /** Whether the favourite [favoriteId] has an alert. */
    fun hasAlert(favoriteId: Long): Boolean = alerts.containsKey(favoriteId)

    /** The favourite stop of the call's path, when it is one of the caller's. */
    private fun owned(call: Call, state: ServerState): Long? {
        val user = state.user(call) ?: return null
        val id = call.param("id").toLongOrNull() ?: return null
        return id.takeIf { FavoriteRoutes.ownsStopFavorite(user.id, it) }
    }

    private fun refused(call: Call, state: ServerState): Reply =
        if (state.user(call) == null) AuthRoutes.unauthorized() else Reply.error(404, "RESSOURCE_INTROUVABLE")
}
