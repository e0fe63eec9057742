package location

import app.result.Result2
import chrono.artm.quebec.chronoutils.common.location.Location

/** The device's location as a result: a Failure when it is unknown. */
interface LocationRepository {
    suspend fun fetchLocation(): Result2<Location?>
}
