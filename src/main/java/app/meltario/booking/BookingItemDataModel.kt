package app.meltario.booking

/**
 * One of the customer's station bookings as the bookings list shows it (built by BookingsCollector,
 * shown by the item bindings): its times in seconds and as shown, its station and address, the
 * texts read out, and the labels of its two buttons (change it; cancel or finish it).
 */
data class BookingItemDataModel(
    val id: Long,
    val typeLabel: String,
    val current: Boolean,
    val upcoming: Boolean,
    val start: Long,
    val end: Long,
    val displayedStart: String,
    val displayedEnd: String,
    val station: String,
    val stationA11yContentDescription: String,
    val reservationId: String,
    val location: String,
    val buttonText: ModifyActionTextDataModel,
    val displayedIndexA11yLabel: String,
    val locationA11yContentDescription: String,
    val startDateA11yContentDescription: String,
    val endDateA11yContentDescription: String,
) {
    // The names the item bindings read.
    val startDate get() = start
    val displayedStartDate get() = displayedStart
    val displayedEndDate get() = displayedEnd
    val displayedReservationId get() = reservationId
    val stationName get() = station
    val address get() = location
    val stationNameContentDescription get() = stationA11yContentDescription
    val addressContentDescription get() = locationA11yContentDescription
    val displayedStartDateContentDescription get() = startDateA11yContentDescription
    val displayedEndDateContentDescription get() = endDateA11yContentDescription
    val displayedReservationIdContentDescription get() = displayedIndexA11yLabel
}

/** A booking's two button labels: change it ([editText]), and cancel or finish it ([actionText]). */
fun BookingButtonText(editText: String, actionText: String) = ModifyActionTextDataModel(editText, actionText)
