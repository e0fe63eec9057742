package location

import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.CompletableDeferred

/** Where the device is: its last known location, null when none is known or allowed. */
interface LocationProvider {
    fun getLastLocation(): CompletableDeferred<Location?>
}
