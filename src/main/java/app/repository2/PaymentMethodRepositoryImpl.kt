package app.repository2

import app.fare.PaymentRepository
import app.fare.getPaymentMethods
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.result.Timeout
import app.payment2.PaymentMethod
import app.ticketing.repository.doIfSuccessful as onSuccess
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * [PaymentMethodRepository] implementation.
 */
class PaymentMethodRepositoryImpl @Inject constructor(
    override val paymentNetworkDataSource: PaymentRepository,
    private val paymentMethodInMemoryDataSource: Timeout
) : PaymentMethodRepository {

    init {
        // Cache lifetime is 30 minutes, i.e. 1,800,000 ms; it is set in init, so it applies before
        // the first read or save.
        paymentMethodInMemoryDataSource.timeoutMillis = TimeUnit.MINUTES.toMillis(30)
    }

    override suspend fun getPaymentMethods(): Result2<List<PaymentMethod>> {
        // get data from in memory data source, falling back to the network when it is missing or expired
        return when (val cachedPaymentMethods = paymentMethodInMemoryDataSource.getItems()) {
            is SuccessResult -> cachedPaymentMethods
            is ErrorResult -> fetchPaymentMethods()
        }
    }

    /**
     * Always goes to the network and writes the cache only on success; a failed fetch leaves
     * earlier cached items untouched.
     */
    override suspend fun fetchPaymentMethods(): Result2<List<PaymentMethod>> {

        return paymentNetworkDataSource.getPaymentMethods().apply {
            this.onSuccess {
                // cache to memory
                paymentMethodInMemoryDataSource.saveItems(it)
            }
        }
    }

    /**
     * Skips the cache, so each call makes a network request.
     */
    override suspend fun hasPaymentMethods(): Result2<Boolean> =
        when (val paymentMethods = fetchPaymentMethods()) {
            // return true/false for success case i.e. it gave back data
            is SuccessResult -> SuccessResult(paymentMethods.data.isNotEmpty())
            is ErrorResult -> ErrorResult(paymentMethods.exception)
        }
}
