package app.chrono.support

import androidx.annotation.DrawableRes
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType

/** The pin the map shows for a vehicle in real time. */
object RealtimePins {

    /** The pin of the vehicle's mode; the plain real-time pin when the mode is unknown. */
    @DrawableRes
    fun iconFor(transportType: TransportType?, agencyId: String?): Int =
        transportType?.resIconBackground ?: R.drawable.ic_realtime
}
