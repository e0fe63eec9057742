package app.payment.psp

import app.sort.PurchasePaymentData
import app.sort.TransactionData
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.PspDataResponse

/** The payment provider's record of the last payment, as the receipt reads it. */
fun PspDataResponse.toPaymentResult(): PurchasePaymentData = PurchasePaymentData(
    provider = provider,
    data = with(data) {
        TransactionData(orderNo, referenceNo, transactionNo, transactionDateTime, amount, responseCode, cardType, approvalCode, first6Last4, expiryDate)
    }
)
