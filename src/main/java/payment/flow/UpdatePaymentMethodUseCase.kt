package payment.flow

import app.deeplink.SuspendUseCase
import app.fare.PaymentConfirmer
import app.payment.ui.PaymentComposables
import app.payment2.UpdatePaymentMethodRequest
import app.repository2.PaymentMethodRepository
import app.result.Result2
import async.DispatcherProvider
import javax.inject.Inject

class UpdatePaymentMethodUseCase @Inject constructor(
    private val paymentRepository: PaymentMethodRepository
) : SuspendUseCase<ConfirmPaymentRequest, Result2<Unit>>() {

    override suspend fun doExecute(params: ConfirmPaymentRequest): Result2<Unit> {
        // Only params.id goes into the update request.
        val request = UpdatePaymentMethodRequest(params.id)
        // Confirmation runs through PaymentConfirmer on the shared dispatcher, and its Result2 is
        // returned unchanged.
        return PaymentComposables.runUndispatched(
            DispatcherProvider.dispatcher,
            PaymentConfirmer(paymentRepository.paymentNetworkDataSource, request, null)
        )
    }
}
