package app.analytics

import android.content.Context
import java.util.UUID
import javax.inject.Inject

/**
 * Values sent with every event: the device's user agent, an id kept for this installation and an
 * id for this run of the app.
 */
class AnalyticsDataProvider @Inject constructor(private val context: Context) {

    val userAgent: String get() = System.getProperty("http.agent") ?: ""

    val userId: String by lazy {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        preferences.getString(KEY_USER_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_USER_ID, it).apply()
        }
    }

    val sessionId: String = UUID.randomUUID().toString()

    private companion object {
        const val PREFERENCES = "analytics"
        const val KEY_USER_ID = "user_id"
    }
}
