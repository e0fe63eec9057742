/*
 * Holds one row of the station bookings list: the raw id, the current and upcoming flags, start
 * and end values as Long, preformatted display strings, content description strings, and the
 * button text typed as ModifyActionTextDataModel through the import alias.
 */
package app.meltario.booking

import app.meltario.booking.ModifyActionTextDataModel as BookingButtonText

/**
 * As a data class, equality and copy cover all seventeen properties.
 */
data class MeltarioStationBookingItemDataModel (
        val reservationId: Long,
        val title: String,
        val current: Boolean,
        val upcoming: Boolean,
        val startDate: Long,
        val endDate: Long,
        val displayedStartDate: String,
        val displayedEndDate: String,
        val station: String,
        val displayedReservationId: String,
        val address: String,
        val buttonText: BookingButtonText,
        val titleContentDescription: String,
        val stationNameContentDescription: String,
        val addressContentDescription: String,
        val displayedStartDateContentDescription: String,
        val displayedEndDateContentDescription: String
)
