/*
 * Input for saving a payment method with an order, compared and hashed by id, saved flag and
 * items.
 */
package payment.flow

import app.payment2.OrderItem

class SavePaymentMethodParams(
    val paymentMethodId: String,
    purchasableItemInfo: ArrayList<OrderItem>,
    val savedPaymentMethod: Boolean
) {
    /**
     * The ArrayList argument is kept as it is and exposed only under the read-only List type.
     */
    val purchasableItemInfo: List<OrderItem> = purchasableItemInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavePaymentMethodParams) return false

        if (paymentMethodId != other.paymentMethodId) return false
        if (savedPaymentMethod != other.savedPaymentMethod) return false
        if (purchasableItemInfo != other.purchasableItemInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentMethodId.hashCode()
        // The flag adds 1 or 0; with id hash h and a true flag this gives 31h+1 before the list
        // hash is folded in.
        result = 31 * result + (if (savedPaymentMethod) 1 else 0)
        result = 31 * result + purchasableItemInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Params(paymentMethodId=$paymentMethodId, savedPaymentMethod=$savedPaymentMethod, purchasableItemInfo=$purchasableItemInfo)"
    }
}
