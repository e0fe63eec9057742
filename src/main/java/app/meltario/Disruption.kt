/*
 * Carries one service disruption notice: optional text fields, a required cause, and optional GTFS
 * identifiers.
 */
package app.meltario

/**
 * Only expiryDate has a default (null), so callers may leave it out; every other field must be
 * passed.
 */
data class Disruption(val title: String?, val message: String?, val code: String?, val cause: String,
                      val gtfsAgencyId: String?, val gtfsRouteId: String?, val gtfsStopId: String?,
                      val gtfsTripId: String?, val expiryDate :Long? = null)
