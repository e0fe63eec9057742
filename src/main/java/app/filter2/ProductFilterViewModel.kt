/*
 * Resolves a list of option ids to one Option taken from the first loaded filter, and wraps it as
 * a success or as an IllegalStateException failure. doExecute first looks for a filter option
 * whose id is in the list. Only when that finds nothing does it load the filtered products and
 * choose the first option that some product uses. Both paths read filters through
 * NfcStatusUseCase, so one call may load the filters twice.
 */
package app.filter2

import app.deeplink.SuspendUseCase
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.model.Option
import app.ticketing.model.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class ProductFilterViewModel @Inject constructor(
    private val getFilteredProductListUseCase: GetFilteredProductListUseCase,
    private val getAllFiltersUseCase: NfcStatusUseCase
) : SuspendUseCase<ProductFilterParams, Result2<Option?>>(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    override suspend fun doExecute(params: ProductFilterParams): Result2<Option?> {
        // The product search runs when no given id matches an option or when the filter load
        // fails.
        val filter =
            findOptionInFilters(params.optionIds)
                ?: findOptionInProducts(params.optionIds)

        return if (filter != null) SuccessResult(filter) else ErrorResult(IllegalStateException())
    }

    // First option of the first filter that is used by at least one product of the filtered list
    suspend fun findOptionInProducts(optionIds: List<Int>): Option? {
        val deferredProducts = coroutineScope {
            async {
                getFilteredProductListUseCase.doExecute(ProductListParams(optionIds))
            }
        }
        val deferredFilters = coroutineScope {
            async {
                getAllFiltersUseCase.loadNfcStatus()
            }
        }

        val productListResult = deferredProducts.await()
        val filterResult = deferredFilters.await()

        if (filterResult is SuccessResult && productListResult is SuccessResult) {
            // Example: the first filter has options 3 and 7, and the products use only 7, so 7 is
            // returned; an empty filter list or a failure in either load gives null.
            return filterResult.data.getOrNull(0)?.options?.firstOrNull { option ->
                (productListResult.data as List<Product>).find { product ->
                    product.filterOptions.any { it.optionId == option.optionId }
                } != null
            }
        }
        return null
    }

    suspend fun findOptionInFilters(optionIds: List<Int>) =
        when (val filterResult = getAllFiltersUseCase.loadNfcStatus()) {
            is ErrorResult -> null
            is SuccessResult -> {
                // Only the first filter is searched, and the filter's own option order decides:
                // with ids [7, 3] and options 3 then 7, option 3 is returned.
                filterResult.data.getOrNull(0)?.options?.find { optionIds.contains(it.optionId) }
            }
        }

}
