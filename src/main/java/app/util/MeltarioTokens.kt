package app.util

import app.meltario.MeltarioAuthenticationToken
import chrono.artm.quebec.chronoapiclient.data.rest.requests.MeltarioAuthenticationTokenRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The token as the backend keeps it for the account (ws/meltario/configureAccount): its lifetime
 * becomes the UTC time it ends at, e.g. "2026-01-31T14:05:00Z".
 */
val MeltarioAuthenticationToken.asAuthTokenRequest: MeltarioAuthenticationTokenRequest
    get() {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val end = Date(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(expiresIn))
        return MeltarioAuthenticationTokenRequest(accessToken, refreshToken, format.format(end))
    }
