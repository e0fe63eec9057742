/*
 * Deletes the stored payment method while isFetchingInfo is raised, then reloads payment info on
 * success or shows a generic error on failure.
 */
package app.flow3

import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import kotlinx.coroutines.CoroutineScope

class PaymentCompleteLambda(
    private val viewModel: PaymentChoiceViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val modelData = viewModel.paymentMethodData
        modelData.setValue(modelData.value?.copy(isFetchingInfo = true))
        when (val deleteResult = viewModel.deletePaymentMethodUseCase.delete()) {
            is ErrorResult -> {
                viewModel.showGenericError()
            }

            is SuccessResult -> {
                viewModel.loadPaymentMethodInfo()
            }
        }
        // The flag is cleared after either branch; when value is null, copy yields null and null
        // is set.
        modelData.setValue(modelData.value?.copy(isFetchingInfo = false))
    }
}
