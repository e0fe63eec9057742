/*
 * Builds the filter for one level, keeping only the options that still match the products left
 * after the chosen options are applied. It first asks GetFilteredProductListUseCase for the
 * products that offer every chosen option id, then loads the filter levels from getFiltersUseCase.
 * At the first failure it stops and returns a new failure with the same throwable. The filter at
 * the requested level is then copied, with its options narrowed by hasMatchingOption.
 */
package app.filter2

import app.payment.ui.hasMatchingOption
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.model.FilterModel
import app.ticketing.model.*
import app.ticketing.model.Product
import javax.inject.Inject
import app.deeplink.SuspendUseCase

class GetFilteredOptionsUseCase @Inject constructor(
    private val getFilteredProductListUseCase: GetFilteredProductListUseCase,
    private val getFiltersUseCase: NfcStatusUseCase
) : SuspendUseCase<FilterParams, Result2<*>>() {

    override suspend fun doExecute(params: FilterParams): Result2<*> {
        val productListResult = getFilteredProductListUseCase.execute(
            ProductListParams(params.optionIds)
        )

        if (productListResult is ErrorResult) {
            return ErrorResult(productListResult.throwable)
        }

        val filtersResult = getFiltersUseCase.loadNfcStatus()

        if (filtersResult is ErrorResult) {
            return ErrorResult(filtersResult.throwable)
        }

        // Both results are successes here because failures returned above; the generic casts do
        // not check the list element types.
        val products = (productListResult as SuccessResult<List<Product>>).data
        val filters = (filtersResult as SuccessResult<List<FilterModel>>).data

        // A negative or too-large currentLevel gives null here, so the caller gets a failure
        // instead of an exception.
        val filter = filters.getOrNull(params.currentLevel)

        return if (filter != null) SuccessResult(
            FilterModel(
            filter.filterId,
            filter.title,
            filter.subtitle,
            filter.hint,
            filter.options.filter { products.hasMatchingOption(it) },
        )
        ) else ErrorResult(
            java.lang.IllegalStateException("the level filter requested doesn't exist")
        )
    }
}
