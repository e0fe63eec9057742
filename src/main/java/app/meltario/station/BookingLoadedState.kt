package app.meltario.station

/** A booking changed as asked: its reservation, whose detail the screen then opens. */
data class BookingLoadedState(val reservationId: Long)
