/*
 * Injectable holder that exposes a MarkerFilterConfigDao to callers.
 */
package app.booking4

import app.markerfilter.dao.MarkerFilterConfigDao
import javax.inject.Inject

class MarkerFilterConfigRepository @Inject constructor(
        val markerFilterConfigDAO: MarkerFilterConfigDao
)
