/*
 * Holds the API client and a language string read once from resources when constructed.
 */
package app.booking4

import android.app.Application
import app.api.ChronoApi
import app.messages.AppStringIds
import javax.inject.Inject

class ConfigRepository @Inject constructor(
    val chronoApi: ChronoApi,
    application: Application
) {
    val language = application.getString(AppStringIds.language_config)
}
