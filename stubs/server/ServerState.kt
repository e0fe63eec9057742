// Stand-in backend server (see StandInServer.kt): what the app has written, kept for the server's life.
package stubs.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** A profile: anonymous until an email and password are set by a sign-up. */
class Profile(val id: Long, val anonymousToken: String) {
    var email: String? = null
    var password: String? = null
    var language: String = "fr"
    var agency: String = ""
    var newsLetter = false
    var geoTracking = false
    var gtfsNotifications = true
    var autoCreatePartner = false
    var pushToken: String = ""
    var device: String = ""
    var resetCode: String? = null
    var deleted = false
}

class ServerState(val transit: TransitData) {
    private var nextId = 1L
    val profiles = ConcurrentHashMap<Long, Profile>()

    /** Session id (from a login, sent back as a cookie) to profile id. */
    val sessions = ConcurrentHashMap<String, Long>()
    val accessTokens = ConcurrentHashMap<String, Long>()
    val refreshTokens = ConcurrentHashMap<String, Long>()

    @Synchronized
    fun newProfile(): Profile = Profile(nextId++, newToken()).also { profiles[it.id] = it }

    fun byEmail(email: String): Profile? = profiles.values.firstOrNull { !it.deleted && it.email.equals(email, ignoreCase = true) }
    fun byAnonymousToken(token: String): Profile? = profiles.values.firstOrNull { !it.deleted && it.anonymousToken == token }

    /** The profile whose access token the call carries, or null (the app then gets a 401). */
    fun user(call: Call): Profile? = call.bearer()?.let { accessTokens[it] }?.let { profiles[it] }?.takeIf { !it.deleted }

    fun openSession(profile: Profile): String = newToken().also { sessions[it] = profile.id }

    /** A new access/refresh pair for the profile. */
    fun issueTokens(profile: Profile): Pair<String, String> {
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = profile.id
        refreshTokens[refresh] = profile.id
        return access to refresh
    }

    fun closeAll(profile: Profile) {
        listOf(sessions, accessTokens, refreshTokens).forEach { m -> m.entries.removeIf { it.value == profile.id } }
    }

    fun newToken(): String = UUID.randomUUID().toString()
}
