/*
 * Wraps a call to loadAccessories for one booking id so that it can run as the body of a
 * coroutine.
 */
package app.ui.vehicle

import kotlinx.coroutines.CoroutineScope

internal class LoadAccessoriesSuspendLambda(
    private val vehicleAccessoriesViewModel: VehicleAccessoriesViewModel,
    private val bookingId: Long
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        vehicleAccessoriesViewModel.loadAccessories(bookingId)
    }
}
