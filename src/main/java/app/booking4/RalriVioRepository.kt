package app.booking4

import app.markerfilter.dao.RalriVioDao2
import javax.inject.Inject

/**
 * Holds the DAO for injection and adds no behaviour of its own.
 */
class RalriVioRepository @Inject constructor(val ralriVioDao: RalriVioDao2) {

}
