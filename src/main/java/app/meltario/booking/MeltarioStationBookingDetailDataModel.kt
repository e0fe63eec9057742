/*
 * Carries one station booking ready for display: start and end as Long values beside their
 * formatted strings, an optional location, the address and distance, and a separate accessibility
 * description for each displayed field.
 */
package app.meltario.booking

import chrono.artm.quebec.chronoutils.common.location.Location

/**
 * As a data class it compares by every field, descriptions included, and copy() can replace single
 * values.
 */
data class MeltarioStationBookingDetailDataModel(
    val reservationId: String,
    val carModel: String,
    val carNo: String,
    val vehicleType: String,
    val motorization: String,
    val accessories: String,
    val stationName: String,
    val startDate: Long,
    val endDate: Long,
    val displayedStartDate: String,
    val displayedEndDate: String,
    val startDateNextRes: String,
    val location: Location?,
    val address: String,
    val distance: String,
    // accessibility
    val carModelContentDescription: String,
    val stationNameContentDescription: String,
    val addressContentDescription: String,
    val displayedStartDateContentDescription: String,
    val displayedEndDateContentDescription: String,
    val displayedDistanceContentDescription: String,
    val reservationIdContentDescription: String,
    val carNoContentDescription: String,
    val displayedNumberOfAccessoriesContentDescription: String
)
