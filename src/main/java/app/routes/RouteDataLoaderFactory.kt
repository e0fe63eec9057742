/*
 * Injectable type whose repository parameter is neither stored nor used.
 */
package app.routes

import app.repo.GtfsRepository
import javax.inject.Inject

class RouteDataLoaderFactory @Inject constructor(gtfsRepository: GtfsRepository)
