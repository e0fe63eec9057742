/*
 * Holds a card's id, last four digits, expiry, brand and country.
 */
package app.payment2

data class PaymentMethod(val id: String, val last4: String, val expiryMonth: Int, val expiryYear: Int, val brand: String, val country: String) {
}
