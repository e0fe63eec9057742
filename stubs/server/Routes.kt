// Stand-in backend server (see StandInServer.kt): the routing that each area's routes file fills.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** One area of the backend (auth, start-up data ...): registers its endpoints in [Routes]. */
interface RouteArea {
    fun register(routes: Routes, state: ServerState)
}

/** One request as the handlers see it. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: String,
) {
    /** The {name} parts of the route's path, filled when the route matches. */
    var pathParams: Map<String, String> = emptyMap()

    fun param(name: String): String = pathParams[name] ?: error("no path parameter $name")
    fun query(name: String): String? = query.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()
    fun queryAll(name: String): List<String> = query.entries.filter { it.key.equals(name, true) }.flatMap { it.value }
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    fun json(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    /** The bearer token of the Authorization header, or null. */
    fun bearer(): String? = header("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    companion object {
        fun of(exchange: HttpExchange): Call {
            val uri = exchange.requestURI
            val query = mutableMapOf<String, MutableList<String>>()
            uri.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
                val (k, v) = it.split("=", limit = 2).let { p -> p[0] to p.getOrElse(1) { "" } }
                query.getOrPut(decode(k)) { mutableListOf() } += decode(v)
            }
            val headers = exchange.requestHeaders.mapValues { it.value.joinToString(",") }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // "/ws//planificateur" and "/ws/planificateur" are one path.
            val path = uri.rawPath.replace(Regex("/+"), "/")
            return Call(exchange.requestMethod, path, query, headers, body)
        }

        private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
    }
}

class Reply(
    val status: Int,
    val body: String,
    val contentType: String = "application/json; charset=utf-8",
    val bytes: ByteArray = body.toByteArray(Charsets.UTF_8),
) {
    val headers = mutableMapOf<String, String>()

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** The backend's envelope: the answer under "reponse", beside empty error fields. */
        fun ok(response: Any? = null): Reply = Reply(200, gson.toJson(envelope(response)))

        fun envelope(response: Any?): JsonObject = JsonObject().apply {
            add("reponse", if (response is JsonElement) response else gson.toJsonTree(response) ?: JsonNull.INSTANCE)
            addProperty("regleEnErreur", "")
            addProperty("message", "")
        }

        /** An error the app maps by its code (ChronoApiError: regleEnErreur, message). */
        fun error(status: Int, code: String, message: String = code): Reply = Reply(status, gson.toJson(JsonObject().apply {
            addProperty("regleEnErreur", code)
            addProperty("message", message)
        }))

        fun raw(status: Int, json: Any): Reply = Reply(status, gson.toJson(json))
    }
}

/** Method + path template ("/ws/favoris/{type}/{id}") to handler. */
class Routes {
    private class Route(val method: String, val template: String, val handler: (Call) -> Reply) {
        val parts = template.trim('/').split("/")

        fun match(call: Call): Map<String, String>? {
            val segments = call.path.trim('/').split("/")
            if (call.method != method || segments.size != parts.size) return null
            val params = mutableMapOf<String, String>()
            for ((p, s) in parts.zip(segments)) {
                when {
                    p.startsWith("{") && p.endsWith("}") -> params[p.substring(1, p.length - 1)] = URLDecoder.decode(s, "UTF-8")
                    !p.equals(s, ignoreCase = true) -> return null
                }
            }
            return params
        }
    }

    private val routes = mutableListOf<Route>()

    fun get(template: String, handler: (Call) -> Reply) = add("GET", template, handler)
    fun post(template: String, handler: (Call) -> Reply) = add("POST", template, handler)
    fun put(template: String, handler: (Call) -> Reply) = add("PUT", template, handler)
    fun delete(template: String, handler: (Call) -> Reply) = add("DELETE", template, handler)

    /** A route registered again (same method and template) replaces the former one. */
    private fun add(method: String, template: String, handler: (Call) -> Reply) {
        routes.removeAll { it.method == method && it.template == template }
        routes += Route(method, template, handler)
    }

    /** The first route whose template matches; literal segments win over {params} by registration order. */
    fun dispatch(call: Call, state: ServerState): Reply {
        val candidates = routes.mapNotNull { r -> r.match(call)?.let { r to it } }
        val (route, params) = candidates.minByOrNull { (r, _) -> r.parts.count { it.startsWith("{") } }
            ?: return Reply.error(404, "RESSOURCE_INTROUVABLE", "${call.method} ${call.path}")
        call.pathParams = params
        return route.handler(call)
    }
}
