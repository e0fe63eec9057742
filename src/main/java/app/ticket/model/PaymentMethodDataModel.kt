package app.ticket.model

/**
 * Represents UI-specific information to display a payment method.
 * @property id The unique identifier of the payment method.
 * @property last4 The last four digits of the card number.
 * @property expiryDate The expiry date.
 * @property brandIcon The card brand icon.
 * @property isSelected True if this payment method is the currently selected one.
 */
data class PaymentMethodDataModel(
    val id: String,
    val last4: String,
    val expiryDate: String,
    val brandIcon: Int,
    val isSelected: Boolean
) { fun withSelected(isSelected: Boolean) = copy(isSelected = isSelected) }
