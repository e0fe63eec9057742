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
) {
    /** A row as the fare list builds it: the title and subtitle first, then the fare's id. */
    constructor(title: String, subtitle: String, id: Long, iconUrl: String, hasValidatedTrip: Boolean) :
        this(id, title, subtitle, iconUrl, hasValidatedTrip)
}
