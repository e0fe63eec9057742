package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import config.annotations.Alias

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
