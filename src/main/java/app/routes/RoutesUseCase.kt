/*
 * Injectable use case whose constructor takes a GtfsRepository.
 */
package app.routes

import app.repo.GtfsRepository
import javax.inject.Inject

class RoutesUseCase @Inject constructor(
    gtfsRepository: GtfsRepository
)
