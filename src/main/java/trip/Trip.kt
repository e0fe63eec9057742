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
)
