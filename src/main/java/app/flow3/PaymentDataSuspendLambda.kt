/*
 * Coroutine body for Google Pay data received by MultiResultCallback: it passes a LoadingState to
 * buttonStateData and then calls pay with that data, so the button state changes before the
 * payment request runs.
 */
package app.flow3

import app.ui.components.LoadingState
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment

class PaymentDataSuspendLambda(val fragment: PaymentChoiceFragment, val paymentData: PaymentData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            with(getViewModel()) {
                buttonStateData.k(LoadingState(true, false))
                pay(false, false, paymentData)
            }
        }
    }

}
