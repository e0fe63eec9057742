package app.meltario.station

/** Opens the detail of the booking [uniqueId] (the bookings tab's action). */
data class NavigateToBookingEvent(val uniqueId: Long) : NoArgsDirections()
