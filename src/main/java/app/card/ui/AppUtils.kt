package app.card.ui

import android.content.res.Resources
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

    private val Language.code: String
        get() = when (this) {
            Language.FRENCH -> "fr"
            Language.ENGLISH -> "en"
        }
}
