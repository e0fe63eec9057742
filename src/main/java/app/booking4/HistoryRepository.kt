package app.booking4

import app.markerfilter.dao.HistoryDAO
import javax.inject.Inject

/**
 * Exposes the injected history DAO directly to its callers.
 */
class HistoryRepository @Inject constructor(val historyDAO: HistoryDAO) {

}
