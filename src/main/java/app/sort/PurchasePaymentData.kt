/*
 * Pairs a payment provider with its transaction details. Either may be null.
 */
package app.sort

data class PurchasePaymentData(
    val provider: String?,
    val data: TransactionData?
)
