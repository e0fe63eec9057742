/*
 * Converts a leg alert to a Disruption by copying its six fields across.
 */
@file:JvmName("MilestoneAlerts")

package app.itinerary

import app.meltario.Disruption

fun MilestoneAlert.toTransitAlert() = Disruption(
    title,
    message,
    code,
    "",
    agency,
    routeId,
    stopId,
    null
)
