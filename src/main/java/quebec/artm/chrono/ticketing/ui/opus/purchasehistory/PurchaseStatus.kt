/*
 * Purchase states for the history list, each tied through stringId to a string resource so the UI
 * can show a localized label.
 */
package quebec.artm.chrono.ticketing.ui.opus.purchasehistory

import androidx.annotation.StringRes

import quebec.artm.chrono.R

enum class PurchaseStatus(@StringRes val stringId: Int) {
    SUCCESS(R.string.purchase_history_purchase_status_success),
    REFUND(R.string.purchase_history_purchase_status_refund),
    FAILURE(R.string.purchase_history_purchase_status_failure),
    PENDING_RELOAD(R.string.purchase_history_purchase_status_pending_reload)
}
