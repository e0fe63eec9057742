package app.repository2

import app.fare.PaymentRepository
import app.payment2.PaymentMethod
import app.result.Result2

/** The user's saved payment methods (PaymentMethodRepositoryImpl). */
interface PaymentMethodRepository {
    /** The payment API's data source, which the payment use cases call through. */
    val paymentNetworkDataSource: PaymentRepository

    suspend fun getPaymentMethods(): Result2<List<PaymentMethod>>

    suspend fun fetchPaymentMethods(): Result2<List<PaymentMethod>>

    suspend fun hasPaymentMethods(): Result2<Boolean>
}
