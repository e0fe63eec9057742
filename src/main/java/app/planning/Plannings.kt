package app.planning

import app.meltario.PlanningAddress
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.domain.Planning

/** A trip to the saved address: its place as the destination, the origin left to the planner (my position). */
fun Bookmark.toPlanning(): Planning = Planning(
    null,
    PlanningAddress(fullAddress, latitude.toDouble(), longitude.toDouble(), name, addressId = id),
)
