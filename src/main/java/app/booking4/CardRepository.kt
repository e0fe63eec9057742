/*
 * Exposes an injected CardDao as a public property and declares no methods.
 */
package app.booking4

import app.markerfilter.dao.CardDao
import javax.inject.Inject

class CardRepository @Inject constructor(val cardDao: CardDao) {


}
