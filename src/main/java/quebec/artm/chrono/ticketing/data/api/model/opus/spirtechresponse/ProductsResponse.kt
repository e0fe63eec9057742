/*
 * Wraps a product catalogue reply: filters, product entries and purchase info strings, each list
 * defaulting to empty when its key is absent, plus inherited warnings.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class ProductsResponse(
    @SerializedName("filters")
    val filtersResponse: ArrayList<FilterResponse> = ArrayList(),
    @SerializedName("products")
    val productsResponse: ArrayList<ProductResponse> = ArrayList(),
    @SerializedName("purchaseInfo")
    val purchaseInfo: ArrayList<String> = ArrayList()
) : SpirtechBaseResponse()
