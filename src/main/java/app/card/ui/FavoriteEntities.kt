package app.card.ui

import app.entity.BixiFavoriteEntity
import app.entity.StopFavoriteEntity
import app.meltario.BixiFavorite
import app.meltario.StopFavorite

// The favourites as the device keeps them (stop_favorite and the bike station table) and back.

fun StopFavorite.toDomainCar(): StopFavoriteEntity = StopFavoriteEntity(
    id, index, agencyId, routeId, routeShortName, stopId, stopCode, direction, hasNotifications, canCreateNotifications,
)

fun StopFavoriteEntity.toStopFavorite(): StopFavorite = StopFavorite(
    id, index, organization, routeId, routeShortName, stopId, stopCode, direction, hasNotifications, canCreateNotifications,
)

fun BixiFavoriteEntity.toBixiFavorite(): BixiFavorite = BixiFavorite(id, index, organization, stationId)
