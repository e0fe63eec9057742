package app.card.ui

import android.content.res.Resources
import android.os.Build
import app.datastore2.ConfigProvider
import app.logging.LogEntry
import chrono.artm.quebec.chronoapiclient.common.log.LogRequest
import java.util.Locale
import quebec.artm.chrono.ticketing.common.Language

/**
 * Helpers shared by the app's screens.
 */
object AppUtils {

    /** True when the app's current locale is in [language]. */
    @JvmStatic
    fun isCurrentLanguage(language: Language): Boolean = Locale.getDefault().language == language.code

    /** True when the device's own language (the system setting) is [language]. */
    @JvmStatic
    fun isDeviceLanguage(language: Language): Boolean =
        Resources.getSystem().configuration.locales[0].language == language.code

    /** The entry as the backend's log request, with this device's system, model and app version. */
    @JvmStatic
    fun toLogRequest(entry: LogEntry, configProvider: ConfigProvider): LogRequest = LogRequest(
        logId = entry.logId.name,
        message = entry.message,
        exception = entry.exception,
        screenName = entry.screenName,
        os = "android",
        versionApp = configProvider.environment,
        osVersion = Build.VERSION.RELEASE,
        phoneBrand = Build.MANUFACTURER,
        logDate = entry.logDate
    )

    private val Language.code: String
        get() = when (this) {
            Language.FRENCH -> "fr"
            Language.ENGLISH -> "en"
        }
}
