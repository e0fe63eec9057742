package app.meltario.booking

/** The booking screens' arguments (MeltarioBookingArgs.fromBundle): the booking's reservation id. */
data class NavItemCustom(val bookingId: Long)
