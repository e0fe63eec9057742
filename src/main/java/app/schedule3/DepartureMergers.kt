package app.schedule3

import app.model.StopScheduleWrapper
import app.repo.GtfsRepository
import app.repo.PredictiveTrafficRepository
import io.realm.Realm
import java.util.Calendar
import traffic.StopTraffic
import traffic.TripTime

/** Lays the predicted crowding (the predicted-crowding database) on a stop's departures. */
object DepartureMergers {
    /**
     * Gives each departure of [schedules] at stop [stopId] the crowding level predicted for its trip
     * there, and that level's description; departures without a prediction keep none.
     */
    fun loadPredictiveTraffic(
        realm: Realm,
        schedules: List<StopScheduleWrapper>,
        stopId: Int,
        agencyId: String,
        day: Calendar,
        gtfsRepository: GtfsRepository,
        predictiveTrafficRepository: PredictiveTrafficRepository,
    ) {
        predictiveTrafficRepository.getRealm().use { traffic ->
            val predictions = traffic.where(TripTime::class.java).equalTo("stopId", stopId).findAll()
            val descriptions = traffic.where(StopTraffic::class.java).findAll().associate { it.level to it.description }
            schedules.forEach { departure ->
                val prediction = predictions.firstOrNull { it.tripId == departure.entry?.tripId } ?: return@forEach
                departure.congestion = prediction.level ?: ""
                departure.speed = descriptions[prediction.level] ?: ""
            }
        }
    }
}
