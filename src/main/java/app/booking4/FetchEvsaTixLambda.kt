/*
 * Fetches the free-floating booking detail from the API and maps it to an EvsaTix; any thrown
 * exception becomes a Failure.
 */
package app.booking4

import app.meltario.EvsaTix
import app.meltario.ResourceState
import app.result.Failure
import app.result.Result2 as Result
import app.result.Success
import util.parseDate

internal class FetchEvsaTixLambda(private val subject: StatusMonitor) {
    suspend operator fun invoke(): Result<EvsaTix?> = try {
        // No response gives Success(null); inUse picks IN_USE over BLOCKED, and a null
        // notification flag means false.
        Success(subject.chronoApi.getFreeFloatingBookingDetail().await().response?.let{EvsaTix(carId= it.carId, bookingId= it.bookingId, status= if(it.inUse) ResourceState.IN_USE else ResourceState.BLOCKED, endDate= it.endDate.parseDate(), hasNotification= it.hasNotification ?: false)})
    } catch (e: Exception) { Failure(e) }
}
