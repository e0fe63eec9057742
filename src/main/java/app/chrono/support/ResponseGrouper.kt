/*
 * Turns lists of API responses into maps from a grouping key to a list of converted items, for
 * trip schedules and for disruptions. Each function walks its input once, creating a list the
 * first time a key appears and appending to it. Within each list, items keep the order of the
 * input.
 */
package app.chrono.support

import android.content.Context
import chrono.artm.quebec.chronoapiclient.data.rest.response.DisruptionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoResponse
import converter.toDisruptionModel
import logging.AppLogger
import mapping.ApplicationScopeHolder
import app.meltario.Schedule
import app.card.ui.AppUtils

object ResponseGrouper {

    @JvmStatic
    fun groupTrips(context: Context, tripInfoResponses: List<TripInfoResponse>) : HashMap<String, ArrayList<Any>> {
        val routes = HashMap<String, ArrayList<Any>>()
        val schedules = ArrayList<Schedule>(tripInfoResponses.size)
        for (trip in tripInfoResponses) {
            schedules.add(AppUtils.toTripInfo(trip))
        }
        for (schedule in schedules) {
            // For example, agency "A", route "12", stop "345" and direction 0 give the key
            // "A-12-345-0".
            val key = "%s-%s-%s-%s".format(
                schedule.agencyId,
                schedule.routeId,
                schedule.stopId,
                schedule.direction.toString())
            // No entry, create one
            if (routes[key] == null)
                routes[key] = arrayListOf()
            // A failed conversion is logged and skipped, so the rest of the batch still gets
            // grouped. The key's list was already created, so it can stay empty.
            try {
                routes[key]?.add(ApplicationScopeHolder.toScheduleItem(
                    schedule,
                    context
                ))
            } catch (e: Exception) {
                AppLogger.logger().logException(e)
            }
        }
        return routes
    }

    @JvmStatic
    fun groupDisruptions(disruptionResponse: List<DisruptionResponse>) : HashMap<String, ArrayList<Any>> {
        val disruptions = HashMap<String, ArrayList<Any>>()
        for (disruptionItem in disruptionResponse) {
            // Disruptions with no stop id are grouped under their route key, and all others under
            // their full stop key.
            val key = if (disruptionItem.stopId.isNullOrEmpty())
                disruptionItem.routeKey
            else
                disruptionItem.fullStopKey
            // Create empty disruption list if it doesn't exist
            if (disruptions[key] == null)
                disruptions[key] = ArrayList()
            disruptions[key]?.add(
                toDisruptionModel(disruptionItem)
            )
        }
        return disruptions
    }

}
