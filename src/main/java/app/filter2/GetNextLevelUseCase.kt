/*
 * Finds the first filter level, from the requested one onward, where the products left after the
 * chosen options still match more than one option, so the user has something to pick. It loads the
 * narrowed products and the filter levels the same way GetFilteredOptionsUseCase does, and returns
 * the first failure with its throwable. The requested level is checked here directly, and later
 * levels are checked by the recursive findFirstAmbiguousLevel. The success value is an
 * OptionResult holding a level index and whether such a level was found.
 */
package app.filter2

import app.payment.ui.hasMatchingOption
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.model.FilterModel
import app.ticketing.model.Product
import javax.inject.Inject
import app.deeplink.SuspendUseCase

class GetNextLevelUseCase @Inject constructor(
    private val getFilteredProductListUseCase: GetFilteredProductListUseCase,
    private val getFiltersUseCase: NfcStatusUseCase
) : SuspendUseCase<NextLevelParams, Result2<*>>() {

    override suspend fun doExecute(params: NextLevelParams): Result2<*> {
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

        val products = (productListResult as SuccessResult<List<Product>>).data
        val filters = (filtersResult as SuccessResult<List<FilterModel>>).data

        // A missing level, including a negative index, gives OptionResult(currentLevel, false)
        // rather than a failure.
        val levelFilter = filters.getOrNull(params.currentLevel)

        return if (levelFilter != null) {
            val levelOptions = levelFilter.options.filter {
                products.hasMatchingOption(it)
            }

            // With zero or one matching option there is nothing to choose at this level, so the
            // search moves on. For example, if levels 0, 1 and 2 match 1, 1 and 3 options, a
            // search starting at 0 returns OptionResult(2, true).
            if (levelOptions.size > 1) {
                return SuccessResult(
                    OptionResult(params.currentLevel, true)
                )
            } else {
                return findFirstAmbiguousLevel(
                    products,
                    filters,
                    params.currentLevel + 1
                )
            }

        } else SuccessResult(
            OptionResult(params.currentLevel, false)
        )
    }

    companion object {
        // Walks the levels from currentLevel on until one still leaves more than one option.
        fun findFirstAmbiguousLevel(
            products: List<Product>,
            filterLevels: List<FilterModel>,
            currentLevel: Int
        ): Result2<*> {
            // The recursion goes one call deeper per level skipped. It ends at a level with more
            // than one matching option, or past the last level, where the out-of-range index is
            // returned with false. For example, with three levels that each match at most one
            // option, a search starting at 0 yields OptionResult(3, false).
            val filterModel = filterLevels.getOrNull(currentLevel)

            return if (filterModel != null) {

                val levelOptions = filterModel
                    .options
                    .filter { products.hasMatchingOption(it) }

                if (levelOptions.size > 1) {
                    SuccessResult(
                        OptionResult(currentLevel, true)
                    )
                } else findFirstAmbiguousLevel(
                    products,
                    filterLevels,
                    currentLevel + 1
                )
            } else SuccessResult(
                OptionResult(currentLevel, false)
            )
        }
    }
}
