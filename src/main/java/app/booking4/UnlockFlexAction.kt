/*
 * Unlocks a flex vehicle: invoke sends the unlock code with the optional location through the
 * StatusMonitor's API, awaits the reply, then runs fetchOnIo. Any exception along the way is
 * logged and returned as a Failure.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.rest.requests.UnlockFlexRequest
import chrono.artm.quebec.chronoutils.common.location.Location
import app.logging.ChronoLogEvent
import app.db.ext.toApiException
import app.result.Failure
import app.result.Success
import app.result.Result2 as ApiResult

class UnlockFlexAction(private val client: StatusMonitor, private val location: Location?, private val unlockCode: String) {

    suspend operator fun invoke() : ApiResult<Unit> {
        try {
            // A null location sends null latitude and longitude.
            client.chronoApi.unlockFlexVehicle(
                UnlockFlexRequest(
                    location?.latitude,
                    location?.longitude,
                    unlockCode
                )
            ).await()
            // Runs only after the unlock reply arrives; an exception here still yields Failure,
            // even though the unlock itself went through.
            client.fetchOnIo()
            return Success(value = Unit)
        } catch (e: Exception) {
            client.chronoLog.log(
                logId = ChronoLogEvent.MELTARIO_FLEX_ERROR,
                message = "UNLOCK ERROR",
                exception = e
            )
            return Failure(e.toApiException())
        }
    }
}
