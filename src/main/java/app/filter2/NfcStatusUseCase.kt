/*
 * Turns the repository's last product offer into its list of filters, keeping the success or
 * failure shape of the result for callers such as the product filter view model.
 */
package app.filter2

import app.deeplink.BaseUseCase
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.model.FilterModel
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject

class NfcStatusUseCase @Inject constructor(
    private val nfcRepository: NfcRepository
) : BaseUseCase() {

    /**
     * Each branch builds a new result: a success keeps only data.filters, and a failure keeps only
     * its throwable.
     */
    suspend fun loadNfcStatus(): Result2<List<FilterModel>> = when (val result = (nfcRepository as NfcRepositoryImpl).getLastProductOffer()) {
        is ErrorResult -> ErrorResult(result.throwable)
        is SuccessResult -> SuccessResult(result.data.filters)
    }
}
