/*
 * Injected holder of the API client and app configuration, used by UpdateLanguageLambda.
 */
package app.booking4

import app.api.ChronoApi
import app.appconfig.ApplicationConfigRepository
import javax.inject.Inject

class SyncServices @Inject constructor(
    val chronoApi: ChronoApi,
    val appConfigFactory: ApplicationConfigRepository
)
