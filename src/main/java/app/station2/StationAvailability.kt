package app.station2

/** A bike station takes rentals: it is installed and accepts them. */
val Station.isStationAvailable: Boolean
    get() = status?.isInstalled == true && status.rentalAccepted != false
