package app.booking4

import app.api.ChronoApi
import javax.inject.Inject

/**
 * Exposes the injected ChronoApi as a public property for callers.
 */
class ChronoApiProvider @Inject constructor(val chronoApi: ChronoApi)
