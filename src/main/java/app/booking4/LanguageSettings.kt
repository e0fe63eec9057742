/*
 * Reads the language_config resource once at construction, lowercased by the default locale, and
 * exposes it beside ChronoApi.
 */
package app.booking4

import android.app.Application
import app.api.ChronoApi
import quebec.artm.chrono.R
import java.util.Locale
import javax.inject.Inject

class LanguageSettings @Inject constructor(
    application: Application,
    val chronoApi: ChronoApi
) {

    val language = application.getString(R.string.language_config).lowercase(Locale.getDefault())
}
