package app.booking4

import app.api.ChronoApi
import javax.inject.Inject

/**
 * Holder threading a [ChronoApi] instance as a dependency.
 *
 * Provides a wrapper exposing the Chrono API to consumers.
 */
class ChronoApiHolder @Inject constructor(val chronoApi: ChronoApi)
