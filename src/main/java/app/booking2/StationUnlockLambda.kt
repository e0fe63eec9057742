package app.booking2

import kotlinx.coroutines.CoroutineScope

/**
 * The unlock screen's button (VehicleBookingBinding): a new unlock request at [stationId] once the
 * code shown has expired, then the screen shows the new code and its time left (BookingStatusLoader
 * also puts the button and progress back); a refused request shows its message.
 */
class StationUnlockLambda(
    private val viewModel: BookingViewModel,
    private val stationId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BookingStatusLoader(viewModel, stationId).load()
    }
}
