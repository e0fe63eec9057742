/*
 * Holds the fields shown on a payment receipt. Only isTransactionApproved and cardType must be
 * given; every other field defaults to null, so a receipt can be built from partial data.
 */
package app.receipt

import androidx.annotation.DrawableRes

data class PaymentReceiptDataModel(
    val cartId: String? = null,
    val provider: String? = null,
    val orderNo: String? = null,
    val referenceNo: String? = null,
    val transactionNo: String? = null,
    val transactionDateTime: String? = null,
    val amount: String? = null,
    val responseCode: String? = null,
    val isTransactionApproved: Boolean,
    val cardType: String,
    @DrawableRes val cardTypePainterId: Int? = null,
    val approvalCode: String? = null,
    val last4: String? = null,
    val purchaseInfo: String? = null,
)
