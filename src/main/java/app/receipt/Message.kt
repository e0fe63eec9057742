package app.receipt

import androidx.annotation.StringRes
import quebec.artm.chrono.R

/** The receipt's headline: the payment's outcome as the payment choice passed it on. */
enum class Message(@StringRes val textId: Int) {
    PAYMENT_APPROVED(R.string.payment_receipt_payment_approved),
    PAYMENT_DECLINED(R.string.payment_receipt_payment_declined)
}
