// Stand-in backend server (see StandInServer.kt): profiles, login, sessions and tokens (AuthApi, the profile calls of ChronoApi).
package stubs.server

import com.google.gson.JsonObject

object AuthRoutes : RouteArea {
    override fun register(routes: Routes, state: ServerState) {
        // Sign-up: anonymous (organisation, langue) or with an account (courriel, motDePasse).
        routes.post("/ws/profils") { call ->
            val body = call.json()
            val email = body.str("courriel")
            if (email != null && state.byEmail(email) != null) return@post Reply.error(403, ACCOUNT_EXISTS)
            val profile = state.newProfile()
            body.str("organisation")?.let { profile.agency = it }
            body.str("langue")?.let { profile.language = it }
            if (email != null) {
                profile.email = email
                profile.password = body.str("motDePasse")
                profile.newsLetter = body.bool("AbonnementCourriel") ?: false
            }
            Reply.ok(profileJson(profile))
        }

        // Login with the anonymous token (jetonAnonyme), or with courriel and motDePasse.
        routes.post("/ws/profils/authentifier") { call ->
            val body = call.json()
            val profile = body.str("jetonAnonyme")?.let { token ->
                state.byAnonymousToken(token) ?: return@post Reply.error(401, "CHRONO_LOGIN_USER_DELETED_ERROR")
            } ?: run {
                val email = body.str("courriel") ?: return@post Reply.error(400, "REQUETE_INVALIDE")
                val found = state.byEmail(email) ?: return@post Reply.error(401, "CHRONO_LOGIN_EMAIL_DOESNT_EXIST")
                if (found.password != body.str("motDePasse")) return@post Reply.error(401, "CHRONO_LOGIN_WRONG_EMAIL_PASSWORD_COMBINAISON")
                found
            }
            body.getAsJsonObject("configuration")?.let { config ->
                config.str("appareil")?.let { profile.device = it }
                config.str("pushToken")?.let { profile.pushToken = it }
            }
            val session = state.openSession(profile)
            Reply.ok(JsonObject().apply {
                addProperty("sessionId", session)
                addProperty("courriel", profile.email ?: "")
                addProperty("jetonAnonyme", profile.anonymousToken)
                addProperty("langue", profile.language)
            })
        }

        // Tokens for a session: the Cookie header carries the session id (bare or as name=value).
        routes.get("/ws/profils/token") { call ->
            val cookie = call.header("Cookie") ?: ""
            val session = cookie.split(';', '=', ',').map { it.trim() }.firstOrNull { state.sessions.containsKey(it) }
                ?: return@get Reply.error(401, "SESSION_INVALIDE")
            tokens(state, state.profiles.getValue(state.sessions.getValue(session)))
        }

        routes.post("/ws/profils/token") { call ->
            val refresh = call.json().str("refreshToken") ?: ""
            val id = state.refreshTokens.remove(refresh) ?: return@post Reply.error(401, "JETON_INVALIDE")
            val profile = state.profiles.getValue(id)
            if (profile.deleted) return@post Reply.error(401, "CHRONO_LOGIN_USER_DELETED_ERROR")
            tokens(state, profile)
        }

        // The app logs out with its device id (Appareil) and no token: every session opened from
        // that device ends.
        routes.post("/ws/profils/deconnecter") { call ->
            state.user(call)?.let { state.closeAll(it) }
            call.json().str("Appareil")?.takeIf { it.isNotEmpty() }?.let { device ->
                state.profiles.values.filter { it.device == device }.forEach { state.closeAll(it) }
            }
            Reply.ok()
        }

        routes.get("/ws/profils") { call ->
            val profile = state.user(call) ?: return@get unauthorized()
            call.query("DeviceCode")?.let { profile.device = it }
            Reply.ok(profileJson(profile))
        }

        routes.put("/ws/profils") { call ->
            val profile = state.user(call) ?: return@put unauthorized()
            val body = call.json()
            body.str("courriel")?.let { email ->
                val other = state.byEmail(email)
                if (other != null && other !== profile) return@put Reply.error(403, ACCOUNT_EXISTS)
                profile.email = email
            }
            body.str("motDePasse")?.takeIf { it.isNotEmpty() }?.let { profile.password = it }
            body.str("langue")?.let { profile.language = it }
            body.bool("newsLetter")?.let { profile.newsLetter = it }
            body.bool("autoriseSuiviGeo")?.let { profile.geoTracking = it }
            body.bool("autoriseNotifGtfs")?.let { profile.gtfsNotifications = it }
            body.bool("autoCreateMeltarioLorsaTia")?.let { profile.autoCreatePartner = it }
            Reply.ok()
        }

        routes.put("/ws/profils/updateUserLanguage") { call ->
            val profile = state.user(call) ?: return@put unauthorized()
            call.json().str("langue")?.let { profile.language = it }
            Reply.ok()
        }

        routes.post("/ws/profils/pushtokens") { call ->
            val profile = state.user(call) ?: return@post unauthorized()
            val body = call.json()
            body.str("pushToken")?.let { profile.pushToken = it }
            body.str("appareil")?.let { profile.device = it }
            Reply.ok()
        }

        routes.put("/ws/profils/updateLoginInfo") { call ->
            if (state.user(call) == null) unauthorized() else Reply.ok()
        }

        // Password reset: no mail leaves this machine; the mail the backend would send is printed. The code
        // follows from the address, so one read in a run's mail can be typed in the next run.
        routes.post("/ws/profils/motsdepasses/reinitialiser") { call ->
            val profile = state.byEmail(call.json().str("courriel") ?: "") ?: return@post Reply.error(401, "API_UNKNOWN_EMAIL")
            profile.resetCode = "%06d".format(Math.floorMod(profile.email.orEmpty().lowercase().hashCode(), 1_000_000))
            println("stand-in server: mail to ${profile.email}: your password reset code is ${profile.resetCode}")
            Reply.ok()
        }

        routes.put("/ws/profils/motsdepasses") { call ->
            val body = call.json()
            val profile = state.byEmail(body.str("courriel") ?: "") ?: return@put Reply.error(401, "API_UNKNOWN_EMAIL")
            if (profile.resetCode == null || profile.resetCode != body.str("codeDeReinitialisation")) {
                return@put Reply.error(403, "CHRONO_INVALID_CODE")
            }
            profile.password = body.str("motDePasse")
            profile.resetCode = null
            Reply.ok()
        }

        routes.post("/ws/profils/supprimer") { call ->
            val profile = state.user(call) ?: return@post unauthorized()
            if (profile.password != null && profile.password != call.json().str("password")) {
                return@post Reply.error(403, "WRONG_PASSWORD")
            }
            profile.deleted = true
            state.closeAll(profile)
            Reply.ok()
        }
    }

    fun unauthorized() = Reply.error(401, "NON_AUTHENTIFIE")

    /** The code the app shows as "an account already exists with this email". */
    private const val ACCOUNT_EXISTS = "R10001"

    private fun tokens(state: ServerState, profile: Profile): Reply {
        val (access, refresh) = state.issueTokens(profile)
        return Reply.ok(JsonObject().apply {
            addProperty("accessToken", access)
            addProperty("refreshToken", refresh)
        })
    }

    /** UserProfileResponse's shape. */
    private fun profileJson(p: Profile) = JsonObject().apply {
        addProperty("notificationPushToken", p.pushToken)
        addProperty("jetonAnonyme", p.anonymousToken)
        addProperty("courriel", p.email ?: "")
        addProperty("langue", p.language)
        addProperty("autoriseSuiviGeo", p.geoTracking)
        addProperty("autoriseNotifGtfs", p.gtfsNotifications)
        addProperty("newsLetter", p.newsLetter)
        addProperty("autoCreateMeltarioLorsaTia", p.autoCreatePartner)
        add("activePartnerList", com.google.gson.JsonArray())
    }
}

fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { !it.isJsonNull }?.asBoolean
