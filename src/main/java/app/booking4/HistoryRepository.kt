/*
 * Gives LoadHistoryLambda access to the injected history DAO.
 */
package app.booking4

import dao.HistoryDao as HistoryDAO
import javax.inject.Inject

class HistoryRepository @Inject constructor(val historyDAO: HistoryDAO) {

}
