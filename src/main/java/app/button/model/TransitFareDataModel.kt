package app.button.model

/**
 * Plain value holder; equality, hashing and copy come from the data class.
 */
data class TransitFareDataModel(
    val id: Long,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val hasValidatedTrip: Boolean,
)
