package app.booking4

import app.api.ChronoApi
import javax.inject.Inject

/**
 * Holds only the injected API client, which FetchSalePointsLambda calls directly.
 */
class RalriVioRepository @Inject constructor(
    val chronoApi: ChronoApi
)
