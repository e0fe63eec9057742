/*
 * Fetches Google Pay data, then either starts payment with it or reports the failure.
 */
package app.flow3

import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.ui.components.LoadingState
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.CoroutineScope
import ui.bottomsheet.ErrorType

class PaymentResultLambda(
    private val viewModel: PaymentChoiceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (val result = viewModel.opusGooglePayDataUseCase.doExecute()) {
            is ErrorResult -> {
                when (val throwable = result.throwable) {
                    is ResolvableApiException -> {
                        viewModel.resolvableExceptionData.setValue(throwable)
                    }

                    else -> {
                        viewModel.showError(ErrorType.OPUS_PAYMENT_GENERIC_ERROR)
                    }
                }
            }

            is SuccessResult<*> -> {
                viewModel.buttonStateData.setValue(LoadingState(isAnimating = true, isClickable = false))
                // Both flags are passed as false, and result.data is passed only if it is an
                // app.wallet.ApiError, otherwise null.
                viewModel.pay(false, false, googlePayData = result.data as? app.wallet.ApiError)
            }
        }
    }
}
