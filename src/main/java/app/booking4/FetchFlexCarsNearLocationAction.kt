package app.booking4

import app.card.ui.AppUtils
import app.result.Failure
import quebec.artm.chrono.ticketing.common.Language as Language2
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoutils.common.location.Location

class FetchFlexCarsNearLocationAction internal constructor(
    private val repository: StatusMonitor,
    private val location: Location
) {
    suspend operator fun invoke(): Result2<Long> {
        return try {
            val dto = repository.chronoApi.fetchFlexCarsNearLocation(
                location.latitude,
                location.longitude,
                if (AppUtils.isDeviceLanguage(Language2.FRENCH)) {
                    repository.replayCount
                } else {
                    repository.bufferCapacity
                }
            ).await()
            val res = dto.response
            // Any exception from the call, await or date parsing is caught below and returned as
            // Failure.
            val utcTime = AppUtils.parseDateMillis(res)
            Success(utcTime)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
