/*
 * An immutable display row for one basket fare, with its price in currency units, the formatted
 * price text and quantity limits.
 */
package opus.basket

data class PurchasableOpusFareDataModel(
    val productId: Long,
    val name: String,
    val tariff: String,
    val quantity: Int,
    val price: Double,
    val displayedPrice: String,
    val origin: Int?,
    val destination: Int?,
    val zones: Int?,
    val startDate: Long?,
    val maxQuantity: Long,
    val basketQuantity: Int,
    val isSingleQuantity: Boolean
)
