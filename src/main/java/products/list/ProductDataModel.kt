/*
 * Immutable display row for one product, holding its formatted text, its quantity and the bounds
 * that quantity may take.
 */
package products.list

data class ProductDataModel(
    val id: Long,
    val title: String,
    val titleContentDescription: String,
    val shortDescription: String,
    val description: String,
    val tariff: String,
    val amount: String,
    val quantity: Int,
    val maxQuantity: Long,
    val minQuantity: Long,
    val isSingleQuantity: Boolean,
)
