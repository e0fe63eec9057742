/*
 * Holds the injected LogDao for callers and adds no behaviour of its own.
 */
package app.booking4

import app.markerfilter.dao.LogDao
import javax.inject.Inject

class LogRepository2 @Inject constructor(val logDao: LogDao) {

}
