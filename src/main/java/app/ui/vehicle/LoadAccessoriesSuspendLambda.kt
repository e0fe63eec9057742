package app.ui.vehicle

import im.h0_2

internal class LoadAccessoriesSuspendLambda(
    private val vehicleAccessoriesViewModel: VehicleAccessoriesViewModel,
    private val bookingId: Long
) {
    /**
     * The coroutine scope goes unused. Only the captured booking id is passed on.
     */
    suspend operator fun invoke(coroutineScope: h0_2) {
        vehicleAccessoriesViewModel.loadAccessories(bookingId)
    }
}
