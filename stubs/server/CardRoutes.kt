// Stand-in backend server (see StandInServer.kt): the transit smart card's servers (stored value,
// /svd/svdapi/, and reload, /rl/rlapi/) as the card reader's manager calls them: a JSON body
// posted to the server's URL followed by the request's type. The names of the fields of their
// answers were blanked in the app (they read them under the empty name), so each answer carries
// its status under that name.
package stubs.server

import com.google.gson.JsonObject

object CardRoutes : RouteArea {
    /** "New configuration": the status that also serves as the configuration's version. */
    private const val NEW_CONFIGURATION = 309
    private const val NOT_MODIFIED = 390

    override fun register(routes: Routes, state: ServerState) {
        // The configuration check: not modified when the app holds the version last handed out.
        routes.post("/svd/svdapi/config/{etag}") { call ->
            val held = call.param("etag").toIntOrNull() ?: 0
            Reply.raw(200, JsonObject().apply {
                addProperty("", if (held == NEW_CONFIGURATION) NOT_MODIFIED else NEW_CONFIGURATION)
            })
        }
    }
}
