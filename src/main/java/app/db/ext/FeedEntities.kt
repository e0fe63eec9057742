package app.db.ext

import chrono.artm.quebec.chronoapiclient.data.domain.Feed
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedEntity

/** The stored feed item as the screens show it. */
fun FeedEntity.toFeed(): Feed = Feed(
    title = title,
    message = message,
    creationTimestamps = creationTimestamps,
    url = url,
    cause = cause,
    agencyId = agencyId,
    routeId = routeId,
    stopId = stopId,
    type = type,
)
