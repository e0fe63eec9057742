/*
 * Injectable class built from a GtfsRepository, with no body of its own.
 */
package app.routes

import app.repo.GtfsRepository
import javax.inject.Inject

class ScheduleDataSource @Inject constructor(
    gtfsRepository: GtfsRepository,
)
