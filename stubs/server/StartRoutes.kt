// Stand-in backend server (see StandInServer.kt): what the app asks for at start-up (configs, agencies, schedule DB version, messages, news).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object StartRoutes : RouteArea {
    override fun register(routes: Routes, state: ServerState) {
        val data = state.transit

        routes.get("/ws/metadata/appconfigs") { Reply.ok(data.list("appConfigs")) }

        routes.get("/ws/metadata/organisations") { Reply.ok(data.list("agencies")) }

        // The offline schedule DB on offer: its version, and where to fetch it on this server.
        routes.get("/ws/gtfs/infos") { call ->
            val gtfs = data.value("gtfs")
            val achalandage = call.query("EstAchalandage").toBoolean()
            val entry = gtfs.getAsJsonObject(if (achalandage) "achalandage" else "horaires") ?: JsonObject()
            Reply.ok(JsonObject().apply {
                val file = entry.str("fichier") ?: ""
                addProperty("fichier", file)
                addProperty("versionFichier", entry.get("versionFichier")?.asInt ?: 0)
                addProperty("versionModele", entry.get("versionModele")?.asInt ?: 0)
                addProperty("urlFichier", if (file.isEmpty()) "" else "${System.getProperty(StandInServer.BASE_URL_SETTING, "")}/fichiers/$file")
            })
        }

        // Agency messages in the asked language.
        routes.get("/ws/avis/agences") { call ->
            val language = call.query("Langue") ?: "fr"
            Reply.ok(data.list("messages").map { m ->
                JsonObject().apply {
                    m.entrySet().filter { it.key != "textes" }.forEach { add(it.key, it.value) }
                    addProperty("message", m.getAsJsonObject("textes")?.str(language) ?: "")
                }
            })
        }

        // News, newest first; with DerniereLectureUTC, how many are newer than that, and with
        // RetournerCompteSeulement=true, the count alone.
        routes.get("/ws/profils/actualites") { call ->
            if (state.user(call) == null) return@get AuthRoutes.unauthorized()
            val lastSeen = call.query("DerniereLectureUTC")?.toLongOrNull() ?: 0L
            val countOnly = call.query("RetournerCompteSeulement").toBoolean()
            val news = data.list("news").sortedByDescending { it.get("heureMaj").asLong }
            Reply.ok(JsonObject().apply {
                add("actualites", if (countOnly) JsonArray() else JsonArray().apply { news.forEach { add(it) } })
                addProperty("nbNouveauxItems", news.count { it.get("heureMaj").asLong > lastSeen })
            })
        }

        routes.get("/ws/realtime/icone/achalandage/liste") { Reply.ok(data.list("trafficIcons")) }
    }
}
