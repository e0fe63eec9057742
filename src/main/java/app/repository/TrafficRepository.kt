/*
 * Holds the traffic API provider for the TrafficDataRepository type and declares no members of its
 * own.
 */
package app.repository

import app.booking4.ChronoApiProvider
import javax.inject.Inject

class TrafficRepository @Inject constructor(
    val networkTrafficDataSource: ChronoApiProvider
) : TrafficDataRepository
