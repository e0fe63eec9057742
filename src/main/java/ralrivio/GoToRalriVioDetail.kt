/*
 * A RalriVioAction variant that opens a detail screen by id, with an optional origin location.
 */
package ralrivio

import chrono.artm.quebec.chronoutils.common.location.GeoLocation

data class GoToRalriVioDetail(val id: Long, val originGeoLocation: GeoLocation?): RalriVioAction()
