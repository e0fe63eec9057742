package app.entity

/** A saved favourite row: a bike station ([BixiFavoriteEntity]) or a stop ([StopFavoriteEntity]). */
abstract class EntityBase
