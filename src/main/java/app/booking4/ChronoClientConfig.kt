/*
 * Pairs an injected ChronoApi with a language code read from app resources.
 */
package app.booking4

import android.app.Application
import app.api.ChronoApi
import app.messages.AppStringIds
import java.util.Locale
import javax.inject.Inject

class ChronoClientConfig @Inject constructor(application: Application, val chronoApi: ChronoApi) {
    /**
     * Lowercased with the device's default locale.
     */
    val language = application.getString(AppStringIds.language_config).lowercase(Locale.getDefault())
}
