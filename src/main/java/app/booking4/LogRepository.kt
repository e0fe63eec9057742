/*
 * Bundles the ChronoApi and ConfigProvider that SaveLogsLambda uses to send logs.
 */
package app.booking4

import app.api.ChronoApi
import app.datastore2.ConfigProvider
import javax.inject.Inject

class LogRepository @Inject constructor(val chronoApi: ChronoApi, val configProvider: ConfigProvider)
