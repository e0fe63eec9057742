/*
 * Immutable display model for one car's detail card. Most fields are text already formatted for
 * the screen, and some are nullable where a value may be absent. Each shown text has a paired
 * content-description string, and the remaining fields are flags and Int values for the card's
 * state.
 */
package evsatix

/**
 * As a data class, two instances with identical fields compare equal and can be copied with single
 * fields changed.
 */
data class TordeZaDataModel(
    val carId: Long,
    val model: String?,
    val address: String?,
    val motorType: String?,
    val modelType: String?,
    val distance: String,
    val hasCharge: Boolean,
    val lastUsed: String?,
    val charge: String?,
    val chargeIcon: Int?,
    val carNo: String,
    val inUse: Boolean,
    val bookingInProgress: Boolean,
    val actionPrimary: String,
    val actionSecondary: String,
    val alertIcon: Int,
    val modelContentDescription: String,
    val addressContentDescription: String,
    val displayedDistanceContentDescription: String,
    val chargeContentDescription: String,
    val lastUsedContentDescription: String?,
    val motorTypeContentDescription: String,
    val modelTypeContentDescription: String,
    val carNoContentDescription: String,
)
