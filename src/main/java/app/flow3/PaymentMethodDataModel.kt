/*
 * Immutable payment method state; a default instance reads as still fetching, with no card, no
 * Google Pay, no deletion running and the save-card label resource.
 */
package app.flow3

import app.resources.StringResources2
import app.ui.components.CheckboxState

data class PaymentMethodDataModel(
    val isFetchingInfo: Boolean = true,
    val isDeletingCard: Boolean = false,
    val hasRegisteredCard: Boolean = false,
    val isGooglePayAvailable: Boolean = false,
    val useRegisteredCard: Boolean = false,
    val creditCardInfo: CreditCardInfoDataModel = CreditCardInfoDataModel(),
    val saveCreditCardText: Int = StringResources2.payment_choice_save_card_label,
    val saveCreditCardCheckboxState: CheckboxState = CheckboxState(),
)
