package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName as Alias

/**
 * All three lists are non-nullable and default to empty; warnings come from the base class.
 */
data class ProductsResponse(
    @Alias("filters")
    val filtersResponse: ArrayList<FilterResponse> = ArrayList(),
    @Alias("products")
    val productsResponse: ArrayList<ProductResponse> = ArrayList(),
    @Alias("purchaseInfo")
    val purchaseInfo: ArrayList<String> = ArrayList()
) : SpirtechBaseResponse()
