/*
 * Event carrying an id and an origin GeoLocation that may be null.
 */
package app.ui.events

import chrono.artm.quebec.chronoutils.common.location.GeoLocation

data class GoToTordeZa(val id: Long, val originGeoLocation: GeoLocation?) : Event()
