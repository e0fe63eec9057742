package app.booking4

import app.api.ChronoApi
import app.markerfilter.dao.RalriVioDao2
import javax.inject.Inject

/**
 * Holds the DAO and the API client for injection and adds no behaviour of its own;
 * FetchSalePointsLambda calls the API client directly.
 */
class RalriVioRepository @Inject constructor(
    val ralriVioDao: RalriVioDao2,
    val chronoApi: ChronoApi
)
