/*
 * Records a booking on a car, with its status, end date and notification flag.
 */
package app.meltario

import app.meltario.ResourceState as BookingStatus

data class EvsaTix(val carId :Long, val bookingId :Long, val status: BookingStatus, val endDate :Long, val hasNotification: Boolean)
