/*
 * Clears the log DAO's flows through its MarkerFilterStore view, then reports Success.
 */
package app.booking4

import app.markerfilter.dao.MarkerFilterStore
import app.result.Result2
import app.result.Success

class ClearPendingLogsLambda(val source: LogRepository2) {
    suspend operator fun invoke(): Result2<Unit> {
       (source.logDao as MarkerFilterStore).clearFlows()
        return Success(Unit)
    }
}
