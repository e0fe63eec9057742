package app.booking4

import chrono.artm.quebec.chronoapiclient.data.rest.requests.UnlockFlexRequest
import chrono.artm.quebec.chronoutils.common.location.Location
import app.logging.ChronoLogEvent
import app.db.ext.toApiException

class UnlockFlexAction(private val client: StatusMonitor, private val location: Location?, private val unlockCode: String) {

    /**
     * Any exception from the unlock request or the refresh is logged and returned as a Failure
     * instead of being thrown.
     */
    suspend operator fun invoke() : ApiResult<Unit> {
        try {
            client.chronoApi.unlockFlexVehicle(
                UnlockFlexRequest(
                    location?.latitude,
                    location?.longitude,
                    unlockCode
                )
            ).await()
            // Reached only after the unlock request completes, so a failed unlock skips the
            // refresh.
            client.fetchOnIo()
            return Success(value = Unit)
        } catch (e: Exception) {
            client.chronoLog.log(
                event = ChronoLogEvent.MELTARIO_FLEX_ERROR,
                message = "UNLOCK ERROR",
                throwable = e
            )
            return Failure(toApiException(e))
        }
    }
}
