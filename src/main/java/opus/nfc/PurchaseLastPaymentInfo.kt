/*
 * Result of the last purchase payment lookup; each of its fields may be null.
 */
package opus.nfc

import app.sort.PurchasePaymentData

data class PurchaseLastPaymentInfo(
    val cartId: String?,
    val purchasePaymentData: PurchasePaymentData?,
    val purchaseInfo: String?
)
