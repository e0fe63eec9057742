/*
 * Gson request body for buying one fare, made of product id, quantity and price plus optional
 * origin, destination, zones and start date. The fields are private, so other code cannot read
 * them back once built. equals, hashCode and toString give value semantics over all seven fields.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechrequest

import com.google.gson.annotations.SerializedName

class PurchasableOpusFareResquest(
    @SerializedName("productId")
    private val productId: Long,
    @SerializedName("quantity")
    private val quantity: Int,
    @SerializedName("price")
    private val price: Long,
    @SerializedName("origin")
    private val origin: Int?,
    @SerializedName("destination")
    private val destination: Int?,
    @SerializedName("zones")
    private val zones: Int?,
    @SerializedName("startDate")
    private val startDate: Long?
) {
    /**
     * Two requests are equal only when all seven fields match, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasableOpusFareResquest) return false

        if (productId != other.productId) return false
        if (quantity != other.quantity) return false
        if (price != other.price) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (zones != other.zones) return false
        if (startDate != other.startDate) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting nulls as 0. For example,
     * productId 1 and quantity 2 give 31*1+2 = 33 after the first two steps.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + quantity
        result = 31 * result + price.hashCode()
        result = 31 * result + (origin?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (zones?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including price and startDate as raw numbers.
     */
    override fun toString(): String {
        return "PurchasableOpusFareResquest(productId=$productId, quantity=$quantity, price=$price, origin=$origin, destination=$destination, zones=$zones, startDate=$startDate)"
    }

}
