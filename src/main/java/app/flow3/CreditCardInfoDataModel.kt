/*
 * Immutable display model for a saved card: the masked number, the expiry text, spoken
 * descriptions for both, and the logo.
 */
package app.flow3

import androidx.annotation.DrawableRes

data class CreditCardInfoDataModel(
    val last4: String = "",
    val last4ContentDescription: String = "",
    val expirationDate: String = "",
    val expirationDateContentDescription: String = "",
    @param:DrawableRes val cardLogo: Int = 0,
)
