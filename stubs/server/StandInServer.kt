/*
 * Stand-in backend server: a small HTTP server on this machine that takes the place of the app's
 * backend (the mobile API and the transit API), which can't be had here. The start command and the
 * tests start it with StandInServer.startForApp(), which points the app's base-URL setting (the
 * system property chrono.baseUrl) at it. It answers the endpoints the app's jobs call, each area in
 * a routes file of its own, registered in AREAS below. What the app writes (accounts, sessions ...)
 * is kept in memory for the server's life and answered back; transit data comes from
 * transit-data.json beside this file. Payment and billing answer unpaid or declined.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

object StandInServer {
    /** The app reads its base URLs from this system property; its given URLs are the defaults. */
    const val BASE_URL_SETTING = "chrono.baseUrl"

    /** Every area's routes file, registered in one place. A part adds its own file here. */
    val AREAS: List<RouteArea> = listOf(AuthRoutes, StartRoutes, ScheduleRoutes, SearchRoutes, PlannerRoutes, FavoriteRoutes, CardRoutes, SharedRoutes, AlertRoutes, CarShareRoutes, BikeShareRoutes, FareRoutes)

    private var server: HttpServer? = null
    lateinit var state: ServerState
        private set
    lateinit var routes: Routes
        private set

    /** Starts the server (once) on a free port, points the app at it and returns its URL. */
    @JvmStatic
    @Synchronized
    fun startForApp(): String {
        val url = server?.let { urlOf(it) } ?: start()
        System.setProperty(BASE_URL_SETTING, url)
        return url
    }

    @JvmStatic
    @Synchronized
    fun start(data: File = dataFile()): String {
        state = ServerState(TransitData.load(data))
        routes = Routes()
        AREAS.forEach { it.register(routes, state) }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        http.start()
        server = http
        return urlOf(http)
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    // "localhost": the name network_security_config lets the app reach without TLS.
    private fun urlOf(http: HttpServer) = "http://localhost:${http.address.port}"

    /** transit-data.json beside this file, from the project root (the start command's and Maven's folder). */
    private fun dataFile(): File {
        val root = System.getProperty("basedir")?.let { File(it) } ?: File(".")
        return File(root, "stubs/server/transit-data.json")
    }

    private fun handle(exchange: HttpExchange) {
        val call = Call.of(exchange)
        val reply = try {
            routes.dispatch(call, state)
        } catch (e: Exception) {
            Reply.error(500, "ERREUR_SERVEUR", e.toString())
        }
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}
