// Stand-in backend server (see StandInServer.kt): what the app asks for at start-up (configs, agencies, schedule DB version, messages, news).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object StartRoutes : RouteArea {
    /** How many requests of each archive to answer "unavailable" before serving it (none by default). */
    const val FAILED_DOWNLOADS = "stubs.failedDownloads"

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

        // The archives themselves. With the system property stubs.failedDownloads=N, the first N
        // requests of each archive are answered "unavailable" (a download that fails), then served.
        val failed = mutableMapOf<String, Int>()
        routes.get("/fichiers/{file}") { call ->
            val file = call.param("file")
            val archive = ScheduleDatabase.archive(data, file)
                ?: return@get Reply.error(404, "RESSOURCE_INTROUVABLE", file)
            val fails = synchronized(failed) {
                (failed.getOrDefault(file, 0) < Integer.getInteger(FAILED_DOWNLOADS, 0)).also { if (it) failed.merge(file, 1, Int::plus) }
            }
            if (fails) Reply.error(503, "SERVICE_INDISPONIBLE", file) else Reply(200, "", "application/zip", archive)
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
