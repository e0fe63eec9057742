package trip

/**
 * Dates are kept both as optional text and as timestamps.
 */
data class Trip(
    val id: Long,
    val tripNumber: String,
    val isValidated: Boolean,
    val activationDate: String?,
    val expirationDate: String?,
    val activationDateTimestamp: Long,
    val expirationDateTimestamp: Long,
) {
    /** When the trip's ticket starts and stops being valid, in seconds. */
    val startTime: Long get() = activationDateTimestamp
    val endTime: Long get() = expirationDateTimestamp

    /** The trip's number, as the validated ticket shows it. */
    val label: String get() = tripNumber

    val isValid: Boolean get() = isValidated
}
