/*
 * Loads the last product offer from the repository and keeps only the products whose filter
 * options include every requested option id. doExecute passes the result of getFilteredProducts
 * through as it is, and rebuilds a failure around the same throwable.
 */
package app.filter2

import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject
import app.deeplink.SuspendUseCase

class GetFilteredProductListUseCase @Inject constructor(
    private val nfcRepository: NfcRepository
) : SuspendUseCase<ProductListParams, Result2<*>>() {

    override suspend fun doExecute(params: ProductListParams): Result2<*> {
        val result = getFilteredProducts(params.optionIds)

        return when (result) {
            is SuccessResult -> result
            is ErrorResult -> ErrorResult(result.throwable)
        }
    }

    // Keeps only the products that offer every one of the given options.
    suspend fun getFilteredProducts(optionIds: List<Int>): Result2<*> {
        // This requires the injected repository to be an NfcRepositoryImpl; with any other
        // NfcRepository implementation, this cast throws.
        val result = (nfcRepository as NfcRepositoryImpl).getLastProductOffer()

        return when (result) {
            is ErrorResult -> ErrorResult(result.throwable)
            is SuccessResult -> {
                // containsAll ignores order and duplicates, and an empty optionIds list keeps
                // every product. For example, a product with options [1, 2, 3] is kept for ids [1,
                // 3] and dropped for ids [1, 4].
                SuccessResult(result.data
                    .products
                    .filter { product ->
                        product.filterOptions.map { it.optionId }.containsAll(optionIds)
                    }
                )
            }
        }
    }
}
