package app.meltario.station

/** Opens the change of times of the booking [uniqueId] (the bookings' and the booking detail's action). */
data class NavigateToStationEvent(val uniqueId: Long) : NoArgsDirections()
