/*
 * Holds the injected traffic data repository as a public property and adds no behaviour.
 */
package app.dashboard

import app.repository.TrafficDataRepository
import javax.inject.Inject

class TrafficDataUseCase @Inject constructor(
    val trafficDataRepository: TrafficDataRepository
)
